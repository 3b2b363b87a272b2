/*
 * Asks the MediaStore through a ContentResolver whether its media scanner is busy.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.MediaStore;

public final class MediaScannerImpl implements MediaScanner {
    public final ContentResolver contentResolver;

    public MediaScannerImpl(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    /**
     * True while the scanner reports a volume it is scanning.
     */
    @Override
    public boolean isScanning() {
        try (Cursor cursor = contentResolver.query(MediaStore.getMediaScannerUri(), new String[]{MediaStore.MEDIA_SCANNER_VOLUME}, null, null, null)) {
            // A null cursor, an empty result or a null volume column all count as not scanning;
            // try-with-resources closes the cursor and accepts null.
            return cursor != null && cursor.moveToFirst() && !cursor.isNull(0);
        }
    }
}
