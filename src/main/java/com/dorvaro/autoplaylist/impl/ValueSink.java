package com.dorvaro.autoplaylist.impl;

/**
 * Receives a task's value.
 */
public interface ValueSink<T> {
}
