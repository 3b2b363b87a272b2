package com.dorvaro.autoplaylist.impl;

import android.util.Log;

/**
 * Stand-in for the crash-reporting service: no such service here, so each line and exception it
 * is given goes to the Android log under the tag "Crashlytics".
 */
public final class Crashlytics {
    public static final String TAG = "Crashlytics";
    public static final Crashlytics INSTANCE = new Crashlytics();

    public static Crashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void recordException(Throwable t) {
        Log.e(TAG, "exception", t);
    }
}
