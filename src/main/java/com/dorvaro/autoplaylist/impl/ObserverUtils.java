/*
 * Adapts a Kotlin function to a LiveData Observer, observed for as long as the owner's lifecycle
 * allows.
 */
package com.dorvaro.autoplaylist.impl;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

public final class ObserverUtils {

    public static <T> void observe(LiveData<T> data, LifecycleOwner owner, Function1<? super T, ?> onChanged) {
        data.observe(owner, onChanged::invoke);
    }
}
