package com.dorvaro.autoplaylist.impl;

import android.net.Uri;

/**
 * The picked tree has no folder path on a listed volume.
 */
public final class FolderNotFoundException extends Exception {
    public FolderNotFoundException(Uri uri) {
        super("No folder path for " + uri);
    }
}
