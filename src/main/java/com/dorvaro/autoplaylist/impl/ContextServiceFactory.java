/*
 * Creates ReceiverSwitchImpl around the scope's Context on each create call.
 * LegacySchedulerFactory passes the result to LegacyUpdateScheduler as its third argument.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registered only below API 24, for LegacySchedulerFactory. It builds ReceiverSwitchImpl from the
 * scope's Context.
 */
public final class ContextServiceFactory extends Lambda<ReceiverSwitch> implements ParametrizedFactory<Scope, InstanceContext, ReceiverSwitch> {

    /**
     * Shared stateless instance that AppModuleConfig hands to the ReceiverSwitch definition.
     */
    public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

    public ContextServiceFactory() {
        super(2);
    }

    @Override
    public final ReceiverSwitch create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context comes from the scope by class.
        return new ReceiverSwitchImpl((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
