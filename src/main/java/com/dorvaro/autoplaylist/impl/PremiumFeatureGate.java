/*
 * Exposes premium-feature state through a static gate. The static isEnabled and isActive read the
 * shared instance, whose get returns the PremiumFeatureSource from a provider wrapped by
 * ProviderUtils.singleton. The no-argument constructor backs it with a new
 * PremiumFeatureSourceImpl.
 */
package com.dorvaro.autoplaylist.impl;

import javax.inject.Provider;

public final class PremiumFeatureGate implements Provider {
    public final Provider<PremiumFeatureSource> delegate;

    /**
     * Both static queries go through this field, so reassigning it changes what they report.
     */
    public static PremiumFeatureGate instance = new PremiumFeatureGate();

    public PremiumFeatureGate(Provider<PremiumFeatureSource> delegate) {
        this.delegate = ProviderUtils.singleton(delegate);
    }

    public static boolean isEnabled() {
        return ((PremiumFeatureSource)instance.get()).isEnabled();
    }

    public static boolean isActive() {
        return ((PremiumFeatureSource)instance.get()).isActive();
    }

    @Override
    public final Object get() {
        return (PremiumFeatureSource)delegate.get();
    }

    public PremiumFeatureGate() {
        this(ProviderUtils.providerOf(new PremiumFeatureSourceImpl()));
    }
}
