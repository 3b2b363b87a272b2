/*
 * Wraps a backing list that can be frozen. After makeImmutable, set, add and remove throw, as do
 * the AbstractList methods built on them, while get and size still read the backing list.
 * mutableCopy copies the elements into a new, modifiable list.
 */
package com.dorvaro.autoplaylist.impl;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * A repeated field's list; once made immutable any change throws UnsupportedOperationException.
 */
public final class ProtobufList<E> extends AbstractList<E> {
    public final List<E> elements;
    /**
     * Starts true, and nothing sets it back once makeImmutable has cleared it.
     */
    public boolean modifiable = true;

    public ProtobufList(List<E> elements) {
        this.elements = elements;
    }

    public boolean isModifiable() {
        return modifiable;
    }

    public void makeImmutable() {
        modifiable = false;
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public E set(int index, E element) {
        ensureModifiable();
        return elements.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        ensureModifiable();
        elements.add(index, element);
        // add and remove bump modCount, which AbstractList's iterators check to fail fast; set
        // changes no size and leaves it alone.
        modCount++;
    }

    @Override
    public E remove(int index) {
        ensureModifiable();
        modCount++;
        return elements.remove(index);
    }

    private void ensureModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * A modifiable copy with room for twice the elements.
     */
    public ProtobufList<E> mutableCopy() {
        // Example: 7 elements give a capacity of 14, while 3 elements get the floor of 10.
        List<E> copy = new ArrayList<>(Math.max(10, size() * 2));
        copy.addAll(elements);
        return new ProtobufList<>(copy);
    }
}
