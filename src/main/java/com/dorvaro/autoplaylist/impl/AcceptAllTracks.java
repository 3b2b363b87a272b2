/*
 * Supplies a shared one-argument Kotlin function that accepts every track: invoke casts its
 * argument to TrackInfo, and accept rejects a null track but otherwise always returns true.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AcceptAllTracks extends Lambda implements Function1 {
    public static final AcceptAllTracks INSTANCE = new AcceptAllTracks();

    @Override
    public Object invoke(Object obj) {
        return accept((TrackInfo) obj);
    }

    public AcceptAllTracks() {
        super(1);
    }

    public final boolean accept(TrackInfo it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }
}
