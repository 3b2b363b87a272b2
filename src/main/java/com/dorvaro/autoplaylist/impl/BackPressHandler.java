/*
 * Single-method callback for a back press that reports a boolean result.
 */
package com.dorvaro.autoplaylist.impl;

public interface BackPressHandler {

    boolean onBackPressed();
}
