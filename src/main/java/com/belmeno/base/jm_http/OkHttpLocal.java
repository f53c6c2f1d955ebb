/*
 * Wraps one OkHttpClient.Builder that callers configure through chained calls, each of which
 * returns this, and then turn into a client with build(). getOkHttpClient returns null until
 * build() has run, and after that it returns the last client built.
 */
package com.belmeno.base.jm_http;

import com.belmeno.base.jm_http.interf.IHttpLocal;

import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp客户端的组装类
 */
public class OkHttpLocal implements IHttpLocal {

    public static final Charset UTF8 = Charset.forName("UTF-8");

    private OkHttpClient client;

    private OkHttpClient.Builder builder;

    public OkHttpLocal() {
        this.builder = new OkHttpClient.Builder();
    }

    @Override
    public IHttpLocal withConnectTimeOut(int connectTimeOut, TimeUnit timeUnit) {
        builder.connectTimeout(connectTimeOut, TimeUnit.SECONDS);
        return this;
    }

    @Override
    public IHttpLocal withReadTimeOut(int readTimeOut, TimeUnit timeUnit) {
        builder.readTimeout(readTimeOut, TimeUnit.SECONDS);
        return this;
    }

    @Override
    public IHttpLocal withWriteTimeOut(int writeTimeOut, TimeUnit timeUnit) {
        builder.writeTimeout(writeTimeOut, TimeUnit.SECONDS);
        return this;
    }

    @Override
    public IHttpLocal setLoggingInterceptor(HttpLoggingInterceptor.Logger logger) {
        // Level BODY logs the request and response lines, headers and bodies through the given
        // logger.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(logger);
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        return this;
    }

    @Override
    public IHttpLocal setHeaderInterceptor(Interceptor interceptor) {
        // Has the same effect as addInterceptor: the interceptor joins the application interceptor
        // list after any added earlier.
        builder.addInterceptor(interceptor);
        return this;
    }

    @Override
    public IHttpLocal addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    @Override
    public OkHttpClient build() {
        // Each build() makes a new client from the builder's current settings and stores it in
        // client.
        client = builder.build();
        return client;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return client;
    }
}
