/*
 * A read-only map entry that pairs a field set key with a LazyField. getValue returns the field's
 * serialized ByteString, not a parsed message. setValue always throws
 * UnsupportedOperationException.
 */
package com.dorvaro.autoplaylist.impl;

import java.util.Map;

/**
 * A field set entry whose value is kept serialized.
 */
public final class LazyEntry<K> implements Map.Entry<K, Object> {
    public final K key;
    public final LazyField field;

    public LazyEntry(K key, LazyField field) {
        this.key = key;
        this.field = field;
    }

    public LazyField getField() {
        return field;
    }

    @Override
    public K getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return field.toByteString();
    }

    @Override
    public Object setValue(Object value) {
        throw new UnsupportedOperationException();
    }
}
