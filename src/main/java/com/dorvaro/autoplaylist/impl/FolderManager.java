/*
 * Turns stored tree URIs into folder entries and works out which folder paths can be used. Each
 * stored URI goes through the path extractor, and URIs it cannot resolve are dropped, both in the
 * observed stream and in the one-shot load. Folder paths are kept only if their volume is in the
 * current volume list. From API 29 on, that list holds only usable volumes. When no folder
 * matches, the volume paths are returned instead. Adding a folder first checks that the URI
 * resolves and lies on an available volume, and only then stores it.
 */
package com.dorvaro.autoplaylist.impl;

import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FolderManager implements FolderRepository, FolderSource {
    public final TreeUriStore treeUris;
    public final FilePathExtractor pathExtractor;
    public final VolumeManager volumes;

    public FolderManager(TreeUriStore treeUriRepo, FilePathExtractor filePathExtractor, VolumeManager volumeManager) {
        Intrinsics.checkNotNullParameter(treeUriRepo, "treeUriRepo");
        Intrinsics.checkNotNullParameter(filePathExtractor, "filePathExtractor");
        Intrinsics.checkNotNullParameter(volumeManager, "volumeManager");
        this.treeUris = treeUriRepo;
        this.pathExtractor = filePathExtractor;
        this.volumes = volumeManager;
    }

    /**
     * Static bridge the stream mapper calls; it returns null when the URI yields no path, and the
     * caller skips that entry.
     */
    public static final FolderEntry mapToFolder(FolderManager manager, TreeUri treeUri) {
        return manager.toFolder(treeUri);
    }

    @Override
    public Flowable<List<FolderEntry>> observeFolders() {
        // Re-maps every list the store emits, so the folder list follows each change to the stored
        // URIs.
        Flowable v = this.treeUris.observeTreeUris().map(new Function<List<TreeUri>, List<FolderEntry>>() {
            @Override
            public final List<FolderEntry> apply(List<TreeUri> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                FolderManager folderManager = FolderManager.this;
                ArrayList folders = new ArrayList();
                Iterator<TreeUri> it2 = it.iterator();
                while (it2.hasNext()) {
                    FolderEntry folder = FolderManager.mapToFolder(folderManager, it2.next());
                    if (folder != null) {
                        folders.add(folder);
                    }
                }
                return folders;
            }
        });
        Intrinsics.checkNotNullExpressionValue(v, "treeUriRepo.getTreeUrisF….mapNotNull(::toFolder) }");
        return v;
    }

    @Override
    public List<String> getFolderPaths() {
        // Volumes are fetched once, so every folder below is checked against the same list.
        List<Volume> volumes = getVolumes();
        Iterable<FolderEntry> loadFolders = loadFolders();
        ArrayList list = new ArrayList();
        for (FolderEntry folder : loadFolders) {
            // Membership uses the volume's equals, so a folder counts only if its volume matches
            // one in the current list.
            if (volumes.contains(folder.getPath().getVolume())) {
                list.add(folder);
            }
        }
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(FilePaths.format(((FolderEntry) it.next()).getPath()));
        }
        // An empty result becomes null so the fallback runs. Example: two folders that both sit on
        // a volume no longer listed give an empty list, and the path of each listed volume is
        // returned instead.
        List<String> list2 = !arrayList.isEmpty() ? arrayList : null;
        if (list2 != null) {
            return list2;
        }
        // No selected folder lies on an available volume: fall back to the volume paths
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(volumes, 10));
        Iterator<Volume> it2 = volumes.iterator();
        while (it2.hasNext()) {
            arrayList2.add(it2.next().getPath());
        }
        return arrayList2;
    }

    @Override
    public void removeFolder(FolderEntry folder) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        this.treeUris.removeTreeUri(folder.getTreeUri());
    }

    @Override
    public void addFolder(Uri uri) throws FolderNotFoundException, FolderAccessException {
        Intrinsics.checkNotNullParameter(uri, "uri");
        FilePath info = this.pathExtractor.extract(uri);
        if (info == null) {
            throw new FolderNotFoundException(uri);
        }
        if (!isVolumeAvailable(info.getVolume())) {
            throw new FolderAccessException(uri);
        }
        this.treeUris.addTreeUri(uri);
    }

    public List<FolderEntry> loadFolders() {
        Iterable<TreeUri> uris = this.treeUris.getTreeUris();
        ArrayList folders = new ArrayList();
        for (TreeUri uri : uris) {
            FolderEntry folder = toFolder(uri);
            if (folder != null) {
                folders.add(folder);
            }
        }
        return folders;
    }

    public final List<Volume> getVolumes() {
        List<Volume> result;
        // Below API 29 every listed volume counts; from 29 on, volumes that report not usable are
        // left out.
        if (Build.VERSION.SDK_INT < 29) {
            result = this.volumes.listVolumes();
        } else {
            Iterable<Volume> values = this.volumes.listVolumes();
            ArrayList arrayList = new ArrayList();
            for (Volume volume : values) {
                if (volume.isUsable()) {
                    arrayList.add(volume);
                }
            }
            result = arrayList;
        }
        return result;
    }

    /**
     * Lists the volumes again on each call, so the answer reflects the current state.
     */
    public final boolean isVolumeAvailable(Volume volume) {
        return getVolumes().contains(volume);
    }

    /**
     * Pairs the tree URI with its extracted path, or gives null when the extractor returns none.
     */
    public final FolderEntry toFolder(TreeUri treeUri) {
        FolderEntry folderEntry;
        FilePath path = this.pathExtractor.extract(treeUri.getUri());
        if (path != null) {
            folderEntry = new FolderEntry(treeUri, path);
        } else {
            folderEntry = null;
        }
        return folderEntry;
    }
}
