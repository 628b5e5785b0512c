/*
 * Consumes the streamed body of one download, writes it to destFileDir/destFileName and reports
 * progress, success or failure to a DownLoadCallBack. Writing runs on the io thread that delivers
 * onNext, and every callback is posted to the main thread. Success is reported from the write
 * itself, not from onComplete. onError and onComplete both dispose the subscription and drop the
 * URL from DownManager.
 */
package com.telvolia.mcsappframework.http.download;

import android.os.Handler;
import android.os.Looper;

import com.telvolia.mcsappframework.BaseApplication;
import com.telvolia.mcsappframework.util.CharsetUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The type parameter is itself named ResponseBody, so inside this class that name means the
 * parameter and the OkHttp type is written out in full.
 */
public class DownSubscriber<ResponseBody extends okhttp3.ResponseBody> implements Observer<ResponseBody> {
    /**
     * Set in onSubscribe, so getDisposable returns null until then.
     */
    private Disposable disposable;
    //进度回调
    private DownLoadCallBack callBack;
    //下载文件路径，和具体到文件名
    private String destFileDir;
    private String destFileName;
    private Handler handler;
    private String url;

    public DownSubscriber(String url, String destFileDir, String destFileName, DownLoadCallBack callBack) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        this.callBack = callBack;
        // Bound to the main looper so every callback runs on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.url = url;
    }

    /**
     * With no callback, errors are dropped.
     */
    private void finalonError(final Throwable e) {
        if (callBack == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
            }
        });
    }

    public Disposable getDisposable() {
        return disposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        // When no network is available, the error is posted and onComplete then disposes the
        // subscription at once and removes the URL.
        if (!CharsetUtils.isNetworkAvailable(BaseApplication.getInstance())) {
            finalonError(new Throwable("当前网络不可用，请检查网络情况"));
            onComplete();
        }
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        //将响应内容写入文件
        writeResponseBodyToDisk(destFileDir, destFileName, responseBody);

    }

    /**
     * 直接写到文件中就行了
     *
     * @return 写入成功返回true
     */
    public boolean writeResponseBodyToDisk(String destFileDir, String destFileName, okhttp3.ResponseBody body) {
        InputStream is = null;
        FileOutputStream fos = null;
        byte[] buf = new byte[2048];
        int len = 0;
        try {
            is = body.byteStream();
            // OkHttp returns -1 here when the length is unknown.
            long total = body.contentLength();
            long sum = 0;
            File dir = new File(destFileDir);
            if (!dir.exists()) {
                // If the directory cannot be made, the FileOutputStream below fails and the
                // FileNotFoundException branch reports it.
                dir.mkdirs();
            }
            final File file = new File(dir, destFileName);
            // An existing file with this name is overwritten.
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                final long finalSum = sum;
                if (callBack != null && total > 0) {
                    // One progress post is made per read. For example, 1024 of 4096 bytes gives
                    // 25. Without a length no progress is reported.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            //调用进度显示回调
                            callBack.inProgress((int) (finalSum * 100 / total), total);
                        }
                    });
                }

            }
            fos.flush();
            // Posted only after the whole stream has been read and flushed.
            if (callBack != null) {
                //调用回显成功回调
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onResponse(file);
                    }
                });
            }
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            finalonError(new Throwable(e));
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure is reported only while the URL is still in DownManager's map. After a
            // cancel or removal, the download ends silently.
            if (DownManager.getInstance().isDown(url)) {
                finalonError(new Throwable(e));
            }
            return false;
        } finally {
            try {
                body.close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {

            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {

                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // The error is reported first. Then the subscription is disposed and the URL is dropped so
        // that isDown turns false.
        finalonError(e);
        if (!disposable.isDisposed())
            disposable.dispose();
        DownManager.getInstance().remove(url);
    }

    @Override
    public void onComplete() {
        // No callback is made here, because success was already posted from
        // writeResponseBodyToDisk.
        if (!disposable.isDisposed())
            disposable.dispose();
        DownManager.getInstance().remove(url);
    }
}
