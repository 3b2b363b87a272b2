package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.functions.Function1;

/**
 * Starts the app-wide container. Starting again, as each new Application does, replaces it.
 */
public final class DependencyStartup {
    public static volatile DependencyContainer container;

    /**
     * Mask bit 1 leaves the setup at its default, a new one.
     */
    public static DependencySetup start(DependencySetup setup, Function1 declaration, int mask, Object marker) {
        if ((mask & 1) != 0) {
            setup = new DependencySetup();
        }
        declaration.invoke(setup);
        container = setup.container;
        return setup;
    }

    public static DependencyContainer getContainer() {
        DependencyContainer started = container;
        if (started == null) {
            throw new IllegalStateException("The dependency container has not been started");
        }
        return started;
    }
}
