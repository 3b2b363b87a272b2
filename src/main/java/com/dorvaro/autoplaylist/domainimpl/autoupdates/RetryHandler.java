/*
 * Function that logs one Throwable through Logger.error. UpdaterWorker runs it on errors that
 * survive the filter, before the work result becomes a retry. invoke casts its argument to
 * Throwable and returns Unit.
 */
package com.dorvaro.autoplaylist.domainimpl.autoupdates;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import com.dorvaro.autoplaylist.impl.Logger;
import kotlin.Unit;

public final class RetryHandler extends FunctionReferenceImpl implements Function1 {
    public static final RetryHandler INSTANCE = new RetryHandler();

    @Override
    public Object invoke(Object value) {
        this.logError((Throwable)value);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable error) {
        Logger.error(error);
    }

    public RetryHandler() {
        // The arguments describe the referenced function: arity 1, owner Logger, name error and
        // its signature.
        super(1, Logger.class, "error", "error(Ljava/lang/Throwable;)V", 0);
    }
}
