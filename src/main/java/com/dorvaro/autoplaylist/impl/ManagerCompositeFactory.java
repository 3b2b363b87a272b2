package com.dorvaro.autoplaylist.impl;

/**
 * Resolves five dependencies by type. CompositeSource comes only from the extra binding on the
 * CompositeService definition, so removing that bind leaves this lookup without a definition in
 * AppModuleConfig.
 */
public final class ManagerCompositeFactory extends LambdaBase<CompositeManager> implements ParametrizedFactory<Scope, InstanceContext, CompositeManager> {

    public static final ManagerCompositeFactory INSTANCE = new ManagerCompositeFactory();

    public ManagerCompositeFactory() {
        super(2);
    }

    @Override
    public final CompositeManager create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new CompositeManagerImpl((ResolverAccess) $receiver.get(Reflection.getOrCreateKotlinClass(ResolverAccess.class), null, null), (ResolverService) $receiver.get(Reflection.getOrCreateKotlinClass(ResolverService.class), null, null), (ContextDefaults) $receiver.get(Reflection.getOrCreateKotlinClass(ContextDefaults.class), null, null), (CompositeSource) $receiver.get(Reflection.getOrCreateKotlinClass(CompositeSource.class), null, null), (SimpleService) $receiver.get(Reflection.getOrCreateKotlinClass(SimpleService.class), null, null));
    }
}
