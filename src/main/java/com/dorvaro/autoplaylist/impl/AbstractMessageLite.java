package com.dorvaro.autoplaylist.impl;

import java.util.List;

public final class AbstractMessageLite {

    /**
     * Appends the values in order; a null value throws NullPointerException and adds nothing
     * after it.
     */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            if (value == null) {
                throw new NullPointerException("Element at index " + list.size() + " is null.");
            }
            list.add(value);
        }
    }
}
