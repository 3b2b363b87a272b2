package com.dorvaro.autoplaylist.impl;

import android.content.ContentResolver;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds ResolverServiceImpl from the scope's ContentResolver alone. The second lambda argument is
 * null-checked but not otherwise read.
 */
public final class ResolverServiceFactory extends Lambda<ResolverService> implements ParametrizedFactory<Scope, InstanceContext, ResolverService> {

    public static final ResolverServiceFactory INSTANCE = new ResolverServiceFactory();

    public ResolverServiceFactory() {
        super(2);
    }

    @Override
    public final ResolverService create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ResolverServiceImpl((ContentResolver) $receiver.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}
