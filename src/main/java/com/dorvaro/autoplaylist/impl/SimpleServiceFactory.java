/*
 * Creates UpdatePassImpl with no dependencies; it is the only factory here that reads nothing from
 * the scope. AppModuleConfig registers it as a Single consumed by the Updater.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SimpleServiceFactory extends Lambda<UpdatePass> implements ParametrizedFactory<Scope, InstanceContext, UpdatePass> {

    public static final SimpleServiceFactory INSTANCE = new SimpleServiceFactory();

    public SimpleServiceFactory() {
        super(2);
    }

    @Override
    public final UpdatePass create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Needs no scope lookups.
        return new UpdatePassImpl();
    }
}
