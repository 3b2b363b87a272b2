package com.dorvaro.autoplaylist.impl;

import androidx.lifecycle.MutableLiveData;

public final class FlowCollector {

    /**
     * Emits the value as a new one-shot event.
     */
    public static <T> void setValue(MutableLiveData<UiState<T>> state, T value) {
        state.setValue(new UiState<>(value));
    }
}
