/*
 * Wraps one ViewModelStore taken from a ViewModelStoreOwner; Companion.of builds the wrapper and
 * getStore hands the same store back.
 */
package com.dorvaro.autoplaylist.impl;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;

/**
 * The owner of a screen's view models: they live in its store.
 */
public final class ActivityViewModelProvider {
    public static final Companion Companion = new Companion();
    public final ViewModelStore store;

    public ActivityViewModelProvider(ViewModelStore store) {
        this.store = store;
    }

    public ViewModelStore getStore() {
        return store;
    }

    public static final class Companion {
        public ActivityViewModelProvider of(ViewModelStoreOwner storeOwner, SavedStateRegistryOwner stateRegistryOwner) {
            // The owner's store is fetched once, when of is called, and kept in the final field.
            return new ActivityViewModelProvider(storeOwner.getViewModelStore());
        }
    }
}
