/*
 * Builds a request pack for a remote method, gzips and AES-encrypts its parameters when needed,
 * and sends it through a lazily created CallApi service. It then parses the reply into a
 * WSIResultPack and delivers it to an Observer. All callers share one instance from getInstance.
 * The shorter sendRequest overloads fill in "no encryption" and the Android main thread, then pass
 * everything to the six-argument form. Every pack carries the AuthKey read from the preference
 * cache, so a login that stores that key has to finish before any call that depends on it.
 */
package com.telvolia.promotor.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.encrypt.AESProvider;
import com.telvolia.mcsappframework.http.CallException;
import com.telvolia.mcsappframework.http.CallManager;
import com.telvolia.mcsappframework.http.request.RequestBody;
import com.telvolia.mcsappframework.http.request.RequestEnvelope;
import com.telvolia.mcsappframework.http.request.RequestModel;
import com.telvolia.mcsappframework.http.response.ResponseEnvelope;
import com.telvolia.mcsappframework.utils.GzipTool;
import com.telvolia.mcsappframework.utils.SharePreferenceUtil;
import com.telvolia.promotor.model.WSIRequestPack;
import com.telvolia.promotor.model.WSIResultPack;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class HttpRequestImpl {
    /**
     * Marked volatile so that the double-checked getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile HttpRequestImpl httpRequest;
    /**
     * Created on the first send and reused afterwards; because sendRequest is synchronized, two
     * threads cannot both create it.
     */
    private CallApi callApi;
    private final static String TAG = "HttpThread";

    public static HttpRequestImpl getInstance() {
        if (null == httpRequest) {
            synchronized (HttpRequestImpl.class) {
                if (null == httpRequest) {
                    httpRequest = new HttpRequestImpl();
                }
            }
        }
        return httpRequest;
    }

    /**
     * The parameters go out unencrypted unless they reach the size threshold, and results arrive
     * on the main thread.
     */
    public synchronized void sendRequest(Observer<WSIResultPack> callBack, int action, String method, String request) {
        sendRequest(callBack, action, method, request, false);
    }

    public synchronized void sendRequest(Observer<WSIResultPack> callBack, int action, String method, String request, boolean isNeedAES) {
        sendRequest(callBack, action, method, request, isNeedAES, AndroidSchedulers.mainThread());
    }

    public synchronized void sendRequest(Observer<WSIResultPack> callBack, int action, String method, String request, boolean isNeedAES, Scheduler scheduler) {
        WSIRequestPack pack = new WSIRequestPack();
        pack.setMethod(method);
        pack.setAuthKey((String) SharePreferenceUtil.getInstance().getCacheValue("AuthKey"));
        pack.setDeviceCode("");
        pack.setSequence(action);
        String data = request;
        // Large payloads are gzipped and then always encrypted
        if (request.length() >= 2048) {
            pack.setCompressFlag("Y");
            data = GzipTool.encryptGZIP(request);
            // Forcing the flag here means the AES step below always encrypts the gzip output,
            // whatever the caller passed.
            isNeedAES |= true;
        }
        pack.setParams(isNeedAES ? AESProvider.encrypt(data) : data);
        RequestEnvelope requestEnvelope = new RequestEnvelope();
        RequestBody body = new RequestBody();
        RequestModel callRequest = new RequestModel();
        callRequest.NameSpace = "http://api.example/DataInterface/";
        callRequest.RequestPackJson = new Gson().toJson(pack);
        body.Call = callRequest;
        requestEnvelope.body = body;
        if (callApi == null)
            callApi = CallManager.getInstance("https://sfa.example/PBMIF/").createService(CallApi.class);
        // The call runs on the io scheduler, and any failure is turned into
        // CallException.handleException's error before it reaches the observer.
        Observable<WSIResultPack> observable = callApi.Call(requestEnvelope).subscribeOn(Schedulers.io())
                .onErrorResumeNext(new io.reactivex.functions.Function<Throwable, ObservableSource<? extends ResponseEnvelope>>() {
                    @Override
                    public ObservableSource<? extends ResponseEnvelope> apply(Throwable e) throws Exception {
                        return Observable.error(CallException.handleException(e));
                    }
                })
                .map(new io.reactivex.functions.Function<ResponseEnvelope, WSIResultPack>() {
                    @Override
                    public WSIResultPack apply(ResponseEnvelope envelope) {
                        Gson gson = new Gson();
                        // The result field is itself a JSON string; if it cannot be parsed, or the
                        // body is missing, the exception thrown in map reaches onError.
                        String resultPack = envelope.body.CallResponse.result;
                        WSIResultPack result = gson.fromJson(resultPack, new TypeToken<WSIResultPack>() {
                        }.getType());
                        return result;
                    }
                }).unsubscribeOn(Schedulers.io()).observeOn(scheduler);
        // With no observer, the request still runs; errors are printed instead of going to
        // RxJava's global error handler.
        if (callBack != null)
            observable.subscribe(callBack);
        else
            observable.subscribe(result -> { }, Throwable::printStackTrace);
    }
}
