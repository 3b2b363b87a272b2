package com.dorvaro.autoplaylist.impl;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * The fields of a message that its schema does not know, by tag (field number and wire type) in
 * the order read. The shared default instance is empty and immutable.
 */
public final class UnknownFieldSet {
    public static final UnknownFieldSet DEFAULT = new UnknownFieldSet();
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();
    public boolean mutable = true;

    static {
        DEFAULT.makeImmutable();
    }

    public static UnknownFieldSet getDefaultInstance() {
        return DEFAULT;
    }

    public static UnknownFieldSet create() {
        return new UnknownFieldSet();
    }

    public void addField(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }

    public void makeImmutable() {
        mutable = false;
    }

    /**
     * The size of the length-delimited fields written as MessageSet items.
     */
    public int getSerializedSizeAsMessageSet() {
        int size = 0;
        for (int i = 0; i < tags.size(); i++) {
            size += itemSize(tags.get(i) >>> 3, (ByteString) values.get(i));
        }
        return size;
    }

    /**
     * Each field as a MessageSet item named by its field number.
     */
    public void writeAsMessageSetTo(Writer writer) throws CodedOutput.ProtobufFieldException {
        for (int i = 0; i < tags.size(); i++) {
            writer.writeMessageSetItem(tags.get(i) >>> 3, values.get(i));
        }
    }

    /**
     * The bytes of one item: group start and end tags, the type id (field 2) and the message (field
     * 3), each tag one byte.
     */
    public static int itemSize(int typeId, ByteString message) {
        return 2 + 1 + varintSize(typeId) + 1 + varintSize(message.size()) + message.size();
    }

    public static int varintSize(int value) {
        int size = 1;
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UnknownFieldSet && tags.equals(((UnknownFieldSet) other).tags) && values.equals(((UnknownFieldSet) other).values);
    }

    @Override
    public int hashCode() {
        return 31 * tags.hashCode() + values.hashCode();
    }
}
