/*
 * Supplies the AnalyticsTracker that UpdaterWorker uses for its auto_update event. Each worker
 * makes one with itself as owner and null qualifier and parameters, held in a synchronized lazy.
 * The tracker is therefore resolved only when the chain is first subscribed. invoke asks the owner
 * for the container and resolves AnalyticsTracker from the root scope.
 */
package com.dorvaro.autoplaylist.domainimpl.autoupdates;

import com.dorvaro.autoplaylist.impl.AnalyticsTracker;
import com.dorvaro.autoplaylist.impl.DependencyComponent;
import com.dorvaro.autoplaylist.impl.DependencyContainer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.dorvaro.autoplaylist.impl.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class TrackerFactory extends Lambda implements Function0 {
    public final DependencyComponent owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    // Resolves the instance from the root scope of the dependency container.
    @Override
    public final Object invoke() {
        DependencyContainer container = this.owner.getContainer();
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;

        // The value comes back as Object; getTracker casts it.
        Object result = container.getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);

        return result;
    }

    /**
     * The owner must not be null, since invoke calls getContainer on it.
     */
    public TrackerFactory(DependencyComponent owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
