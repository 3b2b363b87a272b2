/*
 * Keeps the folders this app holds persisted read grants for and publishes them as a list through
 * a BehaviorProcessor. The constructor seeds the processor from the ContentResolver. Adding or
 * removing a folder changes the grant, then re-reads every persisted permission and emits the new
 * list. Subscribers therefore see the system's current set, not a locally edited copy. Each
 * permission becomes a TreeUri whose folder is built from MediaItem.fromUri and
 * FolderFactory.create.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;
import kotlin.collections.CollectionsKt;

public final class UriPermissionStore implements TreeUriStore {

    public final Context context;
    public final ContentResolver contentResolver;
    public final BehaviorProcessor<List<TreeUri>> treeUris;

    public UriPermissionStore(Context context, ContentResolver contentResolver) {
        this.context = context;
        this.contentResolver = contentResolver;
        // Both fields must be set before this line, because reading and converting the permissions
        // uses them. A permission that cannot be resolved makes construction throw.
        this.treeUris = BehaviorProcessor.createDefault(this.getPersistedTreeUris());
    }

    @Override
    public Flowable<List<TreeUri>> observeTreeUris() {
        // New subscribers first receive the latest list. hide() stops callers from pushing values
        // into the processor.
        return this.treeUris.hide();
    }

    @Override
    public void addTreeUri(Uri uri) {
        // Only read access is persisted. If taking the grant throws, nothing is republished.
        this.contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.publishTreeUris();
    }

    @Override
    public void removeTreeUri(TreeUri treeUri) {
        // A failed release is logged and swallowed, so the list is still re-read and emitted.
        try {
            this.contentResolver.releasePersistableUriPermission(treeUri.getUri(), Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (Exception e) {
            Logger.error(e);
        }

        this.publishTreeUris();
    }

    @Override
    public List<TreeUri> getTreeUris() {
        List<TreeUri> value = this.treeUris.getValue();
        return value == null ? CollectionsKt.emptyList() : value;
    }

    public final List<TreeUri> getPersistedTreeUris() {
        Iterable<UriPermission> permissions = this.contentResolver.getPersistedUriPermissions();
        ArrayList<TreeUri> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(permissions, 10));

        // Every persisted permission is included, even ones not added through this store. One
        // failed conversion aborts the whole list.
        for (UriPermission permission : permissions) {
            result.add(this.toTreeUri(permission));
        }

        return result;
    }

    public final void publishTreeUris() {
        List<TreeUri> treeUris = this.getPersistedTreeUris();
        Logger.info(treeUris.size() + " folders selected");
        // A new list is emitted on each call, even if the contents are unchanged.
        this.treeUris.onNext(treeUris);
    }

    public final TreeUri toTreeUri(UriPermission permission) {
        Uri uri = permission.getUri();
        MediaItem item = MediaItem.fromUri(this.context, permission.getUri());
        // An unresolvable URI throws instead of being skipped.
        if (item == null) {
            throw new IllegalArgumentException("Required value was null.");
        } else {
            DocumentFolder folder = FolderFactory.create(item);
            return new TreeUri(uri, folder);
        }
    }
}
