/*
 * Wraps the user and advertising endpoints in one lazily created shared object, turning each
 * asynchronous reply into updates of LiveData objects the caller passes in. Most methods raise
 * showLoading, send one request, then on success lower the flag and publish to apply, or on
 * failure toast the server message and lower the flag while apply keeps its value. Two chains run
 * through it: loadDownloadUrl continues into exchangeAesKey, which installs a decrypted AES key
 * and IV in AesHelper, and login encrypts the password with AesHelper before continuing into
 * loadUser.
 */
package com.telvolia.promotor.inspect;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.crypto.AesHelper;
import com.telvolia.mcsappframework.crypto.RsaHelper;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.util.CharsetUtils;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.mcsappframework.util.ToastUtils;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.api.AdvApi;
import com.telvolia.promotor.api.UserApi;
import com.telvolia.promotor.model.AppModule;
import com.telvolia.promotor.model.ExtParams;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.network.ResultCallback;

import java.security.PrivateKey;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AppRepository {
    /**
     * Set once by getInstance and shared by every caller afterwards.
     */
    private static AppRepository instance;

    /**
     * The null check is repeated inside the class lock so two threads arriving together on the
     * first call create only one instance; later calls skip the lock.
     */
    public static AppRepository getInstance() {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Both callbacks use setValue, so they must run on the main thread; a failure leaves apply
     * holding its previous user.
     */
    public void loadUser(MutableLiveData<Boolean> showLoading, MutableLiveData<UserInfo> apply) {
        showLoading.setValue(true);
        UserApi.getInstance().loadCurrentUser(0, new ResultCallback<UserInfo>() {
            @Override
            public void onSuccess(int code, UserInfo data, String message, int count) {
                showLoading.setValue(false);
                apply.setValue(data);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                ToastUtils.show(message);
                showLoading.setValue(false);
            }
        });
    }

    /**
     * On success this chains into exchangeAesKey, so the loading flag is not cleared here; the key
     * exchange completes apply. The reply's message, not its data, is stored both in
     * preferences and in MCApplication.downloadUrl.
     */
    public void loadDownloadUrl(MutableLiveData<Boolean> showLoading, String fileId, MutableLiveData<Boolean> apply) {
        showLoading.setValue(true);
        UserApi.getInstance().loadAttachmentUrl(0, fileId, new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data, String message, int count) {
                // The preference and the static field get the same string, so readers of either
                // see one URL.
                PrefsHelper.getInstance().put("DownLoadUrl", message);
                MCApplication.downloadUrl = message;
                // The flag stays raised; exchangeAesKey takes over the same showLoading and apply
                // objects.
                exchangeAesKey(showLoading, apply);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                ToastUtils.show(message);
                // A failure here ends the chain before any key exchange starts.
                showLoading.setValue(false);
            }
        });
    }

    /**
     * Raises the flag with postValue, unlike most methods here, while the callbacks use setValue.
     */
    public void loadRotateAdv(MutableLiveData<Boolean> showLoading, String pageCode, MutableLiveData<RotateAdv> apply) {
        showLoading.postValue(true);
        AdvApi.getInstance().loadRotateAdvs(1001, pageCode, new ResultCallback<RotateAdv>() {
            @Override
            public void onSuccess(int code, RotateAdv data, String message, int count) {
                showLoading.setValue(false);
                apply.setValue(data);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                showLoading.setValue(false);
                ToastUtils.show(message);
            }
        });
    }

    /**
     * Sends the client type with the device model from Build.MODEL and publishes the returned
     * AppVersion.
     */
    public void loadAppVersion(MutableLiveData<Boolean> showLoading, String clientType, MutableLiveData<AppVersion> apply) {
        showLoading.setValue(true);
        UserApi.getInstance().loadLastVersion(0, clientType, Build.MODEL, new ResultCallback<AppVersion>() {
            @Override
            public void onSuccess(int code, AppVersion data, String message, int count) {
                showLoading.setValue(false);
                apply.setValue(data);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                ToastUtils.show(message);
                showLoading.setValue(false);
            }
        });
    }

    /**
     * Creates an RSA key pair only when none exists, so later calls reuse it, then sends the
     * device id with the public modulus and exponent. On success apply becomes true even when
     * parsing or decrypting threw and only a toast was shown; showLoading is lowered only on
     * failure. An exception before the request is printed and neither LiveData changes.
     */
    public void exchangeAesKey(MutableLiveData<Boolean> showLoading, MutableLiveData<Boolean> apply) {
        try {
            if (RsaHelper.Keys.privateKey == null) {
                RsaHelper.generateKeys();
            }
            // The server returns the AES key and IV encrypted with our RSA public key
            UserApi.getInstance().applyEncryptKey(0, MCApplication.deviceId, RsaHelper.Keys.modulus, RsaHelper.Keys.publicExponent, new ResultCallback<String>() {
                @Override
                public void onSuccess(int code, String data, String message, int count) {
                    try {
                        JSONObject ret_json = new JSONObject(data);
                        // The stored private key is rebuilt into a PrivateKey for each reply and
                        // decrypts both CryptAESKey and CryptAESIV from the JSON body.
                        PrivateKey privateKey = RsaHelper.loadPrivateKey(RsaHelper.Keys.privateKey);
                        AesHelper.setKeys(RsaHelper.decrypt(privateKey, ret_json.getString("CryptAESKey")), RsaHelper.decrypt(privateKey, ret_json.getString("CryptAESIV")));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(message);
                    }
                    apply.setValue(true);
                }

                @Override
                public void onFailure(int code, int resultNo, String message) {
                    ToastUtils.show(message);
                    showLoading.setValue(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never raises showLoading itself. Device model and OS release come from Build, the rest from
     * the arguments, and the bundle is sent as JSON. The password goes through AesHelper.encrypt,
     * so the AES key from exchangeAesKey is expected to be installed first.
     */
    public void login(MutableLiveData<Boolean> showLoading, String version, String clientType,String networkType, String userName, String password, MutableLiveData<UserInfo> apply) {
        ExtParams extParams = new ExtParams();
        extParams.setAppVersion(version);
        extParams.setDeviceMOdel(Build.MODEL);
        extParams.setAppCode(clientType);
        extParams.setOSVersion(Build.VERSION.RELEASE);
        // The networkType argument fills the network type field, while the device model field
        // always comes from Build.MODEL.
        extParams.setNetworkType(networkType);
        // 120, handed to PrefsHelper.put together with the AuthKey.
        int timeout = 60 * 2;
        UserApi.getInstance().login(0, userName, AesHelper.encrypt(password), MCApplication.deviceId, new Gson().toJson(extParams), new ResultCallback<String>() {
            @Override
            public void onSuccess(int code, String data, String rawData, int count) {
                Map<String, Object> map = CharsetUtils.parse(data);
                // The parsed body must contain AuthKey; if it is missing, toString throws inside
                // the callback.
                String authKey = map.get("AuthKey").toString();
                PrefsHelper.getInstance().put("AuthKey", authKey, timeout);
                // Lowered here and raised again at once by loadUser, which lowers it when the user
                // arrives and fills apply with the UserInfo.
                showLoading.setValue(false);
                loadUser(showLoading, apply);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                ToastUtils.show(message);
                showLoading.setValue(false);
            }
        });
    }

    /**
     * The module list is stored in preferences under "ml" rather than published; apply only
     * signals true once it is stored.
     */
    public void loadModules(MutableLiveData<Boolean> showLoading, int menuId, MutableLiveData<Boolean> apply) {
        showLoading.postValue(true);
        UserApi.getInstance().loadModules(0, menuId, new ResultCallback<List<AppModule>>() {
            @Override
            public void onSuccess(int code, List<AppModule> data, String rawData, int count) {
                showLoading.setValue(false);
                PrefsHelper.getInstance().put("ml", data);
                apply.setValue(true);
            }

            @Override
            public void onFailure(int code, int resultNo, String message) {
                showLoading.setValue(false);
                ToastUtils.show(message);
            }
        });
    }
}
