package com.dorvaro.autoplaylist.impl;

/**
 * Single definitions are created once and shared; Factory definitions on every lookup.
 */
public enum Kind {
    Single,
    Factory
}
