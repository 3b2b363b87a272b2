/*
 * Extends a value sink with a cancellation flag and a listener hook.
 */
package com.dorvaro.autoplaylist.impl;

public interface CancellableTask<T> extends ValueSink<T> {
    void addListener(CancelAction action);

    boolean isCancelled();
}
