/*
 * Defines singles for the ContentResolver and the StorageManager, both derived from the Context
 * that androidContext registers in the container.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.os.storage.StorageManager;

import kotlin.jvm.internal.Reflection;

/**
 * The platform services the app's definitions are built from.
 */
public final class CoreModuleKt {
    public static final Module coreModule = new Module(false, false);

    static {
        // Resolved through the scope when first requested, so the Context definition must be
        // loaded into the same container by then.
        coreModule.single(ContentResolver.class, (scope, it) -> context(scope).getContentResolver());
        coreModule.single(StorageManager.class, (scope, it) -> (StorageManager) context(scope).getSystemService(Context.STORAGE_SERVICE));
    }

    public static Module getCoreModule() {
        return coreModule;
    }

    /**
     * Looks up the Context with no qualifier and no parameters.
     */
    public static Context context(Scope scope) {
        return scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
    }
}
