package com.dorvaro.autoplaylist.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Stand-in for the device's external storage documents provider, which is the host's: a
 * document's display name is the last segment of its path, or the volume id for a volume's root
 * (document ids read "volume id:path"). Runs and tests register it under the authority
 * "com.android.externalstorage.documents"; the app never does.
 */
public final class ExternalStorageDocumentsProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String id = DocumentsContract.getDocumentId(uri);
        String path = id.substring(id.indexOf(':') + 1);
        String name = path.isEmpty() ? id.substring(0, id.indexOf(':')) : path.substring(path.lastIndexOf('/') + 1);
        MatrixCursor cursor = new MatrixCursor(new String[]{DocumentsContract.Document.COLUMN_DISPLAY_NAME});
        cursor.addRow(new Object[]{name});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
