/*
 * Supplies the AnalyticsTracker as a LogAnalyticsTracker built on the scope's Context. It is
 * registered as a Single and shared by PlaylistRepository and ServiceCommands.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContextProviderFactory extends Lambda<AnalyticsTracker> implements ParametrizedFactory<Scope, InstanceContext, AnalyticsTracker> {

    public static final ContextProviderFactory INSTANCE = new ContextProviderFactory();

    public ContextProviderFactory() {
        super(2);
    }

    @Override
    public final AnalyticsTracker create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only Context is resolved; a null instance context still fails the check above.
        return new LogAnalyticsTracker((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
