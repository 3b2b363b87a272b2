package com.dorvaro.autoplaylist.impl;

import com.dorvaro.autoplaylist.domainimpl.autoupdates.UpdaterWorker;
import com.dorvaro.autoplaylist.domainimpl.autoupdates.mediascan.MediaScanReceiver;

/**
 * Keeps the automatic passes in line with the settings and runs the passes asked for.
 */
public interface UpdateScheduler extends UpdaterWorker.Scheduler, MediaScanReceiver.Scheduler {
}
