/*
 * Adds authentication and client headers to every outgoing OkHttp request, using one shared,
 * lazily created instance. The setters store the token, child token, version and child flag, and
 * intercept reads them at request time, so a change applies to the next request without rebuilding
 * the client.
 */
package com.belmeno.base.jm_http;

import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求header管理类
 */

public class MyHeaderInterceptor implements Interceptor {
    private static volatile MyHeaderInterceptor mSingleInstance;

    public static MyHeaderInterceptor getInstance() {
        // Double-checked locking: the volatile field lets the unsynchronized first check see a
        // fully built instance, and the second check inside the lock stops two threads from each
        // creating one.
        if (mSingleInstance == null) {
            synchronized (MyHeaderInterceptor.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new MyHeaderInterceptor();
                }
            }
        }
        return mSingleInstance;
    }

    private MyHeaderInterceptor() {

    }

    /**
     * 添加的headers
     */
    HashMap<String, String> headerMap;
    private String token;
    private String childToken;
    private String version;
    private boolean isChild;

    public void setToken(String token) {
        this.token = token;
    }

    public void setChildToken(String token) {
        this.childToken = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void isChild(boolean child) {
        isChild = child;
    }

    /**
     * After this call, the empty childToken makes intercept take the else branch and send an empty
     * token header.
     */
    public void removeToken() {
        this.token = "";
        this.childToken = "";
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder().addHeader("Content-Type", "application/x-www-form-urlencoded")
                .method(request.method(), request.body());

        //添加header
        builder.removeHeader("token");
        if (isChild && !TextUtils.isEmpty(childToken)) {
            builder.addHeader("token", childToken);
            Log.w("webHttpRequestData", ":token2");
        } else {
            builder.addHeader("token", token);
            Log.w("webHttpRequestData", ":token");
        }
        builder.addHeader("client", "android");
        builder.addHeader("version", version);
        return chain.proceed(builder.build());
    }

}
