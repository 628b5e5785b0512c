/*
 * Lazily created singleton with one method per inspection service call. Each method packs its
 * arguments into an ArrayMap and turns that into a JSON object string with Gson. It passes the
 * string, the caller's sequence number and a ResultObserver to ApiClient.sendRequest. The observer
 * gets a TypeToken type so the reply can be decoded into the named model or list before reaching
 * the callback. No state is kept between calls apart from the instance itself.
 */
package com.telvolia.promotor.api;

import android.util.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.promotor.network.ApiClient;
import com.telvolia.promotor.network.ResultCallback;
import com.telvolia.promotor.network.ResultObserver;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.model.InspectTemplate;

import java.util.List;

public class InspectApi {

    private InspectApi() {
    }

    private static InspectApi instance = null;

    /**
     * Lazy creation on first call. The null test is repeated inside the lock so a thread that
     * waited on the lock reuses the instance made before it instead of building another.
     */
    public static InspectApi getInstance() {
        if (instance == null) {
            synchronized (InspectApi.class) {
                if (instance == null) {
                    instance = new InspectApi();
                }
            }
        }
        return instance;
    }

    public void loadTaskList(int sequence, String beginDate, String endDate, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("BeginDate", beginDate);
        params.put("EndDate", endDate);
        // Classify and State are fixed numbers the caller cannot change. Boxed Integers in an
        // Object map serialize as JSON numbers, so the body is
        // {"BeginDate":b,"EndDate":e,"Classify":0,"State":2}, with keys in ArrayMap's order rather
        // than insertion order.
        params.put("Classify", 0);
        params.put("State", 2);
        // The anonymous TypeToken subclass keeps the full List<InspectTask> type at runtime, which
        // erasure would otherwise drop, so the reply can be decoded as a list of InspectTask.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<List<InspectTask>>() {
        }.getType(), callback), sequence, "PBMService.GetInspectTaskListsByPromtor", new Gson().toJson(params));
    }

    public void loadTask(int sequence, int taskId, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // With taskId 7 the body is {"Task":7}, and the reply is decoded as a single InspectTask.
        params.put("Task", taskId);
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<InspectTask>() {
        }.getType(), callback), sequence, "PBMService.GetInspectTaskByID", new Gson().toJson(params));
    }

    public void loadResults(int sequence, int scheduleId, int templateId, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("InspectSchedule", scheduleId);
        params.put("Template", templateId);
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<List<InspectResult>>() {
        }.getType(), callback), sequence, "PBMService.InspectResultGetByInspectSchedule", new Gson().toJson(params), true);
    }

    public void submitResult(int sequence, InspectResult result, ResultCallback callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // The result is serialized first and stored as a string value, so the body nests JSON
        // inside JSON, as {"Result":"{\"ID\":...}"} with the inner quotes escaped. The reply is
        // decoded as a plain String.
        params.put("Result", new Gson().toJson(result));
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<String>() {
        }.getType(), callback), sequence, "PBMService.InspectResultSubmit", new Gson().toJson(params), true);
    }

    public void uploadPicture(int sequence, int resultId, String picName, String description, String picData, String guid, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("PicGUID", guid);
        params.put("ResultID", resultId);
        params.put("PicName", picName);
        params.put("PicData", picData);
        params.put("Description", description);
        // This is the only call here that also passes RxJava's io() scheduler. PicData travels as
        // one string inside the same JSON body, so the whole picture goes in a single request.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<String>() {
        }.getType(), callback), sequence, "PBMService.UploadInspectPicture", new Gson().toJson(params), true, io.reactivex.schedulers.Schedulers.io());
    }

    public void loadSchedule(int sequence, int scheduleId, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("InspectSchedule", scheduleId);
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<InspectTaskSchedule>() {
        }.getType(), callback), sequence, "PBMService.GetInspectScheduleByID", new Gson().toJson(params), true);
    }

    public void loadScheduleListByDate(int sequence, String beginDate, String endDate, ResultCallback callback) {
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("BeginDate", beginDate);
        // Both dates are strings in a String map, so the body is {"BeginDate":b,"EndDate":e}, with
        // no fixed extra keys as in loadTaskList.
        params.put("EndDate", endDate);
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<List<InspectTaskSchedule>>() {
        }.getType(), callback), sequence, "PBMService.GetInspectTaskScheduleByPromotor", new Gson().toJson(params));
    }

    public void loadScheduleListByTask(int sequence, int taskId, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("Task", taskId);
        // Uses the same service name as loadScheduleListByDate; only the body differs, {"Task":id}
        // instead of the date pair.
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<List<InspectTaskSchedule>>() {
        }.getType(), callback), sequence, "PBMService.GetInspectTaskScheduleByPromotor", new Gson().toJson(params));
    }

    public void loadTemplate(int sequence, int templateId, ResultCallback callback) {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // The template id goes under the key "ID", so templateId 12 gives {"ID":12}.
        params.put("ID", templateId);
        ApiClient.getInstance().sendRequest(new ResultObserver<>(new TypeToken<InspectTemplate>() {
        }.getType(), callback), sequence, "PBMService.GetInspectTemplate", new Gson().toJson(params), true);
    }
}
