package com.dorvaro.autoplaylist.impl;

/**
 * Gathers ContextDefaults, ContextHelper, ContextStorage, UpdateScheduler and ContextProvider.
 * UpdateScheduler comes from whichever scheduler definition the API-level branch in
 * AppModuleConfig registered.
 */
public final class AggregateFactory extends LambdaBase<ServiceAggregate> implements ParametrizedFactory<Scope, InstanceContext, ServiceAggregate> {

    public static final AggregateFactory INSTANCE = new AggregateFactory();

    public AggregateFactory() {
        super(2);
    }

    @Override
    public final ServiceAggregate create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ServiceAggregateImpl((ContextDefaults) $receiver.get(Reflection.getOrCreateKotlinClass(ContextDefaults.class), null, null), (ContextHelper) $receiver.get(Reflection.getOrCreateKotlinClass(ContextHelper.class), null, null), (ContextStorage) $receiver.get(Reflection.getOrCreateKotlinClass(ContextStorage.class), null, null), (UpdateScheduler) $receiver.get(Reflection.getOrCreateKotlinClass(UpdateScheduler.class), null, null), (ContextProvider) $receiver.get(Reflection.getOrCreateKotlinClass(ContextProvider.class), null, null));
    }
}
