/*
 * Looks up the main layout's auto-update switch and three buttons once, in the constructor. It
 * also holds the view model that the subclass binds to them, and the subclass decides what
 * setViewModel does.
 */
package com.dorvaro.autoplaylist.impl;

import android.view.View;
import android.widget.Button;

import com.bitvale.switcher.SwitcherX;
import com.dorvaro.autoplaylist.R;

/**
 * Binding of layout main_activity.
 */
public abstract class MainBinding extends BindingBase {
    public final SwitcherX autoUpdateSwitch;
    public final Button foldersButton;
    public final Button musicPlayerButton;
    public final Button infoButton;
    public MainViewModel viewModel;

    protected MainBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null when the root lacks the id, and the final field then stays null.
        autoUpdateSwitch = root.findViewById(R.id.auto_update_switch);
        foldersButton = root.findViewById(R.id.folders_button);
        musicPlayerButton = root.findViewById(R.id.music_player_button);
        infoButton = root.findViewById(R.id.info_button);
    }

    public abstract void setViewModel(MainViewModel viewModel);
}
