package com.dorvaro.autoplaylist.impl;

/**
 * How a message type keeps its unknown fields (T) and their builder (B); the caller of a schema
 * hands it in.
 */
public abstract class UnknownFieldSchema<T, B> {
    public abstract T getFromMessage(Object message);

    public abstract void setToMessage(Object message, T fields);

    /**
     * The fields of both, those of other after those of message.
     */
    public abstract T merge(T message, T other);

    public abstract void makeImmutable(Object message);

    public abstract int getSerializedSizeAsMessageSet(T fields);

    public abstract void writeAsMessageSetTo(T fields, Writer writer) throws CodedOutput.ProtobufFieldException;
}
