/*
 * Creates the TreeUriStore as a UriPermissionStore from the scope's Context and ContentResolver.
 * AppModuleConfig registers it as a Single, and FolderManager receives it through
 * CompositeServiceFactory.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.ContentResolver;
import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ResolverContextFactory extends Lambda<TreeUriStore> implements ParametrizedFactory<Scope, InstanceContext, TreeUriStore> {

    public static final ResolverContextFactory INSTANCE = new ResolverContextFactory();

    public ResolverContextFactory() {
        super(2);
    }

    @Override
    public final TreeUriStore create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both platform objects are resolved by class; AppModuleConfig registers neither, so the
        // scope has to provide them.
        return new UriPermissionStore((Context) $receiver.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (ContentResolver) $receiver.get(Reflection.getOrCreateKotlinClass(ContentResolver.class), null, null));
    }
}
