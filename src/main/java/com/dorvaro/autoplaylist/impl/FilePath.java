package com.dorvaro.autoplaylist.impl;

/**
 * A folder as a path inside a volume, e.g. "Music/Rock" on the primary volume.
 */
public final class FilePath {
    public final Volume volume;
    public final String relativePath;

    public FilePath(Volume volume, String relativePath) {
        this.volume = volume;
        this.relativePath = relativePath;
    }

    public Volume getVolume() {
        return volume;
    }
}
