/*
 * Turns a folder's volume and relative path into one absolute path string, and an empty relative
 * path gives the bare volume path with no trailing slash.
 */
package com.dorvaro.autoplaylist.impl;

public final class FilePaths {

    /**
     * The absolute path, e.g. "/storage/emulated/0/Music/Rock".
     */
    public static String format(FilePath path) {
        return path.relativePath.isEmpty() ? path.volume.getPath() : path.volume.getPath() + "/" + path.relativePath;
    }
}
