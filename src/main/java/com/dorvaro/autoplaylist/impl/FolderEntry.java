package com.dorvaro.autoplaylist.impl;

/**
 * A chosen folder: the granted tree and where it lies.
 */
public final class FolderEntry {
    public final TreeUri treeUri;
    public final FilePath path;

    public FolderEntry(TreeUri treeUri, FilePath path) {
        this.treeUri = treeUri;
        this.path = path;
    }

    public TreeUri getTreeUri() {
        return treeUri;
    }

    public FilePath getPath() {
        return path;
    }

    public DocumentFolder getDirectory() {
        return treeUri.getFolder();
    }
}
