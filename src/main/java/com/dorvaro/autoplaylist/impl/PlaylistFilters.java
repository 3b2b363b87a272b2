package com.dorvaro.autoplaylist.impl;

import java.util.HashMap;
import java.util.Map;

public final class PlaylistFilters {

    /**
     * Drops the directories without tracks: they get no playlist.
     */
    public static void removeEmpty(Map<String, DirectoryEntry> dirs) {
        dirs.values().removeIf(dir -> dir.getTracks().isEmpty());
    }

    /**
     * Keeps playlist names apart: directories that share a name are named with their parent too,
     * e.g. "@ a/Rock" and "@ b/Rock".
     */
    public static void reconcile(Map<String, DirectoryEntry> dirs) {
        Map<String, Integer> counts = new HashMap<>();
        for (DirectoryEntry dir : dirs.values()) {
            counts.merge(dir.getName(), 1, Integer::sum);
        }
        for (DirectoryEntry dir : dirs.values()) {
            if (counts.get(dir.getName()) > 1) {
                String parent = dir.getPath().substring(0, dir.getPath().lastIndexOf('/'));
                dir.name = "@ " + parent.substring(parent.lastIndexOf('/') + 1) + "/" + dir.getName().substring(2);
            }
        }
    }
}
