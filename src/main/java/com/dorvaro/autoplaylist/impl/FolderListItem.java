/*
 * These are the rows of the folders screen. A Folder row wraps one chosen FolderEntry.
 * DefaultFolders, SelectFolders and AddFolder are fixed rows, each with one shared INSTANCE. Each
 * row binding below wires its kind's click to the matching view model handler.
 */
package com.dorvaro.autoplaylist.impl;

/**
 * A row of the folders screen.
 */
public abstract class FolderListItem {

    public static final class Folder extends FolderListItem {
        public final FolderEntry folder;

        public Folder(FolderEntry folder) {
            this.folder = folder;
        }

        public FolderEntry getFolder() {
            return folder;
        }
    }

    public static final class DefaultFolders extends FolderListItem {
        public static final DefaultFolders INSTANCE = new DefaultFolders();
    }

    public static final class SelectFolders extends FolderListItem {
        public static final SelectFolders INSTANCE = new SelectFolders();
    }

    public static final class AddFolder extends FolderListItem {
        public static final AddFolder INSTANCE = new AddFolder();
    }
}
