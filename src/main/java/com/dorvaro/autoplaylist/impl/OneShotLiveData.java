package com.dorvaro.autoplaylist.impl;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * LiveData that delivers each value it is set to once, as a UiState event: an observer added
 * later, e.g. by a recreated screen, does not get it again.
 */
public final class OneShotLiveData<T> extends MutableLiveData<T> {
    public UiState<T> event;

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, value -> {
            T content = event.getContentIfNotHandled();
            if (content != null) {
                observer.onChanged(content);
            }
        });
    }

    @Override
    public void setValue(T value) {
        event = new UiState<>(value);
        super.setValue(value);
    }
}
