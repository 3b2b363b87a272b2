package com.dorvaro.autoplaylist.impl;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

public final class EventObserverKt {

    /**
     * Hands each event's content to onEvent once, however often the data is observed again.
     */
    public static <T> void observe(LiveData<UiState<T>> data, LifecycleOwner owner, Function1<? super T, ?> onEvent) {
        data.observe(owner, event -> {
            T content = event != null ? event.getContentIfNotHandled() : null;
            if (content != null) {
                onEvent.invoke(content);
            }
        });
    }
}
