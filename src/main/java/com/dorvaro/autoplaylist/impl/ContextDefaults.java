/*
 * Reads and writes two boolean settings: the auto-update switch and an internal-only-seen flag
 * that callers can only set.
 */
package com.dorvaro.autoplaylist.impl;

/**
 * The app's settings.
 */
public interface ContextDefaults {
    boolean isAutoUpdate();

    void setAutoUpdate(boolean enabled);

    boolean isInternalOnlySeen();

    void setInternalOnlySeen();
}
