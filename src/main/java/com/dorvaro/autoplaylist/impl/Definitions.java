package com.dorvaro.autoplaylist.impl;

/**
 * Holder object of the definition helpers; modules reach it through INSTANCE.
 */
public final class Definitions {
    public static final Definitions INSTANCE = new Definitions();
}
