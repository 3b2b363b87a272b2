package com.dorvaro.autoplaylist.impl;

import android.content.Context;

/**
 * Builds ContextHelperImpl from the scope's Context. Among these factories, AggregateFactory is
 * its only consumer.
 */
public final class ContextHelperFactory extends LambdaBase<ContextHelper> implements ParametrizedFactory<Scope, InstanceContext, ContextHelper> {

    public static final ContextHelperFactory INSTANCE = new ContextHelperFactory();

    public ContextHelperFactory() {
        super(2);
    }

    @Override
    public final ContextHelper create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ContextHelperImpl((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
