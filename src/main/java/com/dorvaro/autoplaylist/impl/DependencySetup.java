package com.dorvaro.autoplaylist.impl;

import java.util.Arrays;

/**
 * What the start declaration configures: the container's logger and its modules.
 */
public final class DependencySetup {
    public final DependencyContainer container = new DependencyContainer();

    public void setLogger(DependencyLogger logger) {
        container.logger = logger;
    }

    public void loadModules(Module... modules) {
        container.loadModules(Arrays.asList(modules));
    }
}
