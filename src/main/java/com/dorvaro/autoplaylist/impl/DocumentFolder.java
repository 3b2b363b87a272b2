package com.dorvaro.autoplaylist.impl;

/**
 * The root document of a granted tree.
 */
public final class DocumentFolder {
    public final MediaItem entry;

    public DocumentFolder(MediaItem entry) {
        this.entry = entry;
    }

    public MediaItem getEntry() {
        return entry;
    }
}
