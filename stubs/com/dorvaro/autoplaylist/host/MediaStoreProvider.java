package com.dorvaro.autoplaylist.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stand-in for the device's MediaStore, which is the host's: audio media, playlists and their
 * members of the "external" volume in SQLite, and the media scanner's state (inserting a volume
 * into the scanner URI starts a scan of it, deleting ends it). Runs and tests register it under
 * the authority "media"; the app never does.
 */
public final class MediaStoreProvider extends ContentProvider {
    private static final int AUDIO = 1;
    private static final int PLAYLISTS = 2;
    private static final int PLAYLIST = 3;
    private static final int MEMBERS = 4;
    private static final int SCANNER = 5;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/media", AUDIO);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/playlists", PLAYLISTS);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/playlists/#", PLAYLIST);
        MATCHER.addURI(MediaStore.AUTHORITY, "external/audio/playlists/#/members", MEMBERS);
        MATCHER.addURI(MediaStore.AUTHORITY, "none/media_scanner", SCANNER);
    }

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // The tables live in an in-memory database, so all rows are lost when the process ends,
        // unlike the device's MediaStore, which keeps them.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, is_music INTEGER NOT NULL DEFAULT 1)");
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, date_added INTEGER, date_modified INTEGER)");
        db.execSQL("CREATE TABLE members (_id INTEGER PRIMARY KEY, playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
        db.execSQL("CREATE TABLE scanner (volume TEXT)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
        switch (MATCHER.match(uri)) {
            case AUDIO:
                builder.setTables("audio");
                break;
            case PLAYLISTS:
                builder.setTables("playlists");
                break;
            case MEMBERS:
                builder.setTables("members JOIN audio ON audio._id = members.audio_id");
                String[] args = {String.valueOf(ContentUris.parseId(parent(uri)))};
                // The caller's selection and selectionArgs are dropped here and only the playlist
                // id filters members, whereas MediaStore also applies the caller's selection.
                return builder.query(db, projection, "playlist_id = ?", args, null, null, sortOrder);
            case SCANNER:
                return db.rawQuery("SELECT volume FROM scanner", null);
            default:
                return null;
        }
        return builder.query(db, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        switch (MATCHER.match(uri)) {
            case AUDIO:
                return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
            case PLAYLISTS:
                return ContentUris.withAppendedId(uri, db.insert("playlists", null, values));
            case SCANNER:
                db.insert("scanner", null, values);
                return uri;
            default:
                return null;
        }
    }

    /**
     * Members go in through the playlist's URI or its members URI.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        int match = MATCHER.match(uri);
        if (match != PLAYLIST && match != MEMBERS) {
            return super.bulkInsert(uri, values);
        }
        long playlistId = ContentUris.parseId(match == PLAYLIST ? uri : parent(uri));
        for (ContentValues member : values) {
            ContentValues row = new ContentValues(member);
            row.put("playlist_id", playlistId);
            db.insert("members", null, row);
        }
        return values.length;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (MATCHER.match(uri)) {
            case AUDIO:
                return db.delete("audio", selection, selectionArgs);
            case PLAYLISTS:
                try (Cursor playlists = db.query("playlists", new String[]{"_id"}, selection, selectionArgs, null, null, null)) {
                    while (playlists.moveToNext()) {
                        db.delete("members", "playlist_id = ?", new String[]{playlists.getString(0)});
                    }
                }
                return db.delete("playlists", selection, selectionArgs);
            case PLAYLIST:
                String id = String.valueOf(ContentUris.parseId(uri));
                db.delete("members", "playlist_id = ?", new String[]{id});
                return db.delete("playlists", "_id = ?", new String[]{id});
            case SCANNER:
                return db.delete("scanner", null, null);
            default:
                return 0;
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Updates change nothing and report zero rows in this stub, unlike MediaStore, which
        // updates matching rows such as a playlist's name.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is given for any URI here, unlike MediaStore, which returns one for its
        // media tables.
        return null;
    }

    private static Uri parent(Uri uri) {
        String path = uri.getPath();
        return uri.buildUpon().path(path.substring(0, path.lastIndexOf('/'))).build();
    }
}
