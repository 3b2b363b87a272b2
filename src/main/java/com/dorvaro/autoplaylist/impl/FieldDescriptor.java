/*
 * Immutable value holding an extension's field number, field type and repetition flags;
 * FieldSet.getMessageSetSerializedSize reads the number when it sizes each item.
 */
package com.dorvaro.autoplaylist.impl;

/**
 * An extension field: its number, type and whether it repeats, packed or not.
 */
public final class FieldDescriptor {
    public final int number;
    public final FieldType liteType;
    public final boolean repeated;
    public final boolean packed;

    /**
     * No checks are made; the number and the flags are stored as given.
     */
    public FieldDescriptor(int number, FieldType liteType, boolean repeated, boolean packed) {
        this.number = number;
        this.liteType = liteType;
        this.repeated = repeated;
        this.packed = packed;
    }

    public int getNumber() {
        return number;
    }

    public FieldType getLiteType() {
        return liteType;
    }

    public boolean isRepeated() {
        return repeated;
    }

    public boolean isPacked() {
        return packed;
    }
}
