package com.dorvaro.autoplaylist.impl;

import android.net.Uri;

/**
 * The picked folder lies on a volume the app cannot use.
 */
public final class FolderAccessException extends Exception {
    public FolderAccessException(Uri uri) {
        super("Folder on an unusable volume: " + uri);
    }
}
