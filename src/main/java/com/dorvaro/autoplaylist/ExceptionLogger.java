/*
 * Global RxJava error handler, installed at startup through INSTANCE. Each Throwable it receives
 * is written to Logger.error and then recorded through Crashlytics.getInstance().recordException,
 * in that order.
 */
package com.dorvaro.autoplaylist;

import com.dorvaro.autoplaylist.impl.Crashlytics;
import com.dorvaro.autoplaylist.impl.Logger;
import io.reactivex.functions.Consumer;

public final class ExceptionLogger implements Consumer<Throwable> {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();

    @Override
    public final void accept(Throwable t) {
        Logger.error(t);
        Crashlytics.getInstance().recordException(t);
    }
}
