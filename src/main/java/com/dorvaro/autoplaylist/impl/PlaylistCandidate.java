/*
 * Holds a playlist's id and name as final fields with plain getters.
 */
package com.dorvaro.autoplaylist.impl;

/**
 * An existing "@ " playlist.
 */
public final class PlaylistCandidate {
    public final long id;
    public final String name;

    public PlaylistCandidate(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
