/*
 * Adds the store's common headers to each outgoing OkHttp request through one shared instance. The
 * token values are set from outside and read on each intercept, so a change affects only later
 * requests. The token header is chosen in two steps. A non-empty childToken is applied first. Then
 * any request whose encoded path ends with an entry of HttpUrl.MINE_SHOP_LIST gets the main token
 * instead. Client and version headers are added last.
 */
package com.jm.ef.store_lib.http;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HeaderInterceptor
 */
public class HeaderInterceptor implements Interceptor {

    private static volatile HeaderInterceptor mSingleInstance;
    HashMap<String, String> headerMap;
    private String token;
    private String childToken;
    private String version;

    /**
     * Double-checked locking on the volatile field creates a single instance on first use.
     */
    public static HeaderInterceptor getInstance() {
        if (mSingleInstance == null) {
            synchronized (HeaderInterceptor.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new HeaderInterceptor();
                }
            }
        }
        return mSingleInstance;
    }

    private HeaderInterceptor() {
    }
    /**
     * Read on every intercept, so the new value applies from the next request on.
     */
    public void setToken(String token) {
        this.token = token;
    }
    public void setChildToken(String token) {
        this.childToken = token;
    }
    public void setVersion(String version) {
        this.version = version;
    }
    /**
     * Set to empty rather than null, so the childToken check below skips and the list match sends an
     * empty token.
     */
    public void removeToken() {
        this.token = "";
        this.childToken = "";
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder()
                .addHeader("Content-Type", "application/x-www-form-urlencoded")
                .method(original.method(), original.body());

        // Example: with childToken c and token t, a request on an unlisted path carries token c. A
        // path ending with a listed entry carries token t, because the list check runs second and
        // replaces the header.
        if (!TextUtils.isEmpty(childToken)) {
            requestBuilder.removeHeader("token");
            requestBuilder.addHeader("token", childToken);
        }
        boolean isFind = false;
        for (String path : HttpUrl.MINE_SHOP_LIST) {
            if (original.url().encodedPath().endsWith(path)) {
                isFind = true;
                break;
            }
        }
        if (isFind){
            requestBuilder.removeHeader("token");
            requestBuilder.addHeader("token", token);
        }
        // Added after the token logic, so these headers are present whichever token branch ran.
        requestBuilder.addHeader("client", "android");
        requestBuilder.addHeader("version", version);

        return chain.proceed(requestBuilder.build());
    }
}
