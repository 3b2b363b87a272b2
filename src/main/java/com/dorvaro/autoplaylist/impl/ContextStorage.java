package com.dorvaro.autoplaylist.impl;

/**
 * The device's storage as the app sees it.
 */
public interface ContextStorage {
    /**
     * True where a volume holds music the app cannot use.
     */
    boolean hasUnusableVolume();
}
