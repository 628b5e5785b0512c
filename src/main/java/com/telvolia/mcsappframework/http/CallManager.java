/*
 * Builds one process-wide Retrofit instance for SOAP-style XML calls and hands out service
 * implementations from it. The first getInstance call fixes the base URL. Later calls return the
 * same manager and ignore their argument. Every request passes through an interceptor that sets a
 * SOAP XML Content-Type. Bodies are converted with a Simple XML serializer that uses the
 * annotation strategy.
 */
package com.telvolia.mcsappframework.http;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.simpleframework.xml.strategy.Strategy;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * 网络访问管理类
 */
public class CallManager {
    /**
     * Seconds an idle pooled connection is kept before it is evicted.
     */
    private static final long DEFAULT_KEEP_ALIVEDURATION = 8;

    /**
     * Upper bound on the number of idle connections kept in the pool.
     */
    private static final int DEFAULT_MAXIDLE_CONNECTIONS = 5;

    private Retrofit retrofit;

    private ConnectionPool connectionPool;

    private static CallManager manager;

    private static final int READ_TIMEOUT = 20;

    private static final int WRITE_TIMEOUT = 20;

    private static final int CONNECT_TIMEOUT = 20;

    /**
     * 配置解析XML格式数据的策略，使用注解匹配型策略
     */
    private static Strategy strategy = new AnnotationStrategy();
    /**
     * 创建Serializer对象。 构建时传入的为上面创建的策略。
     */
    private static Serializer serializer = new Persister(strategy);

    private CallManager(String baseUrl) {
        if (connectionPool == null) {
            connectionPool = new ConnectionPool(DEFAULT_MAXIDLE_CONNECTIONS, DEFAULT_KEEP_ALIVEDURATION, TimeUnit.SECONDS);

        }
        OkHttpClient.Builder  builder = new OkHttpClient.Builder();
        //设置连接池
        builder.connectionPool(connectionPool);
        //添加拦截器，设置请求头参数
        builder.interceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                // header() replaces any Content-Type already on the request, while the method and
                // body are copied unchanged.
                Request request = original.newBuilder()
                        .header("Content-Type", "application/soap+xml; charset=utf-8")
                        .method(original.method(), original.body())
                        .build();
                return chain.proceed(request);
            }
        });

        // Connect, write and read each time out after 20 seconds.
        OkHttpClient client = builder

                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .build();

        // Retrofit rejects a base URL whose path does not end with a slash, so baseUrl must end in
        // one.
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(SimpleXmlConverterFactory.create(serializer))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Synchronized so that concurrent first calls build only one manager.
     */
    public static synchronized CallManager getInstance(String baseUrl) {
        if (manager == null) {
            manager = new CallManager(baseUrl);
        }
        return manager;
    }

    /**
     * Each call makes a new proxy, but all proxies share the one OkHttp client and connection
     * pool.
     */
    public <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
