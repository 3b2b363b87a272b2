/*
 * Builds the FolderRepository implementation, FolderManager, from TreeUriStore, FilePathExtractor
 * and VolumeManager, each looked up by class in the calling scope. AppModuleConfig registers it as
 * a Factory and also binds FolderSource to it, so the same create call serves both lookups.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class CompositeServiceFactory extends Lambda<FolderRepository> implements ParametrizedFactory<Scope, InstanceContext, FolderRepository> {

    public static final CompositeServiceFactory INSTANCE = new CompositeServiceFactory();

    public CompositeServiceFactory() {
        // Lambda arity, matching create's two parameters.
        super(2);
    }

    @Override
    public final FolderRepository create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new FolderManager((TreeUriStore) $receiver.get(Reflection.getOrCreateKotlinClass(TreeUriStore.class), null, null), (FilePathExtractor) $receiver.get(Reflection.getOrCreateKotlinClass(FilePathExtractor.class), null, null), (VolumeManager) $receiver.get(Reflection.getOrCreateKotlinClass(VolumeManager.class), null, null));
    }
}
