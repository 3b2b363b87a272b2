package com.dorvaro.autoplaylist.impl;

public final class UnitHelperKt {

    /**
     * Takes a when-branch's result so that every branch must give one.
     */
    public static <T> T consume(T value) {
        return value;
    }
}
