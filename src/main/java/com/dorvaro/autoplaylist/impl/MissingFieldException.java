/*
 * Unchecked error for a message lacking required fields; its text is fixed and does not depend on
 * the given message.
 */
package com.dorvaro.autoplaylist.impl;

public final class MissingFieldException extends RuntimeException {
    public MissingFieldException(MessageLite message) {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }
}
