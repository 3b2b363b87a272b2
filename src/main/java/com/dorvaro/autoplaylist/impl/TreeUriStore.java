package com.dorvaro.autoplaylist.impl;

import android.net.Uri;

import io.reactivex.Flowable;

import java.util.List;

/**
 * The tree URIs the user has granted the app, as a list that is emitted again on every change.
 */
public interface TreeUriStore {
    Flowable<List<TreeUri>> observeTreeUris();

    void addTreeUri(Uri uri);

    void removeTreeUri(TreeUri treeUri);

    List<TreeUri> getTreeUris();
}
