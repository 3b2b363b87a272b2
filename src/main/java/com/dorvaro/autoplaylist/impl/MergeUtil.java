/*
 * Merges one message's unknown fields and extensions into another through the schemas handed in.
 */
package com.dorvaro.autoplaylist.impl;

public final class MergeUtil {

    public static <T, B> void mergeUnknownFields(UnknownFieldSchema<T, B> schema, Object message, Object other) {
        schema.setToMessage(message, schema.merge(schema.getFromMessage(message), schema.getFromMessage(other)));
    }

    public static <T> void mergeExtensions(ExtensionSchema<T> schema, Object message, Object other) {
        FieldSet<T> others = schema.getExtensions(other);
        // When other has no extensions, the mutable extensions of message are never fetched.
        if (!others.isEmpty()) {
            schema.getMutableExtensions(message).mergeFrom(others);
        }
    }
}
