/*
 * Binds the info screen. The view model and app info are stored by their setters or through
 * setVariable, and each store calls invalidateAll. bind then fills the label and version texts
 * from the app info and hooks the share, rate and back buttons to the view model.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dorvaro.autoplaylist.BR;

public class InfoActivityBindingImpl extends InfoBinding {

    public InfoActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }

    @Override
    public void setViewModel(InfoViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == BR.viewModel) {
            setViewModel((InfoViewModel) value);
        } else if (variableId == BR.appInfo) {
            setAppInfo((AppInfo) value);
        } else {
            // Any other id is refused and nothing is stored.
            return false;
        }
        return true;
    }

    @Override
    protected void bind() {
        InfoViewModel model = viewModel;
        // Missing app info sets both texts to null instead of leaving older values shown.
        appLabel.setText(appInfo != null ? appInfo.getLabel() : null);
        appVersion.setText(appInfo != null ? appInfo.getVersion() : null);
        // Without a model, all three button listeners are cleared, so the buttons do nothing.
        shareButton.setOnClickListener(model == null ? null : view -> model.onShare());
        rateButton.setOnClickListener(model == null ? null : view -> model.onRate());
        backButton.setOnClickListener(model == null ? null : view -> model.onBack());
    }
}
