/*
 * Keeps both settings under boolean keys in the private "settings" preferences file; each read
 * falls back to its default when the key is absent.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings kept in the app's shared preferences; automatic updates are on by default.
 */
public final class ContextDefaultsImpl implements ContextDefaults {
    public final SharedPreferences preferences;

    public ContextDefaultsImpl(Context context) {
        this.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    @Override
    public boolean isAutoUpdate() {
        return preferences.getBoolean("auto_update", true);
    }

    @Override
    public void setAutoUpdate(boolean enabled) {
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a following isAutoUpdate already sees the new value.
        preferences.edit().putBoolean("auto_update", enabled).apply();
    }

    @Override
    public boolean isInternalOnlySeen() {
        // False until setInternalOnlySeen stores true; nothing in this class sets it back to
        // false.
        return preferences.getBoolean("internal_only_seen", false);
    }

    @Override
    public void setInternalOnlySeen() {
        preferences.edit().putBoolean("internal_only_seen", true).apply();
    }
}
