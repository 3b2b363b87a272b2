/*
 * A Logger tree that forwards INFO and higher messages to Crashlytics as log lines and records any
 * attached throwable as an exception.
 */
package com.dorvaro.autoplaylist.impl;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class CrashlyticsLogTree extends Logger.Tree {

    @Override // com.dorvaro.autoplaylist.impl.Logger.Tree
    public void log(int level, String tag, String msg, Throwable t) {
        Intrinsics.checkNotNullParameter(msg, "message");

        // Formats tag, level in parentheses, then message; for example, tag Sync at INFO gives
        // "Sync (4) done".
        Crashlytics.getInstance().log(tag + " (" + level + ") " + msg);
        if (t != null) {
            Crashlytics.getInstance().recordException(t);
        }
    }

    @Override // com.dorvaro.autoplaylist.impl.Logger.Tree
    public boolean isLoggable(int level) {
        // Only INFO and higher levels reach this tree.
        return level >= Log.INFO;
    }
}
