package com.dorvaro.autoplaylist.impl;

import java.util.Objects;

/**
 * A music track by its MediaStore id and file path.
 */
public final class TrackInfo {
    public static final Companion Companion = new Companion();
    public final long id;
    public final String path;

    public TrackInfo(long id, String path) {
        this.id = id;
        this.path = path;
    }

    public long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    /**
     * The directory holding the file, e.g. "/sdcard/Music/Rock" for "/sdcard/Music/Rock/a.mp3".
     */
    public String getDirectory() {
        return path.substring(0, path.lastIndexOf('/'));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TrackInfo && id == ((TrackInfo) other).id && path.equals(((TrackInfo) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path);
    }

    public static final class Companion {
        /**
         * Null for a row without a file path inside a directory.
         */
        public TrackInfo create(long id, String path) {
            return path != null && path.lastIndexOf('/') > 0 ? new TrackInfo(id, path) : null;
        }
    }
}
