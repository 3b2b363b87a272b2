package com.dorvaro.autoplaylist.impl;

import androidx.lifecycle.MutableLiveData;

public final class ViewModelUtils {

    /**
     * Starts an event stream with no event pending.
     */
    public static <T> void initState(MutableLiveData<UiState<T>> state) {
        state.setValue(null);
    }
}
