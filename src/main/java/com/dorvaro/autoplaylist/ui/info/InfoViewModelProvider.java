/*
 * Produces the InfoViewModel for an activity by handing the activity, an optional qualifier and
 * parameters, a store producer and an extras producer to ViewModelResolver. InfoActivity invokes
 * it through an unsynchronized lazy, so the first read should come from a single thread.
 */
package com.dorvaro.autoplaylist.ui.info;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import com.dorvaro.autoplaylist.impl.InfoViewModel;
import kotlin.jvm.internal.Lambda;
import com.dorvaro.autoplaylist.impl.Qualifier;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModel;
import com.dorvaro.autoplaylist.impl.ViewModelResolver;

public final class InfoViewModelProvider extends Lambda implements Function0 {
   public final ComponentActivity activity;
   public final Qualifier override;
   public final Function0 parameters;
   /**
    * Supplies the ActivityViewModelProvider; InfoActivity passes an ActivityOwnerProvider here and
    * null for the qualifier, parameters and extras.
    */
   public final Function0 storeProducer;
   public final Function0 extrasProducer;

   public InfoViewModelProvider(ComponentActivity activity, Qualifier override, Function0 parameters, Function0 storeProducer, Function0 extrasProducer) {
      super(0);
      this.activity = activity;
      this.override = override;
      this.parameters = parameters;
      this.storeProducer = storeProducer;
      this.extrasProducer = extrasProducer;
   }

   @Override
   public final ViewModel invoke() {
      // InfoViewModel's class is the type key for the lookup.
      return ViewModelResolver.getViewModel(this.activity, this.override, this.parameters, this.storeProducer, Reflection.getOrCreateKotlinClass(InfoViewModel.class), this.extrasProducer);
   }


}
