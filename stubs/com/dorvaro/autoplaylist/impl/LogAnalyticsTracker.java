package com.dorvaro.autoplaylist.impl;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import kotlin.Pair;

import java.util.Arrays;

/**
 * Stand-in for the analytics service behind AnalyticsTracker: no such service here, so events and
 * screen views go to the Android log under the tag "Analytics".
 */
public final class LogAnalyticsTracker implements AnalyticsTracker {
    public static final String TAG = "Analytics";

    public LogAnalyticsTracker(Context context) {
    }

    @Override
    public void track(String event, Pair<String, ?>... params) {
        Log.i(TAG, event + " " + Arrays.toString(params));
    }

    @Override
    public void trackScreen(Activity activity, String screen) {
        Log.i(TAG, "screen " + screen);
    }
}
