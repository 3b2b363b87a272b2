/*
 * Prepares the Robolectric application so each test sees the same device. It trims the logger
 * trees, releases URI grants persisted by earlier tests, registers the MediaStore and
 * external-storage document providers, adds the primary volume and installs a WorkManager that
 * runs work synchronously. The other static helpers build on that state: addVolume and tree
 * describe storage, addTrack fills the MediaStore provider, get pulls objects from the dependency
 * container's root scope, and logs reads back what ShadowLog captured. setUp must run before the
 * helpers in each test.
 */
package com.dorvaro.autoplaylist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.work.Configuration;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.dorvaro.autoplaylist.host.ExternalStorageDocumentsProvider;
import com.dorvaro.autoplaylist.host.MediaStoreProvider;
import com.dorvaro.autoplaylist.impl.DependencyStartup;
import com.dorvaro.autoplaylist.impl.Logger;
import com.dorvaro.autoplaylist.impl.ExternalStoragePathExtractor;

import kotlin.jvm.internal.Reflection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The host's part in the tests: the stand-in providers, storage volumes and a synchronous
 * WorkManager, registered by the tests as a device would have them.
 */
public final class TestHost {
    /**
     * Path of the primary volume; tests build track paths under it, e.g. PRIMARY + "/Music".
     */
    public static final String PRIMARY = "/storage/emulated/0";

    public static Application setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Each test's Application planted a tree in the same Logger: keep this test's only.
        while (Logger.trees.size() > 1) {
            // Removing from the front leaves only the tree at the end of the list.
            Logger.trees.remove(0);
        }
        // Robolectric keeps persisted permissions from test to test.
        for (UriPermission permission : app.getContentResolver().getPersistedUriPermissions()) {
            // Releases each grant with the read flag, the same flag the tests use when they take
            // grants.
            app.getContentResolver().releasePersistableUriPermission(permission.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(ExternalStorageDocumentsProvider.class, ExternalStoragePathExtractor.AUTHORITY);
        // Registers the primary volume again in every setUp under id "primary", the id that tree
        // document ids such as "primary:Music" start with.
        addVolume("primary", PRIMARY, true);
        // SynchronousExecutor runs enqueued work on the calling thread, so a state read right
        // after enqueueing already reflects the run.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        return app;
    }

    public static void addVolume(String id, String path, boolean primary) {
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // A primary volume is built non-removable with no filesystem UUID. Any other volume is
        // removable and uses its id as UUID, e.g. "1234-ABCD".
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder(id, new File(path), id, Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(primary).setIsRemovable(!primary).setFsUuid(primary ? null : id).build());
    }

    public static Uri tree(String documentId) {
        // Builds a tree URI under the external-storage documents authority, e.g.
        // tree("primary:Music") for the Music folder of the primary volume.
        return DocumentsContract.buildTreeDocumentUri(ExternalStoragePathExtractor.AUTHORITY, documentId);
    }

    public static long addTrack(String path, boolean music) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Media.DATA, path);
        values.put(MediaStore.Audio.Media.IS_MUSIC, music ? 1 : 0);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
        // The new row's id is the last segment of the content URI the insert returned.
        return Long.parseLong(uri.getLastPathSegment());
    }

    public static <T> T get(Class<T> type) {
        // Looks the type up by its Kotlin class in the container's root scope, passing null for
        // both remaining arguments.
        return DependencyStartup.getContainer().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    /**
     * The messages logged under the tag, oldest first.
     */
    public static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Only the message text is kept, so tests compare plain strings such as "screen Main".
            messages.add(item.msg);
        }
        return messages;
    }
}
