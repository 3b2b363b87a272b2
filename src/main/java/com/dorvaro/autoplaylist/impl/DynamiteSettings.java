/*
 * Exposes one yes-or-no setting, isRemoteDynamiteAllowed.
 */
package com.dorvaro.autoplaylist.impl;

public interface DynamiteSettings {
    boolean isRemoteDynamiteAllowed();
}
