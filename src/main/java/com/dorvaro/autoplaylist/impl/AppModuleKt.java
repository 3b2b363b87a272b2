/*
 * Holds the one app module built from AppModuleConfig's registrations, created once in the static
 * initializer.
 */
package com.dorvaro.autoplaylist.impl;

public final class AppModuleKt {

    public static final Module appModule = ModuleKt.module$default(false, false, AppModuleConfig.INSTANCE, 3, null);

    public static final Module getAppModule() {
        return appModule;
    }
}
