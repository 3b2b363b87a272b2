/*
 * Produces ContextDefaultsImpl from the scope's Context. AppModuleConfig registers it as a Single,
 * and Updater, ServiceCommands and both UpdateScheduler variants resolve it.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContextDefaultFactory extends Lambda<ContextDefaults> implements ParametrizedFactory<Scope, InstanceContext, ContextDefaults> {

    public static final ContextDefaultFactory INSTANCE = new ContextDefaultFactory();

    public ContextDefaultFactory() {
        super(2);
    }

    @Override
    public final ContextDefaults create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is looked up by class alone; the instance context is only checked for null.
        return new ContextDefaultsImpl((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
