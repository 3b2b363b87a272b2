/*
 * Exercises the playlist update path against the MediaStore provider TestHost registers. Tracks
 * are inserted as audio rows, a worker pass or a direct PlaylistRepository call rebuilds the "@ "
 * playlists, and the helpers read the playlists and their members back. Other tests check which
 * scheduler the container supplies, what it enqueues, cancels or enables, and when a pass is
 * skipped or asks to be retried. Work runs synchronously, so unique-work states can be read
 * straight after a call.
 */
package com.dorvaro.autoplaylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.dorvaro.autoplaylist.domainimpl.autoupdates.UpdaterWorker;
import com.dorvaro.autoplaylist.domainimpl.autoupdates.mediascan.MediaScanReceiver;
import com.dorvaro.autoplaylist.impl.AndroidDependencySupport;
import com.dorvaro.autoplaylist.impl.AppModuleConfig;
import com.dorvaro.autoplaylist.impl.ContextDefaults;
import com.dorvaro.autoplaylist.impl.CoreModuleKt;
import com.dorvaro.autoplaylist.impl.DependencySetup;
import com.dorvaro.autoplaylist.impl.DependencyStartup;
import com.dorvaro.autoplaylist.impl.FeatureModuleKt;
import com.dorvaro.autoplaylist.impl.JobUpdateScheduler;
import com.dorvaro.autoplaylist.impl.LegacyUpdateScheduler;
import com.dorvaro.autoplaylist.impl.ModuleKt;
import com.dorvaro.autoplaylist.impl.PlaylistRepository;
import com.dorvaro.autoplaylist.impl.ServiceCommands;
import com.dorvaro.autoplaylist.impl.UpdatePass;
import com.dorvaro.autoplaylist.impl.UpdateScheduler;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Root of the music paths here, e.g. "/storage/emulated/0/Music/Rock/a.mp3".
     */
    private static final String MUSIC = TestHost.PRIMARY + "/Music";
    private Application app;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        app = TestHost.setUp();
        resolver = app.getContentResolver();
    }

    /**
     * Every playlist by name, with its tracks in play order.
     */
    private Map<String, List<Long>> playlists() {
        // A TreeMap keeps names sorted, so map equality and key order do not depend on the
        // provider's row order.
        Map<String, List<Long>> playlists = new TreeMap<>();
        try (Cursor lists = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id", "name"}, null, null, null)) {
            while (lists.moveToNext()) {
                List<Long> tracks = new ArrayList<>();
                try (Cursor members = resolver.query(MediaStore.Audio.Playlists.Members.getContentUri("external", lists.getLong(0)), new String[]{"audio_id", "play_order"}, null, null, "play_order")) {
                    while (members.moveToNext()) {
                        // Play orders must run 1, 2, 3 and so on with no gaps; this is checked
                        // member by member.
                        assertEquals(tracks.size() + 1, members.getInt(1));
                        tracks.add(members.getLong(0));
                    }
                }
                playlists.put(lists.getString(1), tracks);
            }
        }
        return playlists;
    }

    private long playlistId(String name) {
        try (Cursor cursor = resolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "name = ?", new String[]{name}, null)) {
            // -1 means no playlist has that name.
            return cursor.moveToFirst() ? cursor.getLong(0) : -1;
        }
    }

    private long addPlaylist(String name, long track) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        Uri playlist = resolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        ContentValues member = new ContentValues();
        member.put("audio_id", track);
        // Each playlist made here holds one member at play order 1.
        member.put("play_order", 1);
        resolver.bulkInsert(playlist, new ContentValues[]{member});
        return Long.parseLong(playlist.getLastPathSegment());
    }

    private ListenableWorker.Result pass() {
        // Builds the worker outside WorkManager's queue and blocks until it returns, so one call
        // is exactly one pass.
        return TestListenableWorkerBuilder.from(app, UpdaterWorker.class).build().createWork().blockingGet();
    }

    private WorkInfo.State state(String uniqueWork) throws Exception {
        List<WorkInfo> infos = WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueWork).get();
        // Takes the last WorkInfo in the list; null means nothing was enqueued under that name.
        return infos.isEmpty() ? null : infos.get(infos.size() - 1).getState();
    }

    @Test
    public void aPassKeepsOnePlaylistPerChosenMusicDirectory() {
        // A read grant on primary:Music chooses that folder, and the pass then works only inside
        // it.
        resolver.takePersistableUriPermission(TestHost.tree("primary:Music"), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        long a = TestHost.addTrack(MUSIC + "/Rock/a.mp3", true);
        long b = TestHost.addTrack(MUSIC + "/Rock/b.mp3", true);
        long c = TestHost.addTrack(MUSIC + "/Jazz/c.mp3", true);
        // A non-music file inside the folder and a music file outside it must both be left out.
        TestHost.addTrack(MUSIC + "/Rock/ring.ogg", false);
        TestHost.addTrack(TestHost.PRIMARY + "/Podcasts/d.mp3", true);

        assertEquals(ListenableWorker.Result.success(), pass());

        Map<String, List<Long>> expected = new TreeMap<>();
        // Each folder with music tracks yields one playlist named "@ " plus the folder, e.g. Rock
        // holding a then b.
        expected.put("@ Jazz", Collections.singletonList(c));
        expected.put("@ Rock", Arrays.asList(a, b));
        assertEquals(expected, playlists());
        // The update event reports 2 playlists, with filtered set to true because a folder was
        // chosen.
        assertTrue(TestHost.logs("Analytics").containsAll(Arrays.asList("auto_update []", "update [(value, 2), (filtered, true)]")));
        assertFalse(TestHost.get(UpdatePass.class).isRunning());
    }

    @Test
    public void updateKeepsMatchingListsReplacesChangedOnesAndDeletesOrphans() {
        PlaylistRepository repository = TestHost.get(PlaylistRepository.class);
        long a = TestHost.addTrack(MUSIC + "/Rock/a.mp3", true);
        long b = TestHost.addTrack(MUSIC + "/Rock/b.mp3", true);
        long c = TestHost.addTrack(MUSIC + "/Jazz/c.mp3", true);
        // Favourites has no "@ " prefix, and later checks show that updates leave it alone.
        addPlaylist("Favourites", a);

        // A null filter means no folder filter; the result counts the "@ " playlists, here Rock
        // and Jazz.
        assertEquals(2, repository.update(null));
        long rock = playlistId("@ Rock");
        long jazz = playlistId("@ Jazz");
        // A second "@ Jazz" with the same content is added; after the next update Rock keeps its
        // id and only two "@ " playlists remain, so the duplicate is gone.
        addPlaylist("@ Jazz", c);
        assertEquals(2, repository.update(null));
        assertEquals(rock, playlistId("@ Rock"));
        assertEquals(2, repository.countPlaylists());

        long e = TestHost.addTrack(MUSIC + "/Rock/e.mp3", true);
        // Adding e changes Rock, and deleting c leaves Jazz with no tracks.
        resolver.delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "_id = ?", new String[]{String.valueOf(c)});
        assertEquals(1, repository.update(null));
        // Rock is replaced under a new id, Jazz is deleted because it is empty, and Favourites
        // keeps its single track.
        assertNotEquals(rock, playlistId("@ Rock"));
        assertEquals(-1, playlistId("@ Jazz"));
        assertNotEquals(-1, jazz);
        assertEquals(Arrays.asList(a, b, e), playlists().get("@ Rock"));
        assertEquals(Collections.singletonList(a), playlists().get("Favourites"));
        // With a null filter the event reports filtered as false.
        assertTrue(TestHost.logs("Analytics").contains("update [(value, 1), (filtered, false)]"));
    }

    @Test
    public void theFilterPicksDirectoriesAndSameNamesAreKeptApart() {
        PlaylistRepository repository = TestHost.get(PlaylistRepository.class);
        TestHost.addTrack(MUSIC + "/A/Rock/a.mp3", true);
        TestHost.addTrack(MUSIC + "/B/Rock/b.mp3", true);
        TestHost.addTrack(MUSIC + "/Jazz/c.mp3", true);
        // Abba's path begins with the same characters as MUSIC + "/A" but lies outside that
        // directory, so it must not match.
        TestHost.addTrack(MUSIC + "/Abba/d.mp3", true);

        assertEquals(2, repository.update(Arrays.asList(MUSIC + "/A", MUSIC + "/B")));
        // The two Rock folders get distinct names, "@ A/Rock" and "@ B/Rock", while Jazz and Abba
        // fall outside the filter.
        assertEquals(Arrays.asList("@ A/Rock", "@ B/Rock"), new ArrayList<>(playlists().keySet()));
        // An empty filter matches nothing, so the update writes no playlist and the earlier ones
        // are removed.
        assertEquals(0, repository.update(Collections.emptyList()));
        assertTrue(playlists().isEmpty());
    }

    @Test
    public void countAndCleanupTouchOnlyAtPlaylists() {
        PlaylistRepository repository = TestHost.get(PlaylistRepository.class);
        long a = TestHost.addTrack(MUSIC + "/Rock/a.mp3", true);
        TestHost.addTrack(MUSIC + "/Jazz/c.mp3", true);
        addPlaylist("Favourites", a);
        repository.update(null);

        assertEquals(2, repository.countPlaylists());
        // cleanup returns how many "@ " playlists it deleted, and Favourites survives it.
        assertEquals(2, repository.cleanup());
        assertEquals(0, repository.countPlaylists());
        assertEquals(Collections.singleton("Favourites"), playlists().keySet());
        assertTrue(TestHost.logs("Analytics").contains("cleanup [(value, 2)]"));
    }

    @Test
    public void periodicPassesFollowTheSettingAndRefreshAsksForAPass() throws Exception {
        UpdateScheduler scheduler = TestHost.get(UpdateScheduler.class);
        // At the SDK level these tests run on, the container supplies the job-based scheduler.
        assertTrue(scheduler instanceof JobUpdateScheduler);
        scheduler.schedule();
        // schedule() follows the setting on each call: the work is enqueued while the setting is
        // on and cancelled once it is off.
        assertEquals(WorkInfo.State.ENQUEUED, state("auto_update"));
        TestHost.get(ContextDefaults.class).setAutoUpdate(false);
        scheduler.schedule();
        assertEquals(WorkInfo.State.CANCELLED, state("auto_update"));

        TestHost.get(ServiceCommands.class).refresh();
        // refresh enqueues one-off work under "update", and with the synchronous executor it has
        // already succeeded here.
        assertEquals(WorkInfo.State.SUCCEEDED, state("update"));
    }

    @Test
    public void belowApi24TheMediaScanReceiverAsksForPasses() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        try {
            // Lowers SDK_INT to 23 by reflection and starts the container again with the app
            // context and the three modules, so the scheduler is picked for that level. The
            // finally block restores the real value for later tests.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
            DependencyStartup.start(null, setup -> {
                AndroidDependencySupport.androidContext((DependencySetup) setup, app);
                ((DependencySetup) setup).loadModules(CoreModuleKt.getCoreModule(), ModuleKt.module$default(false, false, AppModuleConfig.INSTANCE, 3, null), FeatureModuleKt.getFeatureModule());
                return Unit.INSTANCE;
            }, 1, null);
            UpdateScheduler scheduler = TestHost.get(UpdateScheduler.class);
            assertTrue(scheduler instanceof LegacyUpdateScheduler);
            ComponentName receiver = new ComponentName(app, MediaScanReceiver.class);
            scheduler.schedule();
            // At this level, scheduling enables the MediaScanReceiver component, and scheduling
            // with the setting off disables it again.
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(receiver));
            TestHost.get(ContextDefaults.class).setAutoUpdate(false);
            scheduler.schedule();
            assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(receiver));

            // A scanner-finished broadcast makes the receiver enqueue "update" work; only its
            // presence is checked, not its end state.
            new MediaScanReceiver().onReceive(app, new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED));
            assertTrue(state("update") != null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void aPassIsIgnoredWhileOffAndRetriedWhileScanningOrAfterAFailure() {
        TestHost.addTrack(MUSIC + "/Rock/a.mp3", true);
        TestHost.get(ContextDefaults.class).setAutoUpdate(false);
        // With auto-update off, a pass reports success without writing playlists.
        assertEquals(ListenableWorker.Result.success(), pass());
        TestHost.get(ContextDefaults.class).setAutoUpdate(true);
        ContentValues volume = new ContentValues();
        volume.put(MediaStore.MEDIA_SCANNER_VOLUME, "external");
        // Records a running scan for the external volume; a pass during it asks for a retry and
        // writes nothing.
        resolver.insert(MediaStore.getMediaScannerUri(), volume);
        assertEquals(ListenableWorker.Result.retry(), pass());
        assertTrue(playlists().isEmpty());

        // Replaces the MediaStore provider with one whose every query throws, so the pass fails
        // inside its work.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                throw new IllegalStateException("MediaStore down");
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        UpdaterWorker worker = TestListenableWorkerBuilder.from(app, UpdaterWorker.class).build();
        // The failure is turned into a retry and logged under the Crashlytics tag with the
        // exception text.
        assertEquals(ListenableWorker.Result.retry(), worker.createWork().blockingGet());
        assertTrue(TestHost.logs("Crashlytics").contains("AutoPlayList (6) java.lang.IllegalStateException: MediaStore down"));
        // After the worker is stopped, no pass is left marked as running.
        worker.onStopped();
        assertFalse(TestHost.get(UpdatePass.class).isRunning());
    }
}
