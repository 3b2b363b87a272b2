/*
 * Supplies PlaylistRepository as MediaStorePlaylists, built from the scope's ContentResolver and
 * the AnalyticsTracker Single. It is registered as a Factory and read by ManagerCompositeFactory
 * for the Updater.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.ContentResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ResolverWithContextFactory extends Lambda<PlaylistRepository> implements ParametrizedFactory<Scope, InstanceContext, PlaylistRepository> {

    public static final ResolverWithContextFactory INSTANCE = new ResolverWithContextFactory();

    public ResolverWithContextFactory() {
        super(2);
    }

    @Override
    public final PlaylistRepository create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // AnalyticsTracker comes from ContextProviderFactory's definition, so removing that
        // registration breaks this lookup too.
        return new MediaStorePlaylists((ContentResolver) $receiver.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null), (AnalyticsTracker) $receiver.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null, null));
    }
}
