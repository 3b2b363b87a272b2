/*
 * Lists storage volumes as Volume entries of id, path and a usable flag. Before API 24 only the
 * external storage directory is reported. From API 24 on, each StorageVolume is mapped: on API 30
 * and above its path comes from getDirectory, and below that it is derived from the volume's id.
 */
package com.dorvaro.autoplaylist.impl;

import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The device's storage volumes. Only the mounted primary volume is usable: from Android 10 the
 * app keeps playlists for the internal storage only.
 */
public final class StorageVolumeManager implements VolumeManager {
    public final StorageManager storageManager;

    public StorageVolumeManager(StorageManager storageManager) {
        this.storageManager = storageManager;
    }

    @Override
    public List<Volume> listVolumes() {
        if (Build.VERSION.SDK_INT < 24) {
            File dir = Environment.getExternalStorageDirectory();
            return Collections.singletonList(new Volume("primary", dir.getPath(), Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())));
        }
        List<Volume> volumes = new ArrayList<>();
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            String id = volume.isPrimary() ? "primary" : volume.getUuid();
            // Example: below API 30, a non-primary volume whose UUID is U gets the path
            // "/storage/U".
            File dir = Build.VERSION.SDK_INT >= 30 ? volume.getDirectory() : volume.isPrimary() ? Environment.getExternalStorageDirectory() : new File("/storage", id);
            // Volumes without a directory are left out of the list entirely.
            if (dir != null) {
                volumes.add(new Volume(id, dir.getPath(), volume.isPrimary() && Environment.MEDIA_MOUNTED.equals(volume.getState())));
            }
        }
        return volumes;
    }
}
