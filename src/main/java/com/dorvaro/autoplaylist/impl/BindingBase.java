package com.dorvaro.autoplaylist.impl;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * What the app's layout bindings share: a binding is rebound after any of its variables or the
 * LiveData it watches changed.
 */
public abstract class BindingBase extends ViewDataBinding {
    public boolean dirty;

    protected BindingBase(Object bindingComponent, View root) {
        super(bindingComponent, root, 1);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the views from the variables.
     */
    protected abstract void bind();

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            dirty = true;
        }
        return true;
    }
}
