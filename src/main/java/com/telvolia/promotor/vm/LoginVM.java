/*
 * Backs the login screen: it holds the typed account and password, checks them, and hands requests
 * to AppRepository, whose results come back through lazily created LiveData holders that the
 * screen observes. All repository calls share one loading flag, so one busy state covers the
 * version check, login, download URL and module load. The constructor refills the form from the
 * preference keys that saveUserInfo writes after a login, so the last credentials reappear on the
 * next start.
 */
package com.telvolia.promotor.vm;

import app.data.local.store.LocalStore;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.threading.ThreadPool;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.R;
import com.telvolia.promotor.inspect.AppRepository;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;

public class LoginVM extends AndroidViewModel
{
    private Context context;
    private MutableLiveData<Boolean> loading;
    private MutableLiveData<Boolean> keysExchanged;
    private MutableLiveData<Boolean> modulesLoaded;
    private MutableLiveData<RotateAdv> rotateAdv;
    private MutableLiveData<UserInfo> userInfo;
    private MutableLiveData<AppVersion> appVersion;
    private String account;
    private String password;

    public void loadAppVersion()
    {
        AppRepository.getInstance().loadAppVersion(getLoading(), context.getResources().getString(R.string.AppId), this.getAppVersion());
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Validation stops at the first empty field, so an empty account hides any password error, and
     * null counts as empty. When both fields are set, it clears the stored AuthKey and only starts
     * the version check; login is a separate call.
     */
    public void submit(){
        if (TextUtils.isEmpty(account)) {
            ToastUtils.show("账户不能为空");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("密码不能为空");
            return;
        }

        PrefsHelper.getInstance().remove("AuthKey");
        loadAppVersion();
    }

    public MutableLiveData<AppVersion> getAppVersion() {
        if (appVersion == null) {
            appVersion = new MutableLiveData<>();
        }
        return appVersion;
    }

    /**
     * The three Boolean holders start at false rather than with no value. LiveData.setValue must
     * run on the main thread, so the first call to each of these getters has to happen there.
     */
    public MutableLiveData<Boolean> getKeysExchanged() {
        if(keysExchanged == null) {
            keysExchanged = new MutableLiveData<>();
            keysExchanged.setValue(false);
        }
        return keysExchanged;
    }

    public MutableLiveData<Boolean> getModulesLoaded() {
        if (modulesLoaded == null) {
            modulesLoaded = new MutableLiveData<>();
            modulesLoaded.setValue(false);
        }
        return modulesLoaded;
    }

    public String getPassword() {
        return password;
    }

    public MutableLiveData<RotateAdv> getRotateAdv() {
        if (rotateAdv == null) {
            rotateAdv = new MutableLiveData<>();
        }
        return rotateAdv;
    }

    /**
     * Values that saveUserInfo saved under N and P prefill the fields here.
     */
    public LoginVM(@NonNull Application application) {
        super(application);
        context = application.getApplicationContext();
        account = PrefsHelper.getInstance().getString("N");
        password = PrefsHelper.getInstance().getString("P");
    }

    public MutableLiveData<Boolean> getLoading() {
        if (loading == null) {
            loading = new MutableLiveData<>();
            loading.setValue(false);
        }
        return loading;
    }

    public MutableLiveData<UserInfo> getUserInfo() {
        if (userInfo == null) {
            userInfo = new MutableLiveData<>();
        }
        return userInfo;
    }

    public String getAccount() {
        return account;
    }

    public void loadRotateAdv() {
        AppRepository.getInstance().loadRotateAdv(getLoading(), context.getResources().getString(R.string.AppId), getRotateAdv());
    }

    /**
     * Sends the installed version code as a string, the app id, the device id and the current
     * fields; the reply goes to userInfo.
     */
    public void login() {
        AppRepository.getInstance().login(getLoading(), String.valueOf(CharsetUtils.getPackageInfo(context).versionCode), context.getResources().getString(R.string.AppId), CharsetUtils.getDeviceId(context), account, password, getUserInfo());
    }

    /**
     * The result is posted to the keysExchanged holder rather than to a holder of its own.
     */
    public void loadDownloadUrl(String fileId) {
        AppRepository.getInstance().loadDownloadUrl(getLoading(), fileId, getKeysExchanged());
    }

    public void loadModules(int menuId) {
        AppRepository.getInstance().loadModules(getLoading(), menuId, getModulesLoaded());
    }

    /**
     * Stores the user under ui at once and drops sly and LastUpdateTime. Then, on a pool thread,
     * it clears and re-inits LocalStore, writes ui, N and P again, and asks for modules with menu
     * id 0, whose outcome goes to modulesLoaded.
     */
    public void saveUserInfo(UserInfo userInfo) {
        PrefsHelper.getInstance().remove("sly");
        PrefsHelper.getInstance().remove("LastUpdateTime");
        PrefsHelper.getInstance().put("ui", userInfo);
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                LocalStore.getInstance().clear();
                LocalStore.getInstance().init();
                PrefsHelper.getInstance().put("ui", userInfo);
                PrefsHelper.getInstance().put( "N", getAccount());
                PrefsHelper.getInstance().put( "P", getPassword());
                loadModules(0);
            }
        });
    }
}
