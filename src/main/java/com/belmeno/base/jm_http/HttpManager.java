/*
 * Builds one OkHttp client and one Retrofit instance from the settings collected by the nested
 * Builder, then creates API proxies on top of them. The Builder only stores values. All the work
 * happens in the constructor: it pushes the timeouts, the header interceptor and the logger into
 * the IHttpLocal, builds the client, and then passes that client and the base URL to the
 * IRetrofitLocal. Both locals must be set before build(), because the constructor dereferences
 * them. The getters return the objects made during construction and never rebuild them.
 */
package com.belmeno.base.jm_http;

import com.belmeno.base.jm_http.interf.IHttpLocal;
import com.belmeno.base.jm_http.interf.IRetrofitLocal;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * 网络请求框架类
 */
public class HttpManager {
    private String httpUrl;
    //连接超时时间
    private int connectTimeOut = 30;
    //写操作超时时间
    private int writeTimeOut = 30;
    //读操作超时时间
    private int readTimeOut = 30;

    private Retrofit mRetrofit;
    private IHttpLocal mOkHttpLocal;
    private IRetrofitLocal mRetrofitLocal;
    private HttpLoggingInterceptor.Logger mLogger;
    private Interceptor HeaderInterceptor;

    private OkHttpClient mOkHttpClient;


    public HttpManager(Builder builder) {
        this.httpUrl = builder.httpUrl;
        this.connectTimeOut = builder.connectTimeOut;
        this.writeTimeOut = builder.writeTimeOut;
        this.readTimeOut = builder.readTimeOut;
        this.mOkHttpLocal = builder.mOkHttpLocal;
        this.mRetrofitLocal = builder.mRetrofitLocal;
        this.mLogger = builder.mLogger;
        this.HeaderInterceptor = builder.HeaderInterceptor;

        // The header interceptor is added before the logging interceptor, and OkHttp runs
        // application interceptors in the order they were added, so the log shows the token,
        // client and version headers that the header interceptor adds.
        mOkHttpClient = mOkHttpLocal.withConnectTimeOut(connectTimeOut, TimeUnit.SECONDS)
                .withReadTimeOut(readTimeOut, TimeUnit.SECONDS)
                .withWriteTimeOut(writeTimeOut, TimeUnit.SECONDS)
                .setHeaderInterceptor(HeaderInterceptor)
                .setLoggingInterceptor(mLogger)
                .build();
        // The Retrofit instance reuses the exact client built above, so its timeouts and
        // interceptors apply to every generated API call.
        mRetrofit = mRetrofitLocal
                .setHost(httpUrl)
                .setClient(mOkHttpClient)
                .build();
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * Retrofit generates a proxy for the given interface on each call, and the proxy's methods
     * send their requests through mRetrofit.
     */
    public <T> T createApi(Class<T> service) {
        return getRetrofit().create(service);
    }

    public static class Builder {
        //服务器基础网址
        private String httpUrl;
        //连接超时时间
        private int connectTimeOut = 30;
        //写操作超时时间
        private int writeTimeOut = 30;
        //读操作超时时间
        private int readTimeOut = 30;

        private IHttpLocal mOkHttpLocal;
        private IRetrofitLocal mRetrofitLocal;
        private HttpLoggingInterceptor.Logger mLogger;
        private Interceptor HeaderInterceptor;

        public Builder setOkHttpLocal(IHttpLocal OkHttpLocal) {
            mOkHttpLocal = OkHttpLocal;
            return this;
        }

        public Builder setRetrofitLocal(IRetrofitLocal retrofitLocal) {
            mRetrofitLocal = retrofitLocal;
            return this;
        }

        public Builder setHttpUrl(String httpUrl) {
            this.httpUrl = httpUrl;
            return this;
        }

        public Builder setConnectTimeOut(int connectTimeOut) {
            this.connectTimeOut = connectTimeOut;
            return this;
        }

        public Builder setWriteTimeOut(int writeTimeOut) {
            this.writeTimeOut = writeTimeOut;
            return this;
        }

        public Builder setReadTimeOut(int readTimeOut) {
            this.readTimeOut = readTimeOut;
            return this;
        }

        public Builder setLogger(HttpLoggingInterceptor.Logger logger) {
            mLogger = logger;
            return this;
        }

        public Builder setHeaderInterceptor(Interceptor headerInterceptor) {
            HeaderInterceptor = headerInterceptor;
            return this;
        }

        /**
         * Builder fields left unset keep their defaults: 30 for each timeout, and null for
         * everything else.
         */
        public HttpManager build() {
            return new HttpManager(this);
        }
    }
}
