/*
 * Lazily resolves the FolderListViewModel for an activity: invoke hands the stored activity,
 * qualifier and producer functions, along with the view model's Kotlin class, to
 * ViewModelResolver.getViewModel. FoldersActivity wraps it in a Lazy, so the lookup runs on first
 * getViewModel.
 */
package com.dorvaro.autoplaylist.ui.folders;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import com.dorvaro.autoplaylist.impl.FolderListViewModel;
import kotlin.jvm.internal.Lambda;
import com.dorvaro.autoplaylist.impl.Qualifier;
import kotlin.jvm.internal.Reflection;
import androidx.lifecycle.ViewModel;
import com.dorvaro.autoplaylist.impl.ViewModelResolver;

public final class ViewModelInitializer extends Lambda implements Function0 {

    public final ComponentActivity activity;
    public final Qualifier qualifier;
    public final Function0 factoryProducer;
    public final Function0 extrasProducer;
    public final Function0 storeProducer;

    @Override
    public final ViewModel invoke() {
        // The class is fixed to FolderListViewModel, whatever the producers supply.
        return ViewModelResolver.getViewModel(this.activity, this.qualifier, this.factoryProducer, this.extrasProducer, Reflection.getOrCreateKotlinClass(FolderListViewModel.class), this.storeProducer);
    }

    public ViewModelInitializer(ComponentActivity componentActivity, Qualifier qualifier, Function0 function0, Function0 function02, Function0 function03) {
        super(0);
        this.activity = componentActivity;
        this.qualifier = qualifier;
        this.factoryProducer = function0;
        this.extrasProducer = function02;
        this.storeProducer = function03;
    }
}
