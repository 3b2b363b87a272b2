/*
 * Reads both values from the package manager on every call; nothing is cached.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app's label and version name as the package manager has them.
 */
public final class PackageAppInfo implements AppInfo {
    public final Context context;

    public PackageAppInfo(Context context) {
        this.context = context;
    }

    @Override
    public String getLabel() {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    @Override
    public String getVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The lookup is for the app's own package, so the checked exception is rethrown
            // unchecked instead of being handled.
            throw new IllegalStateException(e);
        }
    }
}
