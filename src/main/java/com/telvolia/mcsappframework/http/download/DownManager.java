/*
 * Starts file downloads and tracks the active ones in a concurrent map keyed by URL, shared
 * through one synchronized instance. download registers a DownSubscriber, then subscribes it to a
 * streamed GET that runs and is observed on the io scheduler. The subscriber removes its own entry
 * when it completes or fails. cancel disposes the subscription and removes the entry from outside,
 * so isDown tells whether a URL is still tracked.
 */
package com.telvolia.mcsappframework.http.download;

import com.telvolia.mcsappframework.http.CallException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownManager {
    private static final int CONNECT_TIMEOUT = 20;
    /**
     * Starting the same URL twice overwrites the entry, so cancel only reaches the latest
     * subscriber.
     */
    private Map<String, DownSubscriber> downMap = new ConcurrentHashMap<>();
    private static DownManager sInstance;
    private static Retrofit retrofit;
    private static DownApi downApi;
    private DownManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder
                .retryOnConnectionFailure(true)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();
        retrofit = new Retrofit.Builder().
                baseUrl("https://www.baidu.com/").
                client(client).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                build();
         downApi = retrofit.create(DownApi.class);
    }
    public static synchronized DownManager getInstance() {
        if (sInstance == null) {
            sInstance = new DownManager();
        }
        return sInstance;
    }
    /**
     * 取消下载
     */
    public void cancel(String url) {
        DownSubscriber subscriber = downMap.get(url);
        if (subscriber != null) {
            // An unknown URL does nothing. A known one is disposed first, which stops further
            // delivery to the subscriber, and then dropped from the map.
            if (!subscriber.getDisposable().isDisposed()) {
                subscriber.getDisposable().dispose();
            }
            downMap.remove(url);
        }
    }

    /**
     * 开始下载
     */
    public void download(String url, String destFileDir, String destFileName, DownLoadCallBack callBack) {
        //进行网络请求订阅，下载并且保存文件
        DownSubscriber subscriber = new DownSubscriber(url, destFileDir, destFileName, callBack);
        // Registered before subscribing because the subscriber may call onComplete inside
        // onSubscribe, which removes this entry, and because isDown is checked while the file is
        // written.
        downMap.put(url, subscriber);
        // retry(3) resubscribes up to three more times, so a URL is tried at most four times
        // before the error is mapped.
        downApi.downloadFile(url)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                //出错的时候重试3次
                .retry(3)
                //error统一处理
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ResponseBody>>() {
                    @Override
                    public ObservableSource<? extends ResponseBody> apply(Throwable throwable) throws Exception {
                        return Observable.error(CallException.handleException(throwable));
                    }
                })
                //返回ResponseBody，ResponseBody中包含了文件的总长度，即文件总字节数
                .subscribe(subscriber);
    }

    /**
     * 判断是否在下载
     */
    public boolean isDown(String url) {
        // Reads the map only, so it is true from the moment download registers the URL until the
        // entry is removed.
        return downMap.containsKey(url);
    }

    /**
     * 删除下载任务
     */
    public void remove(String url) {
        downMap.remove(url);
    }


}
