/*
 * Turns the scope's ContentResolver into a MediaScannerImpl whenever create runs.
 * ManagerCompositeFactory is the only consumer and passes it to PlaylistUpdater.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.ContentResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds MediaScannerImpl from the scope's ContentResolver alone. The second lambda argument is
 * null-checked but not otherwise read.
 */
public final class ResolverServiceFactory extends Lambda<MediaScanner> implements ParametrizedFactory<Scope, InstanceContext, MediaScanner> {

    /**
     * Stateless singleton handed to AppModuleConfig's MediaScanner definition.
     */
    public static final ResolverServiceFactory INSTANCE = new ResolverServiceFactory();

    public ResolverServiceFactory() {
        // Arity 2 for create's scope and instance-context parameters.
        super(2);
    }

    @Override
    public final MediaScanner create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // ContentResolver is not defined by AppModuleConfig.
        return new MediaScannerImpl((ContentResolver) $receiver.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}
