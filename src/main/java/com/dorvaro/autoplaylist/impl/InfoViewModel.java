/*
 * Turns the info screen's button presses into navigation targets. Back, share and rate each set a
 * shared InfoTarget instance on one OneShotLiveData, which the screen reads through getTargets.
 */
package com.dorvaro.autoplaylist.impl;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class InfoViewModel extends ViewModel {
    public final MutableLiveData<InfoTarget> targets = new OneShotLiveData<>();

    public LiveData<InfoTarget> getTargets() {
        return targets;
    }

    public void onBack() {
        targets.setValue(InfoTarget.Back.INSTANCE);
    }

    public void onShare() {
        targets.setValue(InfoTarget.Share.INSTANCE);
    }

    public void onRate() {
        targets.setValue(InfoTarget.Rate.INSTANCE);
    }
}
