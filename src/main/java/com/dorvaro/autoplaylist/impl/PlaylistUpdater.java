package com.dorvaro.autoplaylist.impl;

import io.reactivex.Completable;

/**
 * Updates the playlists for the chosen folders. Nothing is written while automatic updates are
 * off, after the pass was cancelled, or while the media scanner runs: that pass fails, so the
 * worker retries it.
 */
public final class PlaylistUpdater implements Updater {
    public final PlaylistRepository playlists;
    public final MediaScanner scanner;
    public final ContextDefaults settings;
    public final FolderSource folders;
    public final UpdatePass pass;

    public PlaylistUpdater(PlaylistRepository playlists, MediaScanner scanner, ContextDefaults settings, FolderSource folders, UpdatePass pass) {
        this.playlists = playlists;
        this.scanner = scanner;
        this.settings = settings;
        this.folders = folders;
        this.pass = pass;
    }

    @Override
    public Completable execute() {
        return Completable.fromAction(() -> {
            if (!settings.isAutoUpdate()) {
                throw new IgnorableUpdateException("automatic updates are off");
            }
            if (!pass.isRunning()) {
                throw new IgnorableUpdateException("pass cancelled");
            }
            if (scanner.isScanning()) {
                throw new IllegalStateException("media scanner running");
            }
            playlists.update(folders.getFolderPaths());
        });
    }
}
