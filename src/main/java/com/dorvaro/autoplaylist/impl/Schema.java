/*
 * Per-type message operations, where T is the message class itself.
 */
package com.dorvaro.autoplaylist.impl;

/**
 * Reads, writes, compares and merges messages of one type.
 */
public interface Schema<T> {
    T newInstance();

    int hashCode(T message);

    boolean equals(T message, T other);

    void makeImmutable(T message);

    int getSerializedSize(T message);

    boolean isInitialized(T message);

    void writeTo(T message, Writer writer) throws CodedOutput.ProtobufFieldException;

    void mergeFrom(T message, T other);

    /**
     * Parses the bytes from position up to limit into message, sharing parse state through
     * context.
     */
    void mergeFrom(T message, byte[] data, int position, int limit, ParseContext context) throws InvalidMessageException;
}
