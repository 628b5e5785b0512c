/*
 * Backs the main screen: it starts the version check and the schedule sync through
 * AppVersionRepository, both sharing the inherited busy flag, and exposes lazily created holders
 * that the screen observes. The current user and the rotating ad are read back from preferences
 * under the ui and RotateAdv keys rather than fetched.
 */
package com.telvolia.promotor.vm;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.util.DateUtil;
import com.telvolia.promotor.R;
import com.telvolia.promotor.inspect.AppVersionRepository;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;

import java.util.List;

public class MainVM extends MyAndroidViewModel
{
    private Context context;
    private RotateAdv rotateAdv = null;
    private MutableLiveData<AppVersion> appVersion;
    private MutableLiveData<UserInfo> userInfo;
    private MutableLiveData<InspectTaskSchedule> currentTask;
    private MutableLiveData<List<InspectTaskSchedule>>  tasks;
    public MainVM(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();

    }

    public void checkVersion() {
        AppVersionRepository.getInstance().loadVersion(getBusy(), context.getResources().getString(R.string.AppId), getAppVersion());
    }

    /**
     * Asks for a window from today to three days later, with both ends formatted with DATE_FORMAT;
     * if from is the 10th, to is the 13th.
     */
    public void syncTasks() {
        String from = DateUtil.formatCurrentTime(DateUtil.DATE_FORMAT);
        String to = DateUtil.addDays(from, 3, DateUtil.DATE_FORMAT);
        AppVersionRepository.getInstance().loadScheduleByDates(getBusy(), from, to, getTasks());
    }

    public MutableLiveData<AppVersion> getAppVersion() {
        if (appVersion == null) {
            appVersion = new MutableLiveData<>();
        }
        return appVersion;
    }

    public MutableLiveData<InspectTaskSchedule> getCurrentTask() {
        if (currentTask == null) {
            currentTask = new MutableLiveData<>();
        }
        return currentTask;
    }

    public MutableLiveData<List<InspectTaskSchedule>> getTasks(){
        if (tasks == null) {
            tasks =  new MutableLiveData<>();
        }
        return tasks;
    }

    /**
     * Parsed once and cached; when parsing yields null, the field stays null and the next call
     * parses again.
     */
    public RotateAdv getRotateAdv() {
        if (rotateAdv == null) {
            rotateAdv = new Gson().fromJson(prefs.getString("RotateAdv"), RotateAdv.class);
        }
        return rotateAdv;
    }

    /**
     * Seeded once from the ui entry that LoginVM.saveUserInfo writes; later preference changes do
     * not reach this holder.
     */
    public MutableLiveData<UserInfo> getUserInfo() {
        if (userInfo == null) {
            userInfo = new MutableLiveData<>();
            userInfo.setValue((UserInfo)prefs.get("ui"));
        }
        return userInfo;
    }
}
