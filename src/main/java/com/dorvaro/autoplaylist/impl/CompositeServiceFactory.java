package com.dorvaro.autoplaylist.impl;

/**
 * Needs ResolverContext, ProviderWrapper and StorageAccess from the scope. The same definition
 * also serves CompositeSource lookups through the bind in AppModuleConfig.
 */
public final class CompositeServiceFactory extends LambdaBase<CompositeService> implements ParametrizedFactory<Scope, InstanceContext, CompositeService> {

    public static final CompositeServiceFactory INSTANCE = new CompositeServiceFactory();

    public CompositeServiceFactory() {
        super(2);
    }

    @Override
    public final CompositeService create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CompositeServiceImpl((ResolverContext) $receiver.get(Reflection.getOrCreateKotlinClass(ResolverContext.class), null, null), (ProviderWrapper) $receiver.get(Reflection.getOrCreateKotlinClass(ProviderWrapper.class), null, null), (StorageAccess) $receiver.get(Reflection.getOrCreateKotlinClass(StorageAccess.class), null, null));
    }
}
