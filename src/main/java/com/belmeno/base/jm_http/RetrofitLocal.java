/*
 * Collects a base URL and an OkHttp client into a Retrofit.Builder; build() then adds the
 * converters and the RxJava2 call adapter and creates the Retrofit instance, and getRetrofit
 * returns null before that.
 */
package com.belmeno.base.jm_http;

import com.belmeno.base.jm_http.fastjson.FastJsonConvertFactory;
import com.belmeno.base.jm_http.interf.IRetrofitLocal;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * RetrofitLocal类来获取Retrofit实例
 */
public class RetrofitLocal implements IRetrofitLocal {
    private Retrofit.Builder builder;
    private Retrofit retrofit;

    public RetrofitLocal() {
        builder = new Retrofit.Builder();
    }

    @Override
    public RetrofitLocal setClient(OkHttpClient client) {
        builder.client(client);
        return this;
    }

    @Override
    public RetrofitLocal setHost(String url) {
        builder.baseUrl(url);
        return this;
    }

    @Override
    public Retrofit getRetrofit() {
        return retrofit;
    }

    @Override
    public Retrofit build() {
        // Retrofit tries converter factories in the order they were added, so FastJson is asked
        // about each type before the scalars converter; the RxJava2 adapter lets API methods
        // return RxJava types.
        builder
                .addConverterFactory(new FastJsonConvertFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = builder.build();

        return retrofit;
    }
}
