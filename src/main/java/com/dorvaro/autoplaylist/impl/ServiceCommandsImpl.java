/*
 * Carries out screen commands. A refresh enqueues update work. Changing auto-update stores the
 * flag, asks the scheduler to schedule again and records an analytics event. The internal-only
 * notice holds only until it is marked seen, and only while storage reports an unusable volume.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.TuplesKt;

public final class ServiceCommandsImpl implements ServiceCommands {
    public final ContextDefaults settings;
    public final WorkScheduler work;
    public final ContextStorage storage;
    public final UpdateScheduler scheduler;
    public final AnalyticsTracker tracker;

    public ServiceCommandsImpl(ContextDefaults settings, WorkScheduler work, ContextStorage storage, UpdateScheduler scheduler, AnalyticsTracker tracker) {
        this.settings = settings;
        this.work = work;
        this.storage = storage;
        this.scheduler = scheduler;
        this.tracker = tracker;
    }

    @Override
    public void refresh() {
        work.enqueueUpdate();
    }

    @Override
    public boolean isAutoUpdate() {
        return settings.isAutoUpdate();
    }

    @Override
    public void setAutoUpdate(boolean enabled) {
        settings.setAutoUpdate(enabled);
        scheduler.schedule();
        tracker.track("auto_update_setting", TuplesKt.to("enabled", enabled));
    }

    @Override
    public boolean isInternalOnly() {
        // The seen flag is checked first, so storage is not queried once the notice has been seen.
        return !settings.isInternalOnlySeen() && storage.hasUnusableVolume();
    }

    @Override
    public void onInternalOnlySeen() {
        settings.setInternalOnlySeen();
    }
}
