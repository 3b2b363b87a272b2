package com.dorvaro.autoplaylist.impl;

/**
 * Run when a task is cancelled.
 */
public interface CancelAction {
}
