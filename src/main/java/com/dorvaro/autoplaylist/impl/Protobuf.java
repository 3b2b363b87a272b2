package com.dorvaro.autoplaylist.impl;

/**
 * The registry of message schemas.
 */
public final class Protobuf {
    public static final Protobuf INSTANCE = new Protobuf();

    public static Protobuf getInstance() {
        return INSTANCE;
    }
}
