/*
 * Runs the login sequence through LiveData that the caller observes. LoadAttachmentDownloadURL
 * stores the download URL and then chains into ApplyAESEncryptKey. That step exchanges an RSA
 * public key for an AES key and IV, and sets doLogin to true once AESProvider is ready. The caller
 * then invokes Login, which AES-encrypts the password, caches the returned AuthKey and chains into
 * LoadCurrentUser. This order matters: Login needs the AES key, and later requests rely on the
 * cached AuthKey. Each failure path shows a toast and clears the dialog flag; other LiveData
 * values are left unchanged.
 */
package com.telvolia.promotor.repository;

import android.os.Build;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.telvolia.mcsappframework.encrypt.AESProvider;
import com.telvolia.mcsappframework.encrypt.RSAProvider;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.mcsappframework.utils.MessageTools;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.mcsappframework.utils.Tools;
import com.telvolia.promotor.MCApplication;
import com.telvolia.promotor.common.DataCenter;
import com.telvolia.promotor.http.IWebServiceCallback;
import com.telvolia.promotor.model.AppModule;
import com.telvolia.promotor.model.ExtParams;
import com.telvolia.promotor.model.RotateAdv;
import com.telvolia.promotor.model.UserInfo;
import com.telvolia.promotor.repository.api.PublicServiceApi;
import com.telvolia.promotor.repository.api.UserLoginServiceApi;

import java.security.PrivateKey;
import java.util.List;

import org.json.JSONObject;

public class LoginRequestManager {

    // 将自己的实例化对象设置为一个类变量
    private static LoginRequestManager INSTANCE;

