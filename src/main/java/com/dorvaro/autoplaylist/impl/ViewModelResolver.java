/*
 * Resolves a view model scoped to an activity. The root scope comes from the container reached
 * through the activity, and the store comes from the owner producer. ViewModelProvider returns the
 * store's existing instance for the type's Java class, or asks the factory to make one.
 */
package com.dorvaro.autoplaylist.impl;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class ViewModelResolver {

    /**
     * Gives the owner's view model of the type, made by the container's definition when the store
     * holds none yet.
     */
    public static ViewModel getViewModel(ComponentActivity activity, Qualifier qualifier, Function0 parameters, Function0 ownerProducer, KClass type, Function0 extrasProducer) {
        Scope scope = KoinAccess.getKoin(activity).getScopeRegistry().getRootScope();
        ActivityViewModelProvider owner = (ActivityViewModelProvider) ownerProducer.invoke();
        // The factory ignores modelClass and always resolves the given type, qualifier and
        // parameters from the root scope.
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) scope.get(type, qualifier, parameters);
            }
        };
        return new ViewModelProvider(owner.getStore(), factory).get((Class<ViewModel>) JvmClassMappingKt.getJavaClass(type));
    }
}
