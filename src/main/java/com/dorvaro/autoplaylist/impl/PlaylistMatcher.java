package com.dorvaro.autoplaylist.impl;

import java.util.List;

public final class PlaylistMatcher {

    /**
     * The directory all the tracks lie in, or null for no tracks or tracks of several directories.
     */
    public static String keyFor(List<TrackInfo> tracks) {
        String key = null;
        for (TrackInfo track : tracks) {
            if (key != null && !key.equals(track.getDirectory())) {
                return null;
            }
            key = track.getDirectory();
        }
        return key;
    }

    /**
     * The same tracks in the same order.
     */
    public static boolean sameTracks(List<TrackInfo> tracks, List<TrackInfo> others) {
        if (tracks.size() != others.size()) {
            return false;
        }
        for (int i = 0; i < tracks.size(); i++) {
            if (tracks.get(i).getId() != others.get(i).getId()) {
                return false;
            }
        }
        return true;
    }
}
