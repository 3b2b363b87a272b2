/*
 * Answers hasUnusableVolume by asking a StorageVolumeManager, built on the system StorageManager,
 * for the volumes and checking each one.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;

public final class ContextStorageImpl implements ContextStorage {
    public final Context context;

    public ContextStorageImpl(Context context) {
        this.context = context;
    }

    /**
     * From API 29 only usable volumes count, as FolderManager has it; below, every volume does.
     */
    @Override
    public boolean hasUnusableVolume() {
        // Below API 29 the answer is false without listing any volumes.
        if (Build.VERSION.SDK_INT < 29) {
            return false;
        }
        for (Volume volume : new StorageVolumeManager((StorageManager) context.getSystemService(Context.STORAGE_SERVICE)).listVolumes()) {
            // Returns at the first unusable volume; with no volumes, or only usable ones, the
            // result is false.
            if (!volume.isUsable()) {
                return true;
            }
        }
        return false;
    }
}
