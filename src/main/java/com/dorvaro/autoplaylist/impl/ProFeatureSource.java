/*
 * Reports whether a pro feature is enabled and whether it is active.
 */
package com.dorvaro.autoplaylist.impl;

public interface ProFeatureSource {
    boolean isEnabled();

    boolean isActive();
}
