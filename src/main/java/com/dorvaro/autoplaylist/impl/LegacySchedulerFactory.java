package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Used only below API 24. Unlike JobSchedulerFactory it also needs ReceiverSwitch, which
 * AppModuleConfig registers only in that same branch, so the two must stay together.
 */
public final class LegacySchedulerFactory extends Lambda<UpdateScheduler> implements ParametrizedFactory<Scope, InstanceContext, UpdateScheduler> {

    public static final LegacySchedulerFactory INSTANCE = new LegacySchedulerFactory();

    public LegacySchedulerFactory() {
        super(2);
    }

    @Override
    public final UpdateScheduler create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new LegacyUpdateScheduler((WorkScheduler) $receiver.get(Reflection.getOrCreateKotlinClass(WorkScheduler.class), null, null), (ContextDefaults) $receiver.get(Reflection.getOrCreateKotlinClass(ContextDefaults.class), null, null), (ReceiverSwitch) $receiver.get(Reflection.getOrCreateKotlinClass(ReceiverSwitch.class), null, null));
    }
}
