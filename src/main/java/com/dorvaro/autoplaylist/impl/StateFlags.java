/*
 * Read-only view of four independent boolean state flags.
 */
package com.dorvaro.autoplaylist.impl;

public interface StateFlags {

    boolean isVisible();

    boolean isEnabled();

    boolean isActive();

    boolean isChecked();
}
