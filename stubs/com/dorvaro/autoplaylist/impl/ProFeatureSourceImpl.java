package com.dorvaro.autoplaylist.impl;

/**
 * Stand-in for the billing service behind AdsFeatureGate: no store is reachable here, so the
 * feature is always unpaid.
 */
public final class ProFeatureSourceImpl implements ProFeatureSource {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
