package com.dorvaro.autoplaylist.impl;

/**
 * Takes a message's output.
 */
public interface Writer {
    /**
     * One MessageSet item: the type id and the message, as a ByteString.
     */
    void writeMessageSetItem(int typeId, Object value) throws CodedOutput.ProtobufFieldException;
}
