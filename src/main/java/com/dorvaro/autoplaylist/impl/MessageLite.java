package com.dorvaro.autoplaylist.impl;

/**
 * A protocol message.
 */
public interface MessageLite {
    Builder newBuilderForType();

    interface Builder {
        /**
         * The message built so far, without the check for required fields.
         */
        MessageLite buildPartial();
    }
}
