package com.dorvaro.autoplaylist.impl;

import android.util.Log;

/**
 * Passes the container's messages at or above its level to the app's Logger.
 */
public final class DependencyLogger {
    public final LogLevel level;

    public DependencyLogger(LogLevel level) {
        this.level = level;
    }

    public void log(LogLevel level, String message) {
        if (level.compareTo(this.level) >= 0) {
            Logger.log(level == LogLevel.ERROR ? Log.ERROR : Log.DEBUG, "[container] " + message, null);
        }
    }
}
