/*
 * Signals bytes that cannot be parsed as a message. truncatedMessage builds the one for input that
 * ends in the middle of a field.
 */
package com.dorvaro.autoplaylist.impl;

import java.io.IOException;

/**
 * The data is not a valid message.
 */
public final class InvalidMessageException extends IOException {
    public InvalidMessageException(String message) {
        super(message);
    }

    public static InvalidMessageException truncatedMessage() {
        return new InvalidMessageException("While parsing a protocol message, the input ended unexpectedly in the middle of a field.");
    }
}
