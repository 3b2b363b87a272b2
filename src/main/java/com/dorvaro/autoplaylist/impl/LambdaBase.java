package com.dorvaro.autoplaylist.impl;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's base class for function objects, under the name the app's lambdas extend.
 */
public abstract class LambdaBase<R> extends Lambda<R> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
