package com.dorvaro.autoplaylist.impl;

/**
 * A class that resolves its collaborators from the app-wide container.
 */
public interface DependencyComponent {
    DependencyContainer getContainer();

    final class DefaultImpls {
        public static DependencyContainer getContainer(DependencyComponent component) {
            return DependencyStartup.getContainer();
        }
    }
}
