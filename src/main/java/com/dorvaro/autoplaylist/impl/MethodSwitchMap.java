package com.dorvaro.autoplaylist.impl;

/**
 * The case of GeneratedMessageLite.dynamicMethod that each method number (from 1) selects.
 */
public final class MethodSwitchMap {
    public static final int[] ordinals = {1, 2, 3, 4, 5, 6, 7};
}
