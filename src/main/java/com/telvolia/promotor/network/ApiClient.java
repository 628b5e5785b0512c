/*
 * Sends calls to the remote data interface as SOAP envelopes and delivers the parsed result packs
 * on a chosen scheduler. Each request pack carries the method name, stored auth key, sequence
 * number and parameter string. The parameters are compressed when long and optionally encrypted,
 * and the pack is serialized to JSON inside the envelope. The Retrofit service is created on first
 * use and shared through the singleton.
 */
package com.telvolia.promotor.network;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.crypto.AesHelper;
import com.telvolia.mcsappframework.util.GzipUtil;
import com.telvolia.mcsappframework.util.PrefsHelper;
import com.telvolia.mcsappframework.http.CallException;
import com.telvolia.mcsappframework.http.CallManager;
import com.telvolia.mcsappframework.http.request.RequestBody;
import com.telvolia.mcsappframework.http.request.RequestEnvelope;
import com.telvolia.mcsappframework.http.request.RequestModel;
import com.telvolia.mcsappframework.http.response.ResponseEnvelope;
import com.telvolia.promotor.model.WSIRequestPack;
import com.telvolia.promotor.model.WSIResultPack;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ApiClient {
    private SoapApi service;
    /**
     * volatile makes the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    private volatile static ApiClient instance;

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null)
                    instance = new ApiClient();
            }
        }
        return instance;
    }

    /**
     * Defaults: parameters are sent unencrypted and results are observed on the Android main
     * thread.
     */
    public synchronized void sendRequest(Observer<WSIResultPack> observer
            , int sequence, String method, String params) {
        sendRequest(observer, sequence, method, params, false);
    }

    public synchronized void sendRequest(Observer<WSIResultPack> observer
            , int sequence, String method, String params, boolean encrypt) {
        sendRequest(observer, sequence, method, params, encrypt, AndroidSchedulers.mainThread());
    }

    public synchronized void sendRequest(Observer<WSIResultPack> observer
            , int sequence, String method, String params, boolean encrypt, Scheduler scheduler) {
        WSIRequestPack requestPack = new WSIRequestPack();
        requestPack.setMethod(method);
        // The auth key is read from preferences on every call, so a key stored later is used by
        // later requests without recreating the client.
        requestPack.setAuthKey((String) PrefsHelper.getInstance().get("AuthKey"));
        requestPack.setDeviceCode("");
        requestPack.setSequence(sequence);
        // Length counts chars: a 3000-char string is gzip-compressed and flagged Y, while a
        // 2047-char one is sent as is. Compression happens before encryption, the reverse of
        // ResultObserver's decrypt-then-decompress order on results.
        if (params.length() >= 2048) {
            requestPack.setCompressFlag("Y");
            params = GzipUtil.compress(params);
        }
        requestPack.setParams(encrypt ? AesHelper.encrypt(params) : params);
        RequestEnvelope requestEnvelope = new RequestEnvelope();
        RequestBody requestBody = new RequestBody();
        RequestModel model = new RequestModel();
        model.NameSpace = "http://mmp.example/DataInterface/";
        model.RequestPackJson = new Gson().toJson(requestPack);
        requestBody.Call = model;
        requestEnvelope.body = requestBody;
        // The base URL comes from the promotor.baseUrl system property, read only when the service
        // is first built; later changes to the property have no effect.
        if (service == null)
            service = CallManager.getInstance(System.getProperty("promotor.baseUrl", "https://sfa.example/pbmif/")).createService(SoapApi.class);
        // The call runs on the IO scheduler, and failures are turned into the framework's
        // exception type. The result string in the response body is parsed as a WSIResultPack and
        // observed on the given scheduler.
        Observable<WSIResultPack> call = service.callEnvelope(requestEnvelope)
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext((Function<Throwable, ObservableSource<? extends ResponseEnvelope>>) throwable -> Observable.error(CallException.handleException(throwable)))
                .map(new Function<ResponseEnvelope, WSIResultPack>() {
                    @Override
                    public WSIResultPack apply(ResponseEnvelope responseEnvelope){
                        return new Gson().fromJson(responseEnvelope.body.CallResponse.result
                                , new TypeToken<WSIResultPack>() {
                                }.getType());
                    }
                })
                .unsubscribeOn(Schedulers.io()).observeOn(scheduler);

        // With a null observer the request is still sent, with no consumer for its result; an error
        // is only printed.
        if (observer != null) {
            call.subscribe(observer);
        } else {
            call.subscribe(result -> { }, Throwable::printStackTrace);
        }

    }

}
