package com.dorvaro.autoplaylist.impl;

import com.google.protobuf.ByteString;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A message's extensions: each field's value is the extension message as a ByteString, or a
 * LazyField. Once immutable, any change throws UnsupportedOperationException.
 */
public final class FieldSet<T> implements Iterable<Map.Entry<T, Object>> {
    public static final FieldSet<Object> EMPTY = new FieldSet<>();
    public final Map<T, Object> fields = new LinkedHashMap<>();
    public boolean immutable;

    static {
        EMPTY.makeImmutable();
    }

    public static <T> FieldSet<T> emptySet() {
        return (FieldSet<T>) EMPTY;
    }

    public void setField(T descriptor, Object value) {
        ensureMutable();
        fields.put(descriptor, value);
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    public boolean isImmutable() {
        return immutable;
    }

    public void makeImmutable() {
        immutable = true;
    }

    /**
     * A mutable copy.
     */
    @Override
    public FieldSet<T> clone() {
        FieldSet<T> copy = new FieldSet<>();
        copy.fields.putAll(fields);
        return copy;
    }

    /**
     * The other set's fields replace those of the same descriptor.
     */
    public void mergeFrom(FieldSet<T> other) {
        ensureMutable();
        fields.putAll(other.fields);
    }

    /**
     * False where a value is a message missing required fields.
     */
    public boolean isInitialized() {
        for (Object value : fields.values()) {
            if (value instanceof GeneratedMessageLite && !((GeneratedMessageLite<?, ?>) value).isInitialized()) {
                return false;
            }
        }
        return true;
    }

    /**
     * The size of the fields written as MessageSet items.
     */
    public int getMessageSetSerializedSize() {
        int size = 0;
        for (Map.Entry<T, Object> entry : this) {
            size += UnknownFieldSet.itemSize(((FieldDescriptor) entry.getKey()).getNumber(), (ByteString) entry.getValue());
        }
        return size;
    }

    /**
     * The entries in insertion order; a LazyField value comes as a LazyEntry.
     */
    @Override
    public Iterator<Map.Entry<T, Object>> iterator() {
        List<Map.Entry<T, Object>> entries = new ArrayList<>();
        for (Map.Entry<T, Object> entry : fields.entrySet()) {
            entries.add(entry.getValue() instanceof LazyField
                    ? new LazyEntry<>(entry.getKey(), (LazyField) entry.getValue())
                    : new AbstractMap.SimpleImmutableEntry<>(entry));
        }
        return entries.iterator();
    }

    private void ensureMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FieldSet && fields.equals(((FieldSet<?>) other).fields);
    }

    @Override
    public int hashCode() {
        return fields.hashCode();
    }
}
