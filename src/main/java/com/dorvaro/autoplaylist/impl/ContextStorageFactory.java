/*
 * Builds ContextStorageImpl from the scope's Context on each create call. It is registered as a
 * Factory, and among these definitions only ServiceCommands consumes it.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContextStorageFactory extends Lambda<ContextStorage> implements ParametrizedFactory<Scope, InstanceContext, ContextStorage> {

    public static final ContextStorageFactory INSTANCE = new ContextStorageFactory();

    public ContextStorageFactory() {
        super(2);
    }

    @Override
    public final ContextStorage create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only Context is looked up; the instance context is null-checked and otherwise ignored.
        return new ContextStorageImpl((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
