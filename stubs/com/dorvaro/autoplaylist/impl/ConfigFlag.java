package com.dorvaro.autoplaylist.impl;

import android.net.Uri;

/**
 * Stand-in for the remote config service: a named flag under a config URI. No config service
 * serves this app, so a flag keeps its default.
 */
public final class ConfigFlag<T> {
    public final Uri configUri;
    public final String name;
    public final T defaultValue;

    public ConfigFlag(Uri configUri, String name, T defaultValue) {
        this.configUri = configUri;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public T getValue() {
        return defaultValue;
    }
}
