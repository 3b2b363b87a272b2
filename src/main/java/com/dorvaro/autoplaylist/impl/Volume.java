package com.dorvaro.autoplaylist.impl;

import java.util.Objects;

/**
 * A storage volume: its id as document trees name it ("primary" or the volume's UUID), its mount
 * path, and whether the app can use it.
 */
public final class Volume {
    public final String id;
    public final String path;
    public final boolean usable;

    public Volume(String id, String path, boolean usable) {
        this.id = id;
        this.path = path;
        this.usable = usable;
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public boolean isUsable() {
        return usable;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Volume && id.equals(((Volume) other).id) && path.equals(((Volume) other).path);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, path);
    }
}
