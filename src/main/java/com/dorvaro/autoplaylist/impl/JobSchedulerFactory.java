/*
 * Provides UpdateScheduler from API 24 up as a JobUpdateScheduler built from WorkScheduler and
 * ContextDefaults. AppModuleConfig also binds UpdaterWorker.Scheduler to this definition, so both
 * lookups reach this create.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class JobSchedulerFactory extends Lambda<UpdateScheduler> implements ParametrizedFactory<Scope, InstanceContext, UpdateScheduler> {

    public static final JobSchedulerFactory INSTANCE = new JobSchedulerFactory();

    public JobSchedulerFactory() {
        super(2);
    }

    @Override
    public final UpdateScheduler create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Unlike the legacy variant, no ReceiverSwitch is requested.
        return new JobUpdateScheduler((WorkScheduler) $receiver.get(Reflection.getOrCreateKotlinClass(WorkScheduler.class), null, null), (ContextDefaults) $receiver.get(Reflection.getOrCreateKotlinClass(ContextDefaults.class), null, null));
    }
}
