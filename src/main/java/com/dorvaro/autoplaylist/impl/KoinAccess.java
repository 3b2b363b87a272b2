package com.dorvaro.autoplaylist.impl;

import android.content.ComponentCallbacks;

/**
 * Gives Android components the app-wide container.
 */
public final class KoinAccess {

    public static DependencyContainer getKoin(ComponentCallbacks component) {
        return DependencyStartup.getContainer();
    }
}
