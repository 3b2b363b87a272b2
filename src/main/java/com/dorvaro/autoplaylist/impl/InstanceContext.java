package com.dorvaro.autoplaylist.impl;

/**
 * Parameters handed to a definition when an instance is made; lookups without parameters get EMPTY.
 */
public final class InstanceContext {
    public static final InstanceContext EMPTY = new InstanceContext();
}
