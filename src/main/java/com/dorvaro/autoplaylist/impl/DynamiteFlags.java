/*
 * Builds measurement config flags for one package in a static initializer, keeping only the
 * remote-dynamite flag in a field. The settings method reports that flag's value.
 */
package com.dorvaro.autoplaylist.impl;

public final class DynamiteFlags implements DynamiteSettings {
    public static final ConfigFlag<Boolean> allowRemoteDynamite;

    static {
        ConfigFlagFactory factory = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement"));
        allowRemoteDynamite = factory.createBoolean("measurement.sdk.dynamite.allow_remote_dynamite3", true);
        factory.createBoolean("measurement.collection.init_params_control_enabled", true);
        factory.createBoolean("measurement.sdk.dynamite.use_dynamite3", true);
        factory.createLong("measurement.id.sdk.dynamite.use_dynamite", 0L);
    }

    @Override
    public final boolean isRemoteDynamiteAllowed() {
        // Unboxes the flag's current value; the default given at creation is true.
        return allowRemoteDynamite.getValue().booleanValue();
    }
}
