/*
 * Exposes pro-feature state through a static gate. The static isEnabled and isActive read the
 * shared instance, whose get returns the ProFeatureSource from a provider wrapped by
 * ProviderUtils.singleton. The no-argument constructor backs it with a new ProFeatureSourceImpl.
 */
package com.dorvaro.autoplaylist.impl;

import javax.inject.Provider;

public final class AdsFeatureGate implements Provider {
    public final Provider<ProFeatureSource> delegate;

    /**
     * Both static queries go through this field, so reassigning it changes what they report.
     */
    public static AdsFeatureGate instance = new AdsFeatureGate();

    public AdsFeatureGate(Provider<ProFeatureSource> delegate) {
        this.delegate = ProviderUtils.singleton(delegate);
    }

    public static boolean isEnabled() {
        return ((ProFeatureSource)instance.get()).isEnabled();
    }

    public static boolean isActive() {
        return ((ProFeatureSource)instance.get()).isActive();
    }

    @Override
    public final Object get() {
        return (ProFeatureSource)delegate.get();
    }

    public AdsFeatureGate() {
        this(ProviderUtils.providerOf(new ProFeatureSourceImpl()));
    }
}
