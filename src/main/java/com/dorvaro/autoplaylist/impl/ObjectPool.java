/*
 * Fixed-capacity stack pool: release pushes an instance, and acquire pops the one released most
 * recently. When the pool is empty, acquire returns null.
 */
package com.dorvaro.autoplaylist.impl;

import androidx.core.util.Pools;

public class ObjectPool<T> implements Pools.Pool<T> {
    public final Object[] items;
    public int size;

    public ObjectPool(int size) {
        if (size <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.items = new Object[size];
    }

    /**
     * Compares by identity, not equals, and looks only at the filled slots.
     */
    public final boolean contains(T t) {
        for (int i = 0; i < this.size; i++) {
            if (this.items[i] == t) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean release(T instance) {
        // An instance already in the pool throws. When the pool is full, it returns false and
        // drops the instance.
        if (!contains(instance)) {
            int i = this.size;
            Object[] objArr = this.items;
            if (i < objArr.length) {
                objArr[i] = instance;
                this.size = i + 1;
                return true;
            }
            return false;
        }
        throw new IllegalStateException("Already in the pool!");
    }

    @Override
    public T acquire() {
        T t;
        int i = this.size;
        if (i > 0) {
            int i2 = i - 1;
            Object[] objArr = this.items;
            t = (T) objArr[i2];
            // Clears the slot so the pool keeps no reference to the object it hands out.
            objArr[i2] = null;
            this.size = i - 1;
        } else {
            t = null;
        }
        return t;
    }
}
