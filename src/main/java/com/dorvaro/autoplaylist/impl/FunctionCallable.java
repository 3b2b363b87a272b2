/*
 * Adapts a Kotlin no-argument function to java.util.concurrent.Callable, and call returns the
 * function's result unchanged.
 */
package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;

public final class FunctionCallable<T> implements Callable<T> {
    public final Function0<T> function;

    public FunctionCallable(Function0<T> function) {
        this.function = function;
    }

    @Override
    public T call() {
        return function.invoke();
    }
}
