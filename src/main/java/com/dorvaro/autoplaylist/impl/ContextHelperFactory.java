/*
 * Creates the WorkScheduler as a WorkManagerScheduler over the scope's Context on each create
 * call, and AppModuleConfig registers it as a Factory. Besides ServiceCommands,
 * JobSchedulerFactory and LegacySchedulerFactory also resolve WorkScheduler.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds WorkManagerScheduler from the scope's Context. Among these factories, AggregateFactory is
 * its only consumer.
 */
public final class ContextHelperFactory extends Lambda<WorkScheduler> implements ParametrizedFactory<Scope, InstanceContext, WorkScheduler> {

    public static final ContextHelperFactory INSTANCE = new ContextHelperFactory();

    public ContextHelperFactory() {
        super(2);
    }

    @Override
    public final WorkScheduler create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only Context is needed; the instance context is null-checked and unused.
        return new WorkManagerScheduler((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
