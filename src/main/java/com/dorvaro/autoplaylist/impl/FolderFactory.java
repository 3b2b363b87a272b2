/*
 * Wraps a media item in a new DocumentFolder on every call.
 */
package com.dorvaro.autoplaylist.impl;

public final class FolderFactory {

    public static DocumentFolder create(MediaItem item) {
        return new DocumentFolder(item);
    }
}
