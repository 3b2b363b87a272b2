/*
 * Holds two integer codes, set to 1 and 2 in a static initializer.
 */
package com.dorvaro.autoplaylist.impl;

public final class Constants {
    public static final int CODE_ONE;
    public static final int CODE_TWO;

    static {
        CODE_ONE = 1;
        CODE_TWO = 2;
    }
}
