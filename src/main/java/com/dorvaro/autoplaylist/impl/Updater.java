package com.dorvaro.autoplaylist.impl;

import io.reactivex.Completable;

public interface Updater {
    /**
     * Brings the playlists in step with the chosen folders.
     */
    Completable execute();
}
