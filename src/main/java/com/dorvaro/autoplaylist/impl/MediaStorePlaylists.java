/*
 * Keeps MediaStore playlists in step with the directories that hold music tracks on external
 * storage. update loads every music track, keeps those the filter accepts, and groups them into
 * directory entries keyed by path through DirectoryIndex.build. It then matches existing playlists
 * named with an "@ " prefix against those entries, deletes the unmatched ones and creates
 * playlists for entries left without one. Matching stores playlist ids on the entries, so
 * findOrphanPlaylistIds must run before createNewLists and countNonEmptyDirs, which read those
 * ids. countPlaylists and cleanup use the same name pattern to count or delete every such list.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaStorePlaylists implements PlaylistRepository {
    public final ContentResolver contentResolver;
    public final AnalyticsTracker analytics;

    public MediaStorePlaylists(ContentResolver contentResolver, AnalyticsTracker analytics) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        this.contentResolver = contentResolver;
        this.analytics = analytics;
    }

    @Override
    public int update(List<String> filterDirectories) {
        // load tracks
        Set<TrackInfo> allTracks = loadAllTracks();
        // filter tracks
        Function1<TrackInfo, Boolean> isFiltered = buildFilter(filterDirectories);
        // A null filter list means no filtering, because buildFilter then returns AcceptAllTracks
        // and filterDirs is logged as null.
        Collection destination = new ArrayList();
        for (TrackInfo element : allTracks) {
            if (isFiltered.invoke(element)) {
                destination.add(element);
            }
        }
        List<TrackInfo> tracks = (List) destination;
        // assemble directories
        Map<String, DirectoryEntry> linkedHashMap = DirectoryIndex.build(tracks);

        // The directory count is taken before removeEmpty and reconcile run, so the log shows the
        // map as DirectoryIndex.build returned it.
        int directories = linkedHashMap.size();
        Integer filterDirs = filterDirectories != null ? Integer.valueOf(filterDirectories.size()) : null;

        Logger.info("Update: dirs " + directories + ", filterDirs " + filterDirs + ", allTracks " + allTracks.size() + ", tracks " + tracks.size());
        logFilters(filterDirectories);

        // Both calls get the map before playlist matching, so matching and creation see the map as
        // these calls leave it.
        PlaylistFilters.removeEmpty(linkedHashMap);
        PlaylistFilters.reconcile(linkedHashMap);

        // find and delete playlists with no corresponding directory
        List<Long> deleteIds = findOrphanPlaylistIds(linkedHashMap);
        // Orphans are deleted before new lists are created, so a directory whose old playlist did
        // not match gets a fresh list in the same pass.
        int deleted = deleteLists(deleteIds);

        // add new playlists
        int added = createNewLists(linkedHashMap);

        // Counts entries that hold a playlist id after matching and creation; an entry whose
        // insert failed keeps id 0 and lowers the result.
        int result = countNonEmptyDirs(linkedHashMap);
        analytics.track("update",
                TuplesKt.to("value", result),
                TuplesKt.to("filtered", filterDirectories != null));

        Logger.debug("Update: deleted " + deleted + ", added " + added + ", have " + result + " lists");

        return result;
    }

    @Override
    public int countPlaylists() {
        // Counts rows whose name starts with "@ "; a null cursor counts as zero.
        try (Cursor cursor = contentResolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                null, MediaStore.Audio.Playlists.NAME + " LIKE '@ %'", null, null)) {
            return cursor != null ? cursor.getCount() : 0;
        }
    }

    @Override
    public int cleanup() {
        // Deletes every playlist whose name starts with "@ " in one call and returns the row count
        // the provider reports.
        int result = contentResolver.delete(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, "name LIKE '@ %'", null);
        analytics.track("cleanup", TuplesKt.to("value", result));
        Logger.debug("Cleanup: deleted " + result + " lists");
        return result;
    }

    /**
     * Sets the playlist id on each matched directory entry as a side effect. Returns the ids of "@
     * " playlists that match no entry, or an entry another playlist matched first, so each
     * directory keeps one list. A null cursor gives an empty list, so nothing is deleted.
     */
    public final List<Long> findOrphanPlaylistIds(Map<String, DirectoryEntry> dirsByPath) {
        List<Long> orphanIds = new ArrayList<>();
        try (Cursor cursor = contentResolver.query(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Playlists._ID, MediaStore.Audio.Playlists.NAME},
                MediaStore.Audio.Playlists.NAME + " LIKE '@ %'", null, null)) {
            if (cursor != null) {
                LongColumnReader idCol = CursorColumns.longColumn(cursor, MediaStore.Audio.Playlists._ID);
                StringColumnReader nameCol = CursorColumns.stringColumn(cursor, MediaStore.Audio.Playlists.NAME);
                while (cursor.moveToNext()) {
                    PlaylistCandidate playlist = new PlaylistCandidate(idCol.read(), nameCol.read());
                    // findMatchingDir runs a member query for each playlist, so the cost grows
                    // with the number of "@ " lists.
                    DirectoryEntry matching = findMatchingDir(dirsByPath, playlist);
                    if (matching != null && matching.getPlaylistId() == 0) {
                        matching.setPlaylistId(playlist.getId());
                    } else {
                        orphanIds.add(playlist.getId());
                    }
                }
            }
        }
        return orphanIds;
    }

    public final int countNonEmptyDirs(Map<String, DirectoryEntry> dirsByPath) {
        Collection<DirectoryEntry> dirs = dirsByPath.values();
        int count = 0;
        for (DirectoryEntry e : dirs) {
            // Entries still at id 0, because neither matching nor createList assigned one, are not
            // counted.
            if (e.getPlaylistId() != 0) count++;
        }
        return count;
    }

    public final int deleteLists(List<Long> listIds) {
        int deleted = 0;
        // An empty id list skips the loop and the warning and returns 0.
        if (!listIds.isEmpty()) {
            for (long id : listIds) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, id);
                deleted += contentResolver.delete(uri, null, null);
            }
            // If fewer rows are deleted than ids given, say 2 of 3, a warning is logged and 2 is
            // returned.
            if (deleted != listIds.size()) {
                Logger.warning("Deleted " + deleted + " lists instead of " + listIds.size());
            }
        }
        return deleted;
    }

    /**
     * A playlist matches only if three checks pass in order: its members give a path key present
     * in the map, the entry's name equals the playlist name, and PlaylistMatcher.sameTracks
     * accepts the member tracks against the entry's tracks.
     */
    public final DirectoryEntry findMatchingDir(Map<String, DirectoryEntry> dirsByPath, PlaylistCandidate playlist) {
        List<TrackInfo> tracks = loadPlaylistTracks(playlist.getId());
        String path = PlaylistMatcher.keyFor(tracks);
        // A null key gives no match without a map lookup.
        DirectoryEntry matching = path != null ? dirsByPath.get(path) : null;
        if (matching == null) return null;
        if (!Intrinsics.areEqual(matching.getName(), playlist.getName())) return null;
        if (!PlaylistMatcher.sameTracks(tracks, matching.getTracks())) return null;
        return matching;
    }

    public final List<TrackInfo> loadPlaylistTracks(long playlistId) {
        List<TrackInfo> tracks = new ArrayList<>();
        // Members are read in PLAY_ORDER, so the list comes back in playlist order for the
        // comparison against the entry.
        try (Cursor cursor = contentResolver.query(
                MediaStore.Audio.Playlists.Members.getContentUri("external", playlistId),
                new String[]{MediaStore.Audio.Playlists.Members.AUDIO_ID, MediaStore.Audio.Media.DATA},
                null, null, MediaStore.Audio.Playlists.Members.PLAY_ORDER)) {
            if (cursor != null) {
                LongColumnReader idCol = CursorColumns.longColumn(cursor, MediaStore.Audio.Playlists.Members.AUDIO_ID);
                StringColumnReader pathCol = CursorColumns.stringColumn(cursor, MediaStore.Audio.Media.DATA);
                while (cursor.moveToNext()) {
                    TrackInfo trackInfo = TrackInfo.Companion.create(idCol.read(), pathCol.read());
                    // Rows for which TrackInfo.create returns null are dropped, so the list can be
                    // shorter than the playlist.
                    if (trackInfo != null) tracks.add(trackInfo);
                }
            }
        }
        return tracks;
    }

    public final Set<TrackInfo> loadAllTracks() {
        // A LinkedHashSet keeps MediaStore row order and drops any row equal, by TrackInfo
        // equality, to one already seen.
        Set<TrackInfo> keys = new LinkedHashSet<>();
        try (Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA},
                MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null)) {
            if (cursor != null) {
                LongColumnReader idCol = CursorColumns.longColumn(cursor, MediaStore.Audio.Media._ID);
                StringColumnReader pathCol = CursorColumns.stringColumn(cursor, MediaStore.Audio.Media.DATA);
                while (cursor.moveToNext()) {
                    TrackInfo trackInfo = TrackInfo.Companion.create(idCol.read(), pathCol.read());
                    if (trackInfo != null) keys.add(trackInfo);
                }
            }
        }
        return keys;
    }

    public final void logFilters(List<String> filterDirectories) {
        Logger.verbose("Filters");
        // A null list logs "(empty)", while an empty list logs only the header line.
        if (filterDirectories == null) {
            Logger.verbose("  (empty)");
        } else {
            for (String filterDir : filterDirectories) {
                Logger.verbose("  '" + filterDir + "'");
            }
        }
    }

    public final int createNewLists(Map<String, DirectoryEntry> byPath) {
        int added = 0;
        // One timestamp is taken so every list created in this pass gets the same added and
        // modified time.
        long now = System.currentTimeMillis();
        Collection all = byPath.values();
        Collection destination = new ArrayList();
        for (Object element : all) {
            // Only entries left without a playlist id after matching need a new list.
            if (((DirectoryEntry) element).getPlaylistId() == 0L) {
                destination.add(element);
            }
        }
        List<DirectoryEntry> missingPlaylists = (List) destination;
        if (!missingPlaylists.isEmpty()) {
            for (DirectoryEntry dir : missingPlaylists) {
                if (createList(dir, now)) added++;
            }
        }
        return added;
    }

    public final boolean createList(DirectoryEntry entry, long now) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Audio.Playlists.NAME, entry.getName());
        values.put(MediaStore.Audio.Playlists.DATE_ADDED, now);
        values.put(MediaStore.Audio.Playlists.DATE_MODIFIED, now);

        // Returns false only when the insert gives back no Uri; the entry then keeps id 0.
        Uri playlistUri = contentResolver.insert(MediaStore.Audio.Playlists.EXTERNAL_CONTENT_URI, values);
        if (playlistUri != null) {
            long playlistId = ContentUris.parseId(playlistUri);
            // The id is stored on the entry before members are added, and the bulkInsert count is
            // not read, so the entry counts as having a list once the playlist row exists.
            entry.setPlaylistId(playlistId);

            // fill playlist
            List<TrackInfo> tracks = entry.getTracks();
            ContentValues[] valuesList = new ContentValues[tracks.size()];
            int i = 0;
            int len = tracks.size();
            while (i < len) {
                int i2 = i + 1;
                ContentValues contentValuesCreate = new ContentValues();
                // PLAY_ORDER is 1-based: tracks A, B, C get orders 1, 2, 3.
                contentValuesCreate.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, Integer.valueOf(i2));
                TrackInfo trackInfo = tracks.get(i);
                long songId = trackInfo.getId();
                contentValuesCreate.put(MediaStore.Audio.Playlists.Members.AUDIO_ID, Long.valueOf(songId));
                valuesList[i] = contentValuesCreate;
                i = i2;
            }
            contentResolver.bulkInsert(playlistUri, valuesList);

            return true;
        } else {
            Logger.warning("Failed to create list '" + entry.getName() + "' for '" + entry.getPath() + "'");
        }

        return false;
    }

    public final Function1<TrackInfo, Boolean> buildFilter(List<String> filterDirectories) {
        // Any non-null list, even an empty one, selects PathFilterPredicate; with no filters it
        // passes no track, so update then builds no directories.
        return filterDirectories == null
                ? AcceptAllTracks.INSTANCE
                : new PathFilterPredicate(filterDirectories);
    }
}
