package com.dorvaro.autoplaylist.impl;

/**
 * Reads messages of one type.
 */
public interface Parser<T> {
}
