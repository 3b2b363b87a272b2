/*
 * A volatile flag that update's Completable sets when it is subscribed, not when update is called,
 * and that cancel clears.
 */
package com.dorvaro.autoplaylist.impl;

import io.reactivex.Completable;

public final class UpdatePassImpl implements UpdatePass {
    public volatile boolean running;

    @Override
    public Completable update() {
        return Completable.fromAction(() -> running = true);
    }

    @Override
    public void cancel() {
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
