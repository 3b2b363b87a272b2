package com.dorvaro.autoplaylist.impl;

import com.google.protobuf.ByteString;

/**
 * Reads protocol buffer wire format from a byte array. Each method returns the position after what
 * it read; data that ends inside a value throws InvalidMessageException.truncatedMessage().
 */
public final class BinaryReader {

    /**
     * A varint of up to 32 bits, left in context.tag.
     */
    public static int readVarint(byte[] data, int position, ParseContext context) throws InvalidMessageException {
        int value = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (position >= data.length) {
                throw InvalidMessageException.truncatedMessage();
            }
            byte b = data[position++];
            if (shift < 32) {
                value |= (b & 0x7F) << shift;
            }
            if (b >= 0) {
                context.tag = value;
                return position;
            }
        }
        throw new InvalidMessageException("Malformed varint.");
    }

    /**
     * A length-delimited value, left in context.object as a ByteString.
     */
    public static int readBytes(byte[] data, int position, ParseContext context) throws InvalidMessageException {
        position = readVarint(data, position, context);
        int length = context.tag;
        if (length < 0) {
            throw new InvalidMessageException("Negative length.");
        }
        if (length > data.length - position) {
            throw InvalidMessageException.truncatedMessage();
        }
        context.object = ByteString.copyFrom(data, position, length);
        return position + length;
    }

    /**
     * A length-delimited field, added to the unknown fields under its tag.
     */
    public static int readUnknownField(int tag, byte[] data, int position, int limit, UnknownFieldSet unknownFields, ParseContext context) throws InvalidMessageException {
        position = readBytes(data, position, context);
        unknownFields.addField(tag, context.object);
        return position;
    }

    /**
     * Passes over a field's value; a group is passed over up to its end tag.
     */
    public static int skipField(int tag, byte[] data, int position, int limit, ParseContext context) throws InvalidMessageException {
        switch (tag & 7) {
            case 0:
                return readVarint(data, position, context);
            case 1:
                return position + 8;
            case 2:
                position = readVarint(data, position, context);
                return position + context.tag;
            case 3:
                int endTag = (tag & ~7) | 4;
                while (position < limit) {
                    position = readVarint(data, position, context);
                    if (context.tag == endTag) {
                        return position;
                    }
                    position = skipField(context.tag, data, position, limit, context);
                }
                throw InvalidMessageException.truncatedMessage();
            case 5:
                return position + 4;
            default:
                throw new InvalidMessageException("Invalid wire type in tag " + tag + ".");
        }
    }
}
