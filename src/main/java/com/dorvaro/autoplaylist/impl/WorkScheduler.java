package com.dorvaro.autoplaylist.impl;

/**
 * Runs update passes through WorkManager.
 */
public interface WorkScheduler {
    /**
     * A pass as soon as possible, replacing one that waits.
     */
    void enqueueUpdate();

    /**
     * A pass every few hours, kept if already planned.
     */
    void enqueuePeriodic();

    void cancelPeriodic();
}
