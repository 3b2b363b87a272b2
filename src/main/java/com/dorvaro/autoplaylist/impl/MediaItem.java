package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * A document of a documents provider.
 */
public abstract class MediaItem {
    public final MediaItem parent;

    public MediaItem(MediaItem parent) {
        this.parent = parent;
    }

    public abstract String getDisplayName();

    /**
     * The root document of a tree URI.
     */
    public static MediaItem fromUri(Context context, Uri treeUri) {
        Uri document = DocumentsContract.buildDocumentUriUsingTree(treeUri, DocumentsContract.getTreeDocumentId(treeUri));
        return new ContentUriItem(null, context, document);
    }
}
