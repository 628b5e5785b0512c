/*
 * Gives view models that need no Application the same busy flag and preferences handle as
 * MyAndroidViewModel.
 */
package com.telvolia.promotor.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.telvolia.mcsappframework.util.PrefsHelper;

public class MyViewModel extends ViewModel {
    private MutableLiveData<Boolean> busy;
    public PrefsHelper prefs = PrefsHelper.getInstance();

    public MutableLiveData<Boolean> getBusy() {
        if (busy == null) {
            busy = new MutableLiveData<>();
            busy.setValue(false);
        }
        return busy;
    }

}
