package com.dorvaro.autoplaylist.impl;

/**
 * Ends an update pass early without it counting as a failure.
 */
public final class IgnorableUpdateException extends RuntimeException {
    public IgnorableUpdateException(String message) {
        super(message);
    }
}
