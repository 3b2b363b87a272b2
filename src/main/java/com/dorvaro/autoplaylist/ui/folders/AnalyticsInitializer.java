/*
 * Lazily supplies the AnalyticsTracker: when invoked, it asks the Koin container reached from the
 * stored ComponentCallbacks for the tracker in its root scope, passing the stored qualifier and
 * parameters, both null in FoldersActivity.
 */
package com.dorvaro.autoplaylist.ui.folders;

import android.content.ComponentCallbacks;

import com.dorvaro.autoplaylist.impl.AnalyticsTracker;
import com.dorvaro.autoplaylist.impl.KoinAccess;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dorvaro.autoplaylist.impl.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        // Resolved anew on each invoke; the caching comes from the Lazy that wraps this object.
        return KoinAccess.getKoin(this.callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
    }

    public AnalyticsInitializer(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

}
