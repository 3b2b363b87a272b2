package com.dorvaro.autoplaylist.impl;

/**
 * Switches the media scan receiver on and off.
 */
public interface ContextService {
    void setReceiverEnabled(boolean enabled);
}
