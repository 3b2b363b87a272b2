package com.dorvaro.autoplaylist.impl;

import android.os.storage.StorageManager;

/**
 * Adapts the platform StorageManager taken from the scope into the StorageAccess type returned.
 * StorageAccess is also requested by ProviderWrapper and CompositeService.
 */
public final class StorageManagerFactory extends LambdaBase<StorageAccess> implements ParametrizedFactory<Scope, InstanceContext, StorageAccess> {

    public static final StorageManagerFactory INSTANCE = new StorageManagerFactory();

    public StorageManagerFactory() {
        super(2);
    }

    @Override
    public final StorageAccess create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new StorageAccessImpl((StorageManager) $receiver.get(Reflection.getOrCreateKotlinClass(StorageManager.class), null, null));
    }
}
