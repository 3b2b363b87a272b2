/*
 * Resolves the AnalyticsTracker from the dependency container when invoked; MainActivity holds it
 * in a synchronized lazy, so the lookup happens on first use and the resolved tracker is reused
 * for later screen, event and click logging.
 */
package com.dorvaro.autoplaylist.ui.main;

import android.content.ComponentCallbacks;

import com.dorvaro.autoplaylist.impl.AnalyticsTracker;
import kotlin.jvm.functions.Function0;
import com.dorvaro.autoplaylist.impl.KoinAccess;
import kotlin.jvm.internal.Lambda;
import com.dorvaro.autoplaylist.impl.Qualifier;
import kotlin.jvm.internal.Reflection;

public final class MainTrackerProvider extends Lambda implements Function0 {
   public final ComponentCallbacks callbacks;
   public final Qualifier override;
   public final Function0 parameters;

   public MainTrackerProvider(ComponentCallbacks callbacks, Qualifier override, Function0 parameters) {
      super(0);
      this.callbacks = callbacks;
      this.override = override;
      this.parameters = parameters;
   }

   @Override
   public final Object invoke() {
      // Root-scope lookup keyed by the AnalyticsTracker class, with qualifier and parameters
      // passed through as given.
      return KoinAccess.getKoin(this.callbacks).getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.override, this.parameters);
   }

}
