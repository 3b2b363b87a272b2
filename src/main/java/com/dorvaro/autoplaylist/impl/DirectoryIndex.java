package com.dorvaro.autoplaylist.impl;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DirectoryIndex {

    /**
     * Groups the tracks by directory, keyed by the directory's path; directories and their tracks
     * keep the order of the track list.
     */
    public static Map<String, DirectoryEntry> build(List<TrackInfo> tracks) {
        Map<String, DirectoryEntry> dirs = new LinkedHashMap<>();
        for (TrackInfo track : tracks) {
            dirs.computeIfAbsent(track.getDirectory(), DirectoryEntry::new).getTracks().add(track);
        }
        return dirs;
    }
}
