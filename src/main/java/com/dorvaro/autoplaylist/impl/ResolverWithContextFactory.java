package com.dorvaro.autoplaylist.impl;

import android.content.ContentResolver;

/**
 * Produces ResolverAccess by pairing the scope's ContentResolver with ContextProvider.
 * ManagerCompositeFactory is its consumer here.
 */
public final class ResolverWithContextFactory extends LambdaBase<ResolverAccess> implements ParametrizedFactory<Scope, InstanceContext, ResolverAccess> {

    public static final ResolverWithContextFactory INSTANCE = new ResolverWithContextFactory();

    public ResolverWithContextFactory() {
        super(2);
    }

    @Override
    public final ResolverAccess create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResolverAccessImpl((ContentResolver) $receiver.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null), (ContextProvider) $receiver.get(Reflection.getOrCreateKotlinClass(ContextProvider.class), null, null));
    }
}
