package com.dorvaro.autoplaylist.impl;

/**
 * Below API 24: while automatic updates are on, the media scan receiver asks for a pass whenever
 * the media scanner finishes.
 */
public final class LegacyUpdateScheduler implements UpdateScheduler {
    public final WorkScheduler work;
    public final ContextDefaults settings;
    public final ReceiverSwitch receiver;

    public LegacyUpdateScheduler(WorkScheduler work, ContextDefaults settings, ReceiverSwitch receiver) {
        this.work = work;
        this.settings = settings;
        this.receiver = receiver;
    }

    @Override
    public void schedule() {
        receiver.setReceiverEnabled(settings.isAutoUpdate());
    }

    @Override
    public void requestUpdate() {
        work.enqueueUpdate();
    }
}
