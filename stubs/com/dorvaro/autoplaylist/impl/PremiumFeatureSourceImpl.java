package com.dorvaro.autoplaylist.impl;

/**
 * Stand-in for the billing service behind PremiumFeatureGate: no store is reachable here, so the
 * feature is always unpaid.
 */
public final class PremiumFeatureSourceImpl implements PremiumFeatureSource {
    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
