package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * ExternalStoragePathExtractor needs only VolumeManager, looked up by type without a qualifier; the
 * instance context is null-checked and otherwise unused.
 */
public final class ProviderWrapperFactory extends Lambda<FilePathExtractor> implements ParametrizedFactory<Scope, InstanceContext, FilePathExtractor> {

    public static final ProviderWrapperFactory INSTANCE = new ProviderWrapperFactory();

    public ProviderWrapperFactory() {
        super(2);
    }

    @Override
    public final FilePathExtractor create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ExternalStoragePathExtractor((VolumeManager) $receiver.get(Reflection.getOrCreateKotlinClass(VolumeManager.class), null, null));
    }
}
