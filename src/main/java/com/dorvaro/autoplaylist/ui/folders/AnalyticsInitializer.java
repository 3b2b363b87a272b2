package com.dorvaro.autoplaylist.ui.folders;

import android.content.ComponentCallbacks;

import com.dorvaro.autoplaylist.impl.AnalyticsTracker;
import com.dorvaro.autoplaylist.impl.ComponentCallbackExtKt;
import com.dorvaro.autoplaylist.impl.Function0;
import com.dorvaro.autoplaylist.impl.LambdaBase;
import com.dorvaro.autoplaylist.impl.Qualifier;
import com.dorvaro.autoplaylist.impl.Reflection;

public final class AnalyticsInitializer extends LambdaBase implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).c().i().g(Reflection.b(AnalyticsTracker.class), this.qualifier, this.parameters);
    }

    public AnalyticsInitializer(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.callbacks = componentCallbacks;
        this.qualifier = qualifier;
        this.parameters = function0;
    }

}
