package com.dorvaro.autoplaylist.impl;

import com.dorvaro.autoplaylist.domainimpl.autoupdates.UpdaterWorker;

/**
 * Whether an update pass is running: the worker's engine starts a pass, its canceller ends it
 * (again and again if need be), and the updater writes only inside a running pass.
 */
public interface UpdatePass extends UpdateEngine, UpdaterWorker.Canceller {
    boolean isRunning();
}
