/*
 * Reports whether a premium feature is enabled and whether it is active.
 */
package com.dorvaro.autoplaylist.impl;

public interface PremiumFeatureSource {
    boolean isEnabled();

    boolean isActive();
}
