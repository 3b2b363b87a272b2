/*
 * Makes column readers that resolve a column index once and then, on each call, read that column
 * from the cursor's current row.
 */
package com.dorvaro.autoplaylist.impl;

import android.database.Cursor;

public final class CursorColumns {

    /**
     * Throws IllegalArgumentException when the cursor has no such column.
     */
    public static LongColumnReader longColumn(Cursor cursor, String name) {
        int index = cursor.getColumnIndexOrThrow(name);
        return () -> cursor.getLong(index);
    }

    public static StringColumnReader stringColumn(Cursor cursor, String name) {
        // Like longColumn, a missing column throws IllegalArgumentException here, not on a later
        // read.
        int index = cursor.getColumnIndexOrThrow(name);
        return () -> cursor.getString(index);
    }
}
