/*
 * Supplies the ActivityViewModelProvider for FoldersActivity's view model lookup, built through
 * ActivityViewModelProvider.Companion.of from the stored activity.
 */
package com.dorvaro.autoplaylist.ui.folders;

import androidx.activity.ComponentActivity;

import com.dorvaro.autoplaylist.impl.ActivityViewModelProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScopeInitializer extends Lambda<ActivityViewModelProvider> implements Function0<ActivityViewModelProvider> {
    public final ComponentActivity activity;

    public ScopeInitializer(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ActivityViewModelProvider invoke() {
        ActivityViewModelProvider.Companion companion = ActivityViewModelProvider.Companion;
        ComponentActivity activity2 = this.activity;
        // The same activity is passed as both arguments.
        return companion.of(activity2, activity2);
    }
}
