/*
 * Turns any failure from a network call into a new Throwable with a short Chinese message for
 * display. A Retrofit HttpException is mapped by its status code. Other exceptions are matched by
 * type in a fixed order, and anything unmatched keeps its own message. The returned Throwable has
 * no cause attached, so the original exception and its stack trace are dropped. DownManager
 * applies this to each download error once retries run out.
 */
package com.telvolia.mcsappframework.http;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

/**
 * Holds only status-code constants and one static mapping method, so no instance is ever needed.
 */
public class CallException {
    /**
     * 302 网络错误
     */
    private static final int ACCESS_DENIED = 302;
    /**
     * 401 未授权的请求
     */
    private static final int UNAUTHORIZED = 401;
    /**
     * 403 禁止访问
     */
    private static final int FORBIDDEN = 403;
    /**
     * 408 请求超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 404 服务器地址未找到
     */
    private static final int NOT_FOUND = 404;

    /**
     * 417 接口处理失败
     */
    private static final int HANDEL_ERRROR = 417;


    /**
     * 500 服务器内部错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;

    /**
     * 502 无效的请求
     */
    private static final int BAD_GATEWAY = 502;
    /**
     * 503 服务器挂了
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    /**
     * 504 网关响应超时
     */
    private static final int GATEWAY_TIMEOUT = 504;



    /**
     * The order of the instanceof checks matters. ConnectException and SSLHandshakeException are
     * both IOException subclasses, so they must be tested before the broad IOException branch or
     * they would be reported as a timeout.
     */
    public static Throwable handleException(Throwable e) {
        if (e instanceof HttpException) {
            switch (((HttpException) e).code()) {
                case UNAUTHORIZED:
                    return new Throwable("未授权的请求");
                case FORBIDDEN:
                    return new Throwable("禁止访问");
                case HANDEL_ERRROR:
                    return new Throwable("接口处理失败");
                case NOT_FOUND:
                    return new Throwable("服务器地址未找到");
                case REQUEST_TIMEOUT:
                    return new Throwable("请求超时");
                case GATEWAY_TIMEOUT:
                    return new Throwable("网关响应超时");
                case INTERNAL_SERVER_ERROR:
                    return new Throwable("服务器出错");
                case BAD_GATEWAY:
                    return new Throwable("无效的请求");
                case SERVICE_UNAVAILABLE:
                    return new Throwable("服务器不可用");
                case ACCESS_DENIED:
                    return new Throwable("网络错误");
                default:
                    // Status codes not listed above, such as 400, keep the exception's own
                    // message.
                    return new Throwable(e.getMessage());
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            return new Throwable("解析错误");
        } else if (e instanceof ConnectException) {
            return new Throwable( "连接失败");
        } else if (e instanceof SSLHandshakeException) {
            return new Throwable("证书验证失败");
        } else if (e instanceof CertPathValidatorException) {
            return new Throwable("证书路径没找到");
        } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException || e instanceof IOException) {
            return new Throwable("连接超时");

        } else if (e instanceof ClassCastException) {
            return new Throwable("类型转换出错");
        }else if (e instanceof NullPointerException) {
            return new Throwable("数据有空");
        } else {
            // A null message stays null in the new Throwable.
            return new Throwable(e.getMessage());
        }
    }
}
