/*
 * Pairs a tree URI with its DocumentFolder; both are fixed at construction and read through
 * getters.
 */
package com.dorvaro.autoplaylist.impl;

import android.net.Uri;

public final class TreeUri {
    public final Uri uri;
    public final DocumentFolder folder;

    public TreeUri(Uri uri, DocumentFolder folder) {
        this.uri = uri;
        this.folder = folder;
    }

    public Uri getUri() {
        return uri;
    }

    public DocumentFolder getFolder() {
        return folder;
    }
}
