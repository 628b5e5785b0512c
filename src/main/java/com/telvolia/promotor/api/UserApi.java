/*
 * Lazily created singleton for account-side calls: version check, module list, new messages,
 * attendance records and pictures, attachment links, key exchange, login and the current user.
 * Every method builds its body the same way, either Gson's JSON of an ArrayMap or an empty string
 * for the two calls with no arguments. It hands that body, the caller's sequence and a
 * ResultObserver typed through TypeToken to ApiClient. Nothing is stored between calls.
 */
package com.telvolia.promotor.api;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.entity.AppVersion;
import com.telvolia.promotor.network.ApiClient;
import com.telvolia.promotor.network.ResultCallback;
import com.telvolia.promotor.network.ResultObserver;
import com.telvolia.promotor.model.AppModule;
import com.telvolia.promotor.model.InspectAttendance;
import com.telvolia.promotor.model.UserInfo;

import java.util.List;
import java.util.Map;

public class UserApi {

    private UserApi() {
    }

    private static UserApi instance = null;

    /**
     * Lazy creation on first call. The repeated null test inside the lock keeps a thread that
     * waited there from building a second instance over the first.
     */
    public static UserApi getInstance() {
        if (instance == null) {
            synchronized (UserApi.class) {
                if (instance == null) {
                    instance = new UserApi();
                }
            }
        }
        return instance;
    }

    public void loadLastVersion(int sequence, String appCode, String deviceModel, ResultCallback callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("AppCode", appCode);
        params.put("DeviceModel", deviceModel);
        // Both values are strings, so the body is {"AppCode":a,"DeviceModel":m}, and the reply is
        // decoded into the framework's AppVersion.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<AppVersion>() {
        }.getType(), callback), sequence, "AppUpdateService.GetLastVersionInfo", new Gson().toJson(params));
    }

    /**
     * 加载模块
     */
    public void loadModules(int sequence, int menuId, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("Menu", menuId);
        // Role is fixed at 2 and the caller cannot set it, so menuId 5 gives {"Menu":5,"Role":2}.
        params.put("Role", 2);
        ApiClient.getInstance().sendRequest(new ResultObserver(new TypeToken<List<AppModule>>() {
        }.getType(), callback), sequence, "AppModuleIF.GetActivityModuleListJson", new Gson().toJson(params));
    }

    /**
     * 查询新消息
     */
    public void loadNewMessages(int sequence, ResultCallback callback) {
        // Takes no parameters: the body is an empty string rather than "{}", and the reply is
        // decoded as a String-to-String map.
        ApiClient.getInstance().sendRequest(new ResultObserver(new TypeToken<Map<String, String>>() {
        }.getType(), callback), sequence, "UserLogin.GetNewMsg", "");
    }

    public void loadAttendancesBySchedule(int sequence, int scheduleId, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("InspectSchedule", scheduleId);
        // scheduleId goes as a JSON number under InspectSchedule, and the reply is decoded as a
        // list of InspectAttendance.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<List<InspectAttendance>>() {
        }.getType(), callback), sequence, "UserLogin.GetInspectAttendanceListBySchedule", new Gson().toJson(params));
    }

    public void loadAttachmentUrl(int sequence, String attachGuid, ResultCallback callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("Guid", attachGuid);
        // The service name here has no dotted prefix, unlike every other call in this class. The
        // reply is a single String.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<String>() {
        }.getType(), callback), sequence, "GetAttachmentDownloadURL", new Gson().toJson(params));
    }

    /**
     * modulus is sent as Modulus and exponent as Exponent, so the argument order decides which
     * field each value lands in.
     */
    public void applyEncryptKey(int sequence, String deviceCode, String modulus, String exponent, ResultCallback callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("DeviceCode", deviceCode);
        params.put("Modulus", modulus);
        params.put("Exponent", exponent);
        // All three values are strings, and the reply is decoded as a String.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<String>() {
        }.getType(), callback), sequence, "UserLogin.ApplyAESEncryptKey", new Gson().toJson(params));
    }

    public void login(int sequence, String userName, String pwd, String deviceId, String extParams, ResultCallback callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("UserName", userName);
        params.put("Password", pwd);
        params.put("DeviceCode", deviceId);
        params.put("ExtParams", extParams);
        // All four values are strings, so the body is
        // {"UserName":u,"Password":p,"DeviceCode":d,"ExtParams":x}. extParams is sent as a string
        // value even if it holds JSON itself.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<String>() {
        }.getType(), callback), sequence, "UserLogin.Login", new Gson().toJson(params));
    }

    public void loadCurrentUser(int sequence, ResultCallback callback) {
        // Sends an empty string as the body and decodes the reply into UserInfo.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<UserInfo>() {
        }.getType(), callback), sequence, "UserLogin.GetCurrentUser", "");
    }

    public void loadAttendancesByTime(int sequence, String beginTime, String endTime, ResultCallback callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("BeginTime", beginTime);
        params.put("EndTime", endTime);
        // Uses the same service name as loadAttendancesBySchedule; only the body keys differ,
        // BeginTime and EndTime instead of InspectSchedule.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<List<InspectAttendance>>() {
        }.getType(), callback), sequence, "UserLogin.GetInspectAttendanceListBySchedule", new Gson().toJson(params));
    }

    public void submitAttendance(int sequence, InspectAttendance attendance, ResultCallback callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // As in InspectApi.submitResult, the attendance is serialized first and nested as an
        // escaped JSON string under AttendanceJson.
        params.put("AttendanceJson", new Gson().toJson(attendance));
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<String>() {
        }.getType(), callback), sequence, "UserLogin.InspectAttendanceADDJson", new Gson().toJson(params));
    }

    public void uploadAttendancePicture(int sequence, int attendanceId, String picName, String description, String picData, String guid, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("AttendanceID", attendanceId);
        params.put("PicGUID", guid);
        params.put("PicName", picName);
        params.put("PicData", picData);
        params.put("Description", description);
        // attendanceId goes as a JSON number. Unlike InspectApi.uploadPicture, no scheduler
        // argument is passed here.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<String>() {
        }.getType(), callback), sequence, "UserLogin.UploadAttendancePicture", new Gson().toJson(params), true);
    }
}
