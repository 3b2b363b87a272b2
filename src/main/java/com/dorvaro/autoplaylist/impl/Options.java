/*
 * Holds a definition's two fixed flags: created at start and allowed to override.
 */
package com.dorvaro.autoplaylist.impl;

public final class Options {
    public final boolean createdAtStart;
    public final boolean override;

    public Options(boolean createdAtStart, boolean override) {
        this.createdAtStart = createdAtStart;
        this.override = override;
    }
}
