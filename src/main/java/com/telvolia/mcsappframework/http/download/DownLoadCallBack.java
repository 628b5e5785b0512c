/*
 * Reports a download's progress against its total, cancellation, failure, or the saved file.
 */
package com.telvolia.mcsappframework.http.download;

import java.io.File;

/**
 * 下载回调，均在主线程调用
 */
public interface DownLoadCallBack {
    void inProgress(int progress, long total);

    void onCancel();

    void onError(Throwable e);

    void onResponse(File file);
}
