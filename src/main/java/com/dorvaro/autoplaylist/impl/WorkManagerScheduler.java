/*
 * Queues update passes with WorkManager under two unique names: a one-off pass that replaces any
 * pending one, and a six-hour periodic pass that cancelPeriodic removes by the same name.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.dorvaro.autoplaylist.domainimpl.autoupdates.UpdaterWorker;

import java.util.concurrent.TimeUnit;

public final class WorkManagerScheduler implements WorkScheduler {
    /**
     * Also the name that tests query to see whether a pass was asked for.
     */
    public static final String UPDATE = "update";
    public static final String PERIODIC = "auto_update";
    public final Context context;

    public WorkManagerScheduler(Context context) {
        this.context = context;
    }

    @Override
    public void enqueueUpdate() {
        WorkManager.getInstance(context).enqueueUniqueWork(UPDATE, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(UpdaterWorker.class));
    }

    @Override
    public void enqueuePeriodic() {
        // KEEP leaves an already planned periodic pass untouched, so calling this on each start
        // does not restart its six-hour count.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(PERIODIC, ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(UpdaterWorker.class, 6, TimeUnit.HOURS).build());
    }

    @Override
    public void cancelPeriodic() {
        WorkManager.getInstance(context).cancelUniqueWork(PERIODIC);
    }
}
