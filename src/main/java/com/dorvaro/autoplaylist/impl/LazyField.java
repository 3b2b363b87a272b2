package com.dorvaro.autoplaylist.impl;

import com.google.protobuf.ByteString;

/**
 * An extension message kept in its serialized form.
 */
public final class LazyField {
    public final ByteString bytes;

    public LazyField(ByteString bytes) {
        this.bytes = bytes;
    }

    public ByteString toByteString() {
        return bytes;
    }
}
