/*
 * Registers factory definitions, so each lookup builds a new object; the view models get their
 * collaborators from the same scope through get.
 */
package com.dorvaro.autoplaylist.impl;

import com.dorvaro.autoplaylist.domainimpl.autoupdates.UpdaterWorker;

import kotlin.jvm.internal.Reflection;

/**
 * The screens' view models and the update pass's engine and canceller.
 */
public final class FeatureModuleKt {
    public static final Module featureModule = new Module(false, false);

    static {
        featureModule.factory(MainViewModel.class, (scope, it) -> new MainViewModel(get(scope, ServiceCommands.class)));
        featureModule.factory(InfoViewModel.class, (scope, it) -> new InfoViewModel());
        featureModule.factory(FolderListViewModel.class, (scope, it) -> new FolderListViewModel(get(scope, FolderRepository.class), get(scope, ServiceCommands.class), get(scope, AnalyticsTracker.class)));
        // UpdateEngine and Canceller are both served by the UpdatePass that the scope returns;
        // whether they share one instance depends on how UpdatePass is defined.
        featureModule.factory(UpdateEngine.class, (scope, it) -> get(scope, UpdatePass.class));
        featureModule.factory(UpdaterWorker.Canceller.class, (scope, it) -> get(scope, UpdatePass.class));
    }

    public static Module getFeatureModule() {
        return featureModule;
    }

    /**
     * Looks up a type with no qualifier and no parameters.
     */
    public static <T> T get(Scope scope, Class<T> type) {
        return scope.get(Reflection.getOrCreateKotlinClass(type), null, null);
    }
}
