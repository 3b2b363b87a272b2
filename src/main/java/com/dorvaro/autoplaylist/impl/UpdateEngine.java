package com.dorvaro.autoplaylist.impl;

import io.reactivex.Completable;

public interface UpdateEngine {
    /**
     * Starts an update pass.
     */
    Completable update();
}
