package com.dorvaro.autoplaylist.impl;

/**
 * ProviderWrapperImpl depends only on StorageAccess, looked up by type without a qualifier; the
 * instance context is null-checked and otherwise unused.
 */
public final class ProviderWrapperFactory extends LambdaBase<ProviderWrapper> implements ParametrizedFactory<Scope, InstanceContext, ProviderWrapper> {

    public static final ProviderWrapperFactory INSTANCE = new ProviderWrapperFactory();

    public ProviderWrapperFactory() {
        super(2);
    }

    @Override
    public final ProviderWrapper create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ProviderWrapperImpl((StorageAccess) $receiver.get(Reflection.getOrCreateKotlinClass(StorageAccess.class), null, null));
    }
}
