/*
 * No-argument function returning ListenableWorker.Result.success(). UpdaterWorker wraps it in
 * FunctionCallable so that a completed update chain becomes a Single holding success.
 */
package com.dorvaro.autoplaylist.domainimpl.autoupdates;

import androidx.work.ListenableWorker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SuccessSupplier extends FunctionReferenceImpl implements Function0 {
    public static final SuccessSupplier INSTANCE = new SuccessSupplier();

    @Override
    public final ListenableWorker.Result invoke() {
        return ListenableWorker.Result.success();
    }


    public SuccessSupplier() {
        // Describes the referenced function as arity 0, owned by ListenableWorker.Result and named
        // success.
        super(0, ListenableWorker.Result.class, "success", "success()Landroidx/work/ListenableWorker$Result;", 0);
    }
}
