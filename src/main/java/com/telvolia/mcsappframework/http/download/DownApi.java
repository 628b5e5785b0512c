/*
 * Declares the one download call, a GET whose @Url argument replaces the Retrofit base URL
 * entirely when it is absolute.
 */
package com.telvolia.mcsappframework.http.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownApi {
    //@Streaming：流式读取响应，不把整个文件读入内存
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);
}
