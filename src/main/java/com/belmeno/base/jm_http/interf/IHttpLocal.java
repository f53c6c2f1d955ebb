/*
 * Chainable configuration contract for an OkHttp client: setters for a logging logger, a header
 * interceptor, extra interceptors and the three timeouts return IHttpLocal so calls can be chained
 * before build().
 */
package com.belmeno.base.jm_http.interf;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * @Explain :http接口
 */

public interface IHttpLocal {
    IHttpLocal setLoggingInterceptor(HttpLoggingInterceptor.Logger logger);

    IHttpLocal setHeaderInterceptor(Interceptor interceptor);

    IHttpLocal addInterceptor(Interceptor interceptor);

    /**
     * Each timeout takes an amount plus its unit, for example 30 with TimeUnit.SECONDS.
     */
    IHttpLocal withConnectTimeOut(int keepTime, TimeUnit timeUnit);

    IHttpLocal withReadTimeOut(int keepTime, TimeUnit timeUnit);

    IHttpLocal withWriteTimeOut(int keepTime, TimeUnit timeUnit);

    OkHttpClient build();

    OkHttpClient getOkHttpClient();
}
