/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept passes the value on and
 * drops whatever the function returns.
 */
package com.dorvaro.autoplaylist.impl;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

public final class FunctionConsumer<T> implements Consumer<T> {
    public final Function1<T, ?> function;

    public FunctionConsumer(Function1<T, ?> function) {
        this.function = function;
    }

    @Override
    public void accept(T value) {
        function.invoke(value);
    }
}
