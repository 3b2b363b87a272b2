/*
 * Holds the views and variables of the info screen's layout. The constructor looks up the label
 * view, the version view and the three buttons by id, once. The view model and app info stay null
 * until the abstract setters store them.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorvaro.autoplaylist.R;

/**
 * Binding of layout info_activity.
 */
public abstract class InfoBinding extends BindingBase {
    public final TextView appLabel;
    public final TextView appVersion;
    public final Button shareButton;
    public final Button rateButton;
    public final Button backButton;
    public InfoViewModel viewModel;
    public AppInfo appInfo;

    protected InfoBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        appLabel = root.findViewById(R.id.app_label);
        appVersion = root.findViewById(R.id.app_version);
        shareButton = root.findViewById(R.id.share_button);
        rateButton = root.findViewById(R.id.rate_button);
        backButton = root.findViewById(R.id.back_button);
    }

    public abstract void setViewModel(InfoViewModel viewModel);

    public abstract void setAppInfo(AppInfo appInfo);
}
