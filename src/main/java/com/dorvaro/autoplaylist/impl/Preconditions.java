/*
 * Static guards that throw on bad input and otherwise return the value they checked, so a check
 * can sit inside an assignment or argument.
 */
package com.dorvaro.autoplaylist.impl;

import java.util.Objects;

public final class Preconditions {

    /**
     * Zero passes; only negative values throw, and the exception carries no message.
     */
    public static int checkNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Throws a NullPointerException without a message.
     */
    public static <T> T checkNotNull(T value) {
        Objects.requireNonNull(value);
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            // String.valueOf turns a null message into the text "null" instead of failing.
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
