/*
 * Minimal playback contract: callers can ask whether audio is playing and pause it.
 */
package com.dorvaro.autoplaylist.impl;

public interface PlaybackControl {
    boolean isPlaying();

    void pause();
}
