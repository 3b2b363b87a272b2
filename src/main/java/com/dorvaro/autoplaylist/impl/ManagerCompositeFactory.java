/*
 * Assembles the Updater as a PlaylistUpdater from five collaborators resolved by class from the
 * calling scope. It is the only factory here that needs UpdatePass, MediaScanner or FolderSource.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ManagerCompositeFactory extends Lambda<Updater> implements ParametrizedFactory<Scope, InstanceContext, Updater> {

    public static final ManagerCompositeFactory INSTANCE = new ManagerCompositeFactory();

    public ManagerCompositeFactory() {
        super(2);
    }

    @Override
    public final Updater create(Scope $receiver, InstanceContext it) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        Intrinsics.checkNotNullParameter(it, "it");
        // Argument order must follow PlaylistUpdater's constructor: repository, scanner, defaults,
        // folder source, update pass. Each lookup passes null for the other two get arguments.
        return new PlaylistUpdater((PlaylistRepository) $receiver.get(Reflection.getOrCreateKotlinClass(PlaylistRepository.class), null, null), (MediaScanner) $receiver.get(Reflection.getOrCreateKotlinClass(MediaScanner.class), null, null), (ContextDefaults) $receiver.get(Reflection.getOrCreateKotlinClass(ContextDefaults.class), null, null), (FolderSource) $receiver.get(Reflection.getOrCreateKotlinClass(FolderSource.class), null, null), (UpdatePass) $receiver.get(Reflection.getOrCreateKotlinClass(UpdatePass.class), null, null));
    }
}
