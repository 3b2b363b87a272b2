package com.dorvaro.autoplaylist.impl;

/**
 * A one-shot event: its content is handed out once.
 */
public final class UiState<T> {
    public final T content;
    public boolean handled;

    public UiState(T content) {
        this.content = content;
    }

    public synchronized T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }
}
