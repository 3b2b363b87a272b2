/*
 * Builds the ServiceCommands implementation when the container resolves that type. create pulls
 * five collaborators from the calling scope by class and passes them to ServiceCommandsImpl.
 * AppModuleConfig registers the shared INSTANCE as a Factory definition.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class AggregateFactory extends Lambda<ServiceCommands> implements ParametrizedFactory<Scope, InstanceContext, ServiceCommands> {

    public static final AggregateFactory INSTANCE = new AggregateFactory();

    public AggregateFactory() {
        // Arity 2 matches create's two parameters; the instance context is null-checked but never
        // read.
        super(2);
    }

    @Override
    public final ServiceCommands create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // UpdateScheduler is whichever scheduler AppModuleConfig chose for the SDK level, so
        // ServiceCommandsImpl gets a different implementation below API 24.
        return new ServiceCommandsImpl((ContextDefaults) $receiver.get(Reflection.getOrCreateKotlinClass(ContextDefaults.class), null, null), (WorkScheduler) $receiver.get(Reflection.getOrCreateKotlinClass(WorkScheduler.class), null, null), (ContextStorage) $receiver.get(Reflection.getOrCreateKotlinClass(ContextStorage.class), null, null), (UpdateScheduler) $receiver.get(Reflection.getOrCreateKotlinClass(UpdateScheduler.class), null, null), (AnalyticsTracker) $receiver.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }
}
