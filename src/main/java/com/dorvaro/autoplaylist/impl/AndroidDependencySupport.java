package com.dorvaro.autoplaylist.impl;

import android.content.Context;

public final class AndroidDependencySupport {

    /**
     * Makes the given context the container's Context, from which the modules build their
     * services.
     */
    public static DependencySetup androidContext(DependencySetup setup, Context context) {
        Module module = new Module(false, false);
        module.single(Context.class, (scope, it) -> context);
        setup.loadModules(module);
        return setup;
    }
}