    public static LoginRequestManager getInstance() {
        if (INSTANCE == null) {
            synchronized (LoginRequestManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LoginRequestManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Sends the device model along with the app code; success publishes the version object, and
     * failure leaves appVersion untouched.
     */
    public void GetLastVersionInfo(MutableLiveData<Boolean> ShowDialog, String AppCode, MutableLiveData<AppVersion> appVersion) {
        ShowDialog.setValue(true);
        UserLoginServiceApi.getInstance().GetLastVersionInfo(0, AppCode, Build.MODEL, new IWebServiceCallback<AppVersion>() {
            @Override
            public void onSucceed(int code, AppVersion result, String msg, int status) {
                ShowDialog.setValue(false);
                appVersion.setValue(result);
            }

            @Override
            public void onFailure(int code, int status, String error_msg) {
                MessageTools.showLongToast(error_msg);
                ShowDialog.setValue(false);
            }
        });
    }


    public void LoadAttachmentDownloadURL(MutableLiveData<Boolean> ShowDialog, String App_Code, MutableLiveData<Boolean> doLogin) {
        ShowDialog.setValue(true);
        // The URL arrives in msg, not in result. The dialog is not cleared on success because the
        // chain goes on into ApplyAESEncryptKey.
        UserLoginServiceApi.getInstance().GetAttachmentDownloadURL(0, App_Code, new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int code, String result, String msg, int status) {
                SharePreferenceUtil.getInstance().setStringValue("DownLoadUrl", msg);
                // Stored both in preferences and in the static MCApplication field, so it is
                // available on later launches and to in-process readers.
                MCApplication.DownLoadUrl = msg;
                ApplyAESEncryptKey(ShowDialog, doLogin);
            }

            @Override
            public void onFailure(int code, int status, String error_msg) {
                MessageTools.showLongToast(error_msg);
                ShowDialog.setValue(false);
            }
        });
    }


    /**
     * Sends the device ID with the RSA modulus and exponent; the server returns the AES key and IV
     * encrypted for that public key, and they are decrypted here with the matching private key.
     */
    public void ApplyAESEncryptKey(MutableLiveData<Boolean> ShowDialog, MutableLiveData<Boolean> doLogin) {
        try {
            // Keys are generated only when none exist yet, so later calls in the same process
            // reuse the same pair.
            if (RSAProvider.RSAKeys.RSAPrivateKey == null)
                RSAProvider.initKey();
            String deviceID = DataCenter.getDeviceID();
            UserLoginServiceApi.getInstance().ApplyAESEncryptKey(0, deviceID, RSAProvider.RSAKeys.Modulus, RSAProvider.RSAKeys.Exponent, new IWebServiceCallback<String>() {
                @Override
                public void onSucceed(int code, String result, String msg, int status) {
                    try {
                        JSONObject jsonKey = new JSONObject(result);
                        String RSAKey = RSAProvider.RSAKeys.RSAPrivateKey;
                        PrivateKey priKey = RSAProvider.getPrivateKey(RSAKey);
                        String CryptAESKey = jsonKey.getString("CryptAESKey");
                        String CryptAESIV = jsonKey.getString("CryptAESIV");
                        String aeskey = RSAProvider.decryptByPrivateKey(priKey, CryptAESKey);
                        String aesIV = RSAProvider.decryptByPrivateKey(priKey, CryptAESIV);
                        // From here on, AESProvider.encrypt uses this key and IV, including for
                        // the password in Login and for packs sent with encryption.
                        AESProvider.init(aeskey, aesIV);
                    } catch (Exception e) {
                        e.printStackTrace();
                        MessageTools.showLongToast(msg);
                        ShowDialog.setValue(false);
                        return;
                    }
                    // Set only after AESProvider.init has succeeded; the dialog is left showing
                    // for the login step that follows.
                    doLogin.setValue(true);
                }

                @Override
                public void onFailure(int code, int status, String error_msg) {
                    MessageTools.showLongToast(error_msg);
                    ShowDialog.setValue(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Device and app details travel as a JSON ext string. The password is AES-encrypted first, so
     * ApplyAESEncryptKey must have completed. This method does not raise ShowDialog itself.
     */
    public void Login(MutableLiveData<Boolean> ShowDialog, String AppVersion,String AppCode, String NetworkType,String userName,String pass,MutableLiveData<UserInfo> userInfo) {
        ExtParams ext = new ExtParams();
        ext.setAppVersion(AppVersion);
        ext.setDeviceMOdel(android.os.Build.MODEL);
        ext.setAppCode(AppCode);
        ext.setOSVersion(android.os.Build.VERSION.RELEASE);
        ext.setNetworkType(NetworkType);
        String deviceID = DataCenter.getDeviceID();
        pass = AESProvider.encrypt(pass);
        UserLoginServiceApi.getInstance().Login(0, userName, pass, deviceID, new Gson().toJson(ext), new IWebServiceCallback<String>() {
            @Override
            public void onSucceed(int code, String json, String msg, int status) {
                //取出AuthKey记录到SharePre
                String AuthKey = Tools.JsonStrToArrMap(json).get("AuthKey").toString();
                // Cached under "AuthKey" with a lifetime of 120, in units defined by
                // SharePreferenceUtil; HttpRequestImpl attaches this value to every pack it
                // builds.
                SharePreferenceUtil.getInstance().setCacheValue("AuthKey", AuthKey, 120);

                ShowDialog.setValue(false);
                // The dialog flag is cleared here, and LoadCurrentUser sets it again for the user
                // fetch.
                LoadCurrentUser(ShowDialog, userInfo);
            }

            @Override
            public void onFailure(int code, int status, String error_msg) {
                MessageTools.showLongToast(error_msg);
                ShowDialog.setValue(false);
            }
        });
    }



    //存储用户数据，在该方法中异步UserLoginServiceApi.getInstance().GetCurrentUser请求数据成功，不能直接return bean对象
    public void LoadCurrentUser(MutableLiveData<Boolean> ShowDialog, MutableLiveData<UserInfo> userInfo) {
        // Depends on the AuthKey that Login has just cached; success publishes the UserInfo, and
        // failure leaves userInfo unchanged.
        ShowDialog.setValue(true);
        UserLoginServiceApi.getInstance().GetCurrentUser(0, new IWebServiceCallback<UserInfo>() {
            @Override
            public void onSucceed(int code, UserInfo result, String msg, int status) {
                ShowDialog.setValue(false);
                userInfo.setValue(result);
            }

            @Override
            public void onFailure(int code, int status, String error_msg) {
                MessageTools.showLongToast(error_msg);
                ShowDialog.setValue(false);
            }
        });
    }



    public void LoadActivityModuleList(MutableLiveData<Boolean> ShowDialog,int ModuleType,MutableLiveData<Boolean>  isLoginNet) {
        // postValue means the flag change is applied later on the main thread, whereas the
        // callbacks below use setValue.
        ShowDialog.postValue(true);
        UserLoginServiceApi.getInstance().GetActivityModuleList(0, ModuleType, new IWebServiceCallback<List<AppModule>>() {
            @Override
            public void onSucceed(int code, List<AppModule> result, String msg, int status) {
                ShowDialog.setValue(false);
                // The module list is cached under "ml" before isLoginNet turns true, so observers
                // reacting to the flag can already read it; a failure never sets isLoginNet.
                SharePreferenceUtil.getInstance().setObjectValue("ml", result);

                isLoginNet.setValue(true);
            }

            @Override
            public void onFailure(int code, int status, String error_msg) {
                ShowDialog.setValue(false);
                MessageTools.showLongToast(error_msg);
            }
        });
    }



    public void GetRotateAdvList(MutableLiveData<Boolean> ShowDialog, String ModuleType, MutableLiveData<RotateAdv>  RotateAdv) {
        ShowDialog.postValue(true);
        // In this generic the name RotateAdv means the model class, while RotateAdv.setValue below
        // refers to the LiveData parameter.
        PublicServiceApi.getInstance().GetRotateAdvList(1001, ModuleType, new IWebServiceCallback<RotateAdv>() {
            @Override
            public void onSucceed(int code, RotateAdv result, String msg, int status) {
                ShowDialog.setValue(false);
                RotateAdv.setValue(result);
            }

            @Override
            public void onFailure(int code, int status, String error_msg) {
                ShowDialog.setValue(false);
                MessageTools.showLongToast(error_msg);
            }
        });
    }

}
