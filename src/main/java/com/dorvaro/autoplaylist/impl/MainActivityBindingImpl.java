/*
 * Connects the main layout's switch and buttons to a MainViewModel. Setting the model, directly or
 * through setVariable with the viewModel id, invalidates the binding, so bind runs again: it
 * copies the model's auto-update value into the switch and routes the switch and the clicks to the
 * model.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorvaro.autoplaylist.BR;

public class MainActivityBindingImpl extends MainBinding {

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setViewModel(MainViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the caller this binding does not hold that variable, and the value
        // is left untouched.
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((MainViewModel) value);
        return true;
    }

    @Override
    protected void bind() {
        MainViewModel model = viewModel;
        updateLiveDataRegistration(0, model != null ? model.getAutoUpdate() : null);
        if (model != null) {
            SwitcherBindingsKt.setCheckedSilently(autoUpdateSwitch, model.getAutoUpdate().getValue());
            SwitcherBindingsKt.bindCheckedListener(autoUpdateSwitch, model::onAutoUpdateChanged);
        }
        // With no model, each listener is set to null rather than left pointing at an earlier
        // model.
        foldersButton.setOnClickListener(model == null ? null : view -> model.onFoldersClick());
        musicPlayerButton.setOnClickListener(model == null ? null : view -> model.onMusicPlayerClick());
        infoButton.setOnClickListener(model == null ? null : view -> model.onInfoClick());
    }
}
