package com.dorvaro.autoplaylist.impl;

import java.util.ArrayList;
import java.util.List;

/**
 * A music directory, the name of its playlist ("@ " and the directory's name) and, once known, the
 * id of that playlist (0 while it has none).
 */
public final class DirectoryEntry {
    public final String path;
    public String name;
    public final List<TrackInfo> tracks = new ArrayList<>();
    public long playlistId;

    public DirectoryEntry(String path) {
        this.path = path;
        this.name = "@ " + path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public List<TrackInfo> getTracks() {
        return tracks;
    }

    public long getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(long playlistId) {
        this.playlistId = playlistId;
    }
}
