/*
 * Predicate used by onErrorComplete in UpdaterWorker. test is true only for
 * IgnorableUpdateException or a subclass, so those errors end the update as completion while all
 * others pass on.
 */
package com.dorvaro.autoplaylist.domainimpl.autoupdates;

import com.dorvaro.autoplaylist.impl.IgnorableUpdateException;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.functions.Predicate;

public final class ErrorFilter implements Predicate<Throwable> {
    public static final ErrorFilter INSTANCE = new ErrorFilter();

    @Override
    public final boolean test(Throwable t) {
        // A null throwable throws here instead of returning false.
        Intrinsics.checkNotNullParameter(t, "it");
        return t instanceof IgnorableUpdateException;
    }
}
