/*
 * Builds one shared OkHttpClient and the Retrofit proxy of HttpApi behind a lazily created
 * singleton, and runs Rx calls off the main thread. An interceptor strips HttpUrl.BASE_URL and any
 * query from each request's URL to get its path, then sets the headers. The token header is set
 * only while AppUtil.isLogin is true, and AppUtil.getToken uses the path's membership in
 * MINE_TOKEN_LIST to choose which token to return. Replies are converted with fastjson and
 * returned as RxJava 2 observables.
 */
package com.smart.sxb.netutils;

import com.belmeno.base.jm_http.fastjson.FastJsonConvertFactory;
import com.smart.sxb.base.App;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.VersionUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit for HttpApi at HttpUrl.BASE_URL. Every request carries the version and client headers;
 * a logged-in user's token is the parent's own for the paths of HttpUrl.MINE_TOKEN_LIST.
 */
public class HttpMethods {

    /**
     * Seconds, applied alike to connect, read and write.
     */
    private static final int DEFAULT_TIMEOUT = 30;
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile HttpMethods instance;
    private final OkHttpClient okHttpClient;
    private final HttpApi httpApi;

    private HttpMethods() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // For example BASE_URL + "user/info?id=3" becomes "user/info" once the query
                    // is cut, which is the form looked up in MINE_TOKEN_LIST. A URL that does not
                    // contain BASE_URL keeps its full text here.
                    String path = request.url().toString().replace(HttpUrl.BASE_URL, "");
                    int query = path.indexOf('?');
                    if (query >= 0) {
                        path = path.substring(0, query);
                    }
                    Request.Builder builder = request.newBuilder();
                    // While logged out, no token header is sent at all.
                    if (AppUtil.isLogin()) {
                        builder.header("token", AppUtil.getToken(HttpUrl.MINE_TOKEN_LIST.contains(path)));
                    }
                    builder.header("version", VersionUtils.getVersionName(App.getAppContext()));
                    builder.header("client", "android");
                    return chain.proceed(builder.build());
                })
                .build();
        httpApi = new Retrofit.Builder()
                .baseUrl(HttpUrl.BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(new FastJsonConvertFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpApi.class);
    }

    public static HttpMethods getInstance() {
        if (instance == null) {
            synchronized (HttpMethods.class) {
                if (instance == null) {
                    instance = new HttpMethods();
                }
            }
        }
        return instance;
    }

    public HttpApi getHttpApi() {
        return httpApi;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Runs the call on the io scheduler and delivers the reply to the observer on the main thread.
     */
    public void toSubscribe(Observable<ResponseBody> observable, DisposableObserver<ResponseBody> observer) {
        // unsubscribeOn(io) means disposing the observer also tears the call down on the io
        // scheduler, not on the main thread.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
