package com.dorvaro.autoplaylist.impl;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The main screen: its navigation and the automatic-update switch. Opening it arms the automatic
 * updates the settings ask for, and it tells once of a volume the app cannot use.
 */
public final class MainViewModel extends ViewModel {
    public final ServiceCommands commands;
    public final MutableLiveData<MainTarget> targets = new OneShotLiveData<>();
    public final MutableLiveData<Boolean> autoUpdate;

    public MainViewModel(ServiceCommands commands) {
        this.commands = commands;
        this.autoUpdate = new MutableLiveData<>(commands.isAutoUpdate());
        commands.setAutoUpdate(commands.isAutoUpdate());
        if (commands.isInternalOnly()) {
            targets.setValue(MainTarget.InternalOnly.INSTANCE);
        }
    }

    public LiveData<MainTarget> getTargets() {
        return targets;
    }

    public LiveData<Boolean> getAutoUpdate() {
        return autoUpdate;
    }

    public void onFoldersClick() {
        targets.setValue(MainTarget.Folders.INSTANCE);
    }

    public void onInfoClick() {
        targets.setValue(MainTarget.Info.INSTANCE);
    }

    public void onMusicPlayerClick() {
        targets.setValue(MainTarget.MusicPlayer.INSTANCE);
    }

    public void onAutoUpdateChanged(boolean enabled) {
        commands.setAutoUpdate(enabled);
        autoUpdate.setValue(enabled);
    }

    public void onInternalOnlyAlertDismissed() {
        commands.onInternalOnlySeen();
    }
}
