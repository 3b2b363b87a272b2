/*
 * Supplies, on demand, the ActivityViewModelProvider for the wrapped activity; InfoActivity passes
 * it as the store producer of its lazily resolved InfoViewModel.
 */
package com.dorvaro.autoplaylist.ui.info;

import androidx.activity.ComponentActivity;

import com.dorvaro.autoplaylist.impl.ActivityViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerProvider extends Lambda<ActivityViewModelProvider> implements Function0<ActivityViewModelProvider> {
   public final ComponentActivity activity;

   public ActivityOwnerProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final ActivityViewModelProvider invoke() {
      ActivityViewModelProvider.Companion companion = ActivityViewModelProvider.Companion;
      ComponentActivity where = this.activity;
      // The one activity fills both arguments of Companion.of.
      return companion.of(where, where);
   }


}
