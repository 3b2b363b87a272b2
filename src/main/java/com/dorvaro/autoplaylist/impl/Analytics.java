/*
 * Static helpers that pass an event name, with optional key-value parameters, to an
 * AnalyticsTracker.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class Analytics {

    public static void track(AnalyticsTracker tracker, String event) {
        tracker.track(event);
    }

    public static void logEvent(AnalyticsTracker tracker, String event, Pair<String, ?>... params) {
        tracker.track(event, params);
    }

    public static void logClick(AnalyticsTracker tracker, String button) {
        // A click goes out as event "click" with one parameter pairing "button" with the given
        // name.
        tracker.track("click", TuplesKt.to("button", button));
    }
}
