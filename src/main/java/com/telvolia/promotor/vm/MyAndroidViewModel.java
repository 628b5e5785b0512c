/*
 * Base for view models that need the Application: it gives subclasses a shared PrefsHelper handle
 * and a lazily created busy flag that starts at false, which MainVM passes to its repository
 * calls.
 */
package com.telvolia.promotor.vm;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.util.PrefsHelper;

public class MyAndroidViewModel extends AndroidViewModel {
    private MutableLiveData<Boolean> busy;
    public PrefsHelper prefs = PrefsHelper.getInstance();
    public MyAndroidViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getBusy() {
        if (busy == null) {
            busy = new MutableLiveData<>();
            busy.setValue(false);
        }
        return busy;
    }
}
