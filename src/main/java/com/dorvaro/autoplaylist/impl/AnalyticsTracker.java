/*
 * Receives named events with key-value parameters, and screen views tied to an Activity.
 */
package com.dorvaro.autoplaylist.impl;

import android.app.Activity;

import kotlin.Pair;

public interface AnalyticsTracker {
    void track(String event, Pair<String, ?>... params);

    void trackScreen(Activity activity, String screen);
}
