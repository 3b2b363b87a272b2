/*
 * Turns the MediaScanReceiver component on or off through the package manager, so the system
 * starts or stops delivering broadcasts to it.
 */
package com.dorvaro.autoplaylist.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.dorvaro.autoplaylist.domainimpl.autoupdates.mediascan.MediaScanReceiver;

public final class ReceiverSwitchImpl implements ReceiverSwitch {
    public final Context context;

    public ReceiverSwitchImpl(Context context) {
        this.context = context;
    }

    @Override
    public void setReceiverEnabled(boolean enabled) {
        // DONT_KILL_APP keeps the running process alive while the component state changes.
        context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, MediaScanReceiver.class),
                enabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
