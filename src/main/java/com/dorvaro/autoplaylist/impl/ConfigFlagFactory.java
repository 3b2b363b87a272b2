/*
 * Builds boolean and long ConfigFlag instances that share this factory's config URI, and adds each
 * one to the static registered list before returning it.
 */
package com.dorvaro.autoplaylist.impl;

import android.net.Uri;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates flags under one config URI and registers each of them.
 */
public final class ConfigFlagFactory {
    /**
     * Shared by every factory; the copy-on-write list lets readers iterate while flags are added
     * on other threads. Names are not checked, so creating the same flag twice registers two
     * entries.
     */
    public static final List<ConfigFlag<?>> registered = new CopyOnWriteArrayList<>();
    public final Uri configUri;

    public ConfigFlagFactory(Uri configUri) {
        this.configUri = configUri;
    }

    public ConfigFlag<Boolean> createBoolean(String name, boolean defaultValue) {
        return register(new ConfigFlag<>(configUri, name, defaultValue));
    }

    public ConfigFlag<Long> createLong(String name, long defaultValue) {
        return register(new ConfigFlag<>(configUri, name, defaultValue));
    }

    private <T> ConfigFlag<T> register(ConfigFlag<T> flag) {
        registered.add(flag);
        return flag;
    }
}
