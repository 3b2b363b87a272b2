package com.dorvaro.autoplaylist.impl;

/**
 * From API 24: while automatic updates are on, WorkManager runs a pass every few hours.
 */
public final class JobUpdateScheduler implements UpdateScheduler {
    public final WorkScheduler work;
    public final ContextDefaults settings;

    public JobUpdateScheduler(WorkScheduler work, ContextDefaults settings) {
        this.work = work;
        this.settings = settings;
    }

    @Override
    public void schedule() {
        if (settings.isAutoUpdate()) {
            work.enqueuePeriodic();
        } else {
            work.cancelPeriodic();
        }
    }

    @Override
    public void requestUpdate() {
        work.enqueueUpdate();
    }
}
