/*
 * Callback that receives a checked state as a boolean.
 */
package com.dorvaro.autoplaylist.impl;

public interface CheckedListener {
    void onCheckedChange(boolean checked);
}
