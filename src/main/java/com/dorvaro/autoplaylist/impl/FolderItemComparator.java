/*
 * Orders folder list items by the display name of each folder's directory entry, using
 * compareValues, so a null name sorts before any non-null one.
 */
package com.dorvaro.autoplaylist.impl;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class FolderItemComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Both arguments are cast to FolderListItem.Folder, so any other item type throws
        // ClassCastException; toFolderItems sorts only folder items.
        FolderEntry folder = ((FolderListItem.Folder) t).getFolder();
        String displayName = folder.getDirectory().getEntry().getDisplayName();
        FolderEntry folder2 = ((FolderListItem.Folder) t2).getFolder();
        return ComparisonsKt.compareValues(displayName, folder2.getDirectory().getEntry().getDisplayName());
    }
}
