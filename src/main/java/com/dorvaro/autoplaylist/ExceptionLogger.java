package com.dorvaro.autoplaylist;

import com.dorvaro.autoplaylist.impl.CrashReporter;
import com.dorvaro.autoplaylist.impl.Logger;
import com.dorvaro.autoplaylist.impl.ValueConsumer;

/**
 * Sends each error to both the log and the crash reporter. It holds no state, so the single
 * INSTANCE is shared.
 */
public final class ExceptionLogger<T> implements ValueConsumer<Throwable> {
    public static final ExceptionLogger INSTANCE = new ExceptionLogger();

    @Override
    public final void accept(Throwable t) {
        Logger.error(t);
        CrashReporter.getInstance().recordException(t);
    }
}
