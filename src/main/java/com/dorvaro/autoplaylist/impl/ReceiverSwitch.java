package com.dorvaro.autoplaylist.impl;

/**
 * Switches the media scan receiver on and off.
 */
public interface ReceiverSwitch {
    void setReceiverEnabled(boolean enabled);
}
