package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Registered only below API 24, for LegacySchedulerFactory. It builds ContextServiceImpl from the
 * scope's Context.
 */
public final class ContextServiceFactory extends Lambda<ContextService> implements ParametrizedFactory<Scope, InstanceContext, ContextService> {

    public static final ContextServiceFactory INSTANCE = new ContextServiceFactory();

    public ContextServiceFactory() {
        super(2);
    }

    @Override
    public final ContextService create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ContextServiceImpl((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
