package com.dorvaro.autoplaylist.impl;

import javax.inject.Provider;

public final class ProviderUtils {

    /**
     * Asks the delegate once, on the first get, and keeps its answer.
     */
    public static <T> Provider<T> singleton(Provider<T> delegate) {
        return new Provider<T>() {
            T value;

            @Override
            public synchronized T get() {
                if (value == null) {
                    value = delegate.get();
                }
                return value;
            }
        };
    }

    public static <T> Provider<T> providerOf(T value) {
        return () -> value;
    }
}
