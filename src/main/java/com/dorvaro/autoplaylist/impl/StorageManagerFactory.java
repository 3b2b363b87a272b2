/*
 * Wraps the platform StorageManager, resolved from the scope, in a StorageVolumeManager to supply
 * VolumeManager. Both FolderManager and ExternalStoragePathExtractor depend on it.
 */
package com.dorvaro.autoplaylist.impl;

import android.os.storage.StorageManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StorageManagerFactory extends Lambda<VolumeManager> implements ParametrizedFactory<Scope, InstanceContext, VolumeManager> {

    public static final StorageManagerFactory INSTANCE = new StorageManagerFactory();

    public StorageManagerFactory() {
        super(2);
    }

    @Override
    public final VolumeManager create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // StorageManager is looked up by class with null for the remaining arguments;
        // AppModuleConfig does not register it.
        return new StorageVolumeManager((StorageManager) $receiver.get(Reflection.getOrCreateKotlinClass(StorageManager.class), null, null));
    }
}
