/*
 * Binding for a layout with no variables: setVariable refuses every id by returning false, and
 * bind has nothing to update.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout init_activity, which binds no variable.
 */
public class InitActivityBindingImpl extends BindingBase {

    public InitActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void bind() {
    }
}
