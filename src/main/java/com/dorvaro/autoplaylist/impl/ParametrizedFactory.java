package com.dorvaro.autoplaylist.impl;

/**
 * Makes a definition's instance from the scope it is resolved in.
 */
public interface ParametrizedFactory<S, C, T> {
    T create(S scope, C context);
}
