/*
 * Keeps the chosen folders: it streams the current list, removes an entry, and adds one by tree
 * URI.
 */
package com.dorvaro.autoplaylist.impl;

import android.net.Uri;

import io.reactivex.Flowable;

import java.util.List;

public interface FolderRepository {
    Flowable<List<FolderEntry>> observeFolders();

    void removeFolder(FolderEntry folder);

    /**
     * Throws when the tree has no folder path on a listed volume, or when it lies on an unusable
     * volume.
     */
    void addFolder(Uri uri) throws FolderNotFoundException, FolderAccessException;
}
