/*
 * Chainable contract for giving a Retrofit instance a host string and an OkHttpClient, then
 * building or fetching it.
 */
package com.belmeno.base.jm_http.interf;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * @Explain :Retrofit接口
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public interface IRetrofitLocal {
    IRetrofitLocal setHost(String api_host);

    IRetrofitLocal setClient(OkHttpClient client);

    Retrofit build();

    Retrofit getRetrofit();

}
