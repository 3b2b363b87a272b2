package com.dorvaro.autoplaylist.impl;

/**
 * What the screens ask of the automatic updates.
 */
public interface ServiceCommands {
    /**
     * Asks for a pass now, e.g. after the folders changed.
     */
    void refresh();

    boolean isAutoUpdate();

    void setAutoUpdate(boolean enabled);

    /**
     * True once, until seen, where the device has a volume the app cannot use.
     */
    boolean isInternalOnly();

    void onInternalOnlySeen();
}
