package com.dorvaro.autoplaylist.impl;

import java.io.IOException;

public final class CodedOutput {

    /**
     * A field could not be written.
     */
    public static final class ProtobufFieldException extends IOException {
        public ProtobufFieldException(String message) {
            super(message);
        }
    }
}
