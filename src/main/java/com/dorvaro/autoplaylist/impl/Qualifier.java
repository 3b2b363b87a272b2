package com.dorvaro.autoplaylist.impl;

/**
 * Names a scope or a definition of the dependency container; compared by identity.
 */
public final class Qualifier {
    public static final Qualifier ROOT = new Qualifier();
}
