package com.dorvaro.autoplaylist.domainimpl.autoupdates.mediascan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvaro.autoplaylist.impl.DependencyComponent;
import com.dorvaro.autoplaylist.impl.DependencyContainer;

import kotlin.jvm.internal.Reflection;

/**
 * Asks for an update pass when the media scanner has finished. Enabled only while the legacy
 * scheduler keeps automatic updates on.
 */
public final class MediaScanReceiver extends BroadcastReceiver implements DependencyComponent {

    @Override
    public DependencyContainer getContainer() {
        return DependencyComponent.DefaultImpls.getContainer(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_MEDIA_SCANNER_FINISHED.equals(intent.getAction())) {
            Scheduler scheduler = getContainer().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Scheduler.class), null, null);
            scheduler.requestUpdate();
        }
    }

    public interface Scheduler {
        void requestUpdate();
    }
}
