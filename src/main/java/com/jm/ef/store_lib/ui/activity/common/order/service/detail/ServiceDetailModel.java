/*
 * Runs one HTTP call described by a WebHttpRequestData on an RxJava IO thread and delivers the
 * response body as text to the given Observer on the Android main thread. A URL containing "http"
 * is used unchanged; any other URL is appended to HttpHelper's base Url. A "post" method sends the
 * params as a form body, and any other method value sends them as a URL-encoded query string. A
 * non-success status or an IOException reaches the observer through onError.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.detail;

import android.text.TextUtils;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.http.HttpHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ServiceDetailModel extends BaseModel {

    public void nativeRequest(WebHttpRequestData webHttpRequestData, Observer<String> observer) {
        Observable.create((ObservableEmitter<String> emitter) -> {
            // The client depends on getUseParentToken(): a value of 1 passes false to
            // getNewOkHttpClient, and any other value passes true.
            OkHttpClient okHttpClient = HttpHelper.getInstance().
                    getNewOkHttpClient(webHttpRequestData.getUseParentToken() != 1);
            // An empty or null URL ends the stream with an error before any request is built or
            // sent.
            if (TextUtils.isEmpty(webHttpRequestData.getUrl())) {
                emitter.onError(new IllegalArgumentException("url is empty"));
                return;
            }

            String url;
            // For example, "order/detail" becomes the base Url followed by "order/detail", while a
            // value that already contains "http" is kept as it is.
            if (webHttpRequestData.getUrl().contains("http")) {
                url = webHttpRequestData.getUrl();
            } else {
                url = HttpHelper.getInstance().Url + webHttpRequestData.getUrl();
            }
            Request request;
            // The comparison is case-sensitive, so "POST" or a null method takes the GET branch.
            if ("post".equals(webHttpRequestData.getMethods())) {

                FormBody.Builder builder = new FormBody.Builder();
                if (webHttpRequestData != null && webHttpRequestData.getParams() != null) {
                    for (String key : webHttpRequestData.getParams().keySet()) {
                        // Values are added raw here because FormBody.Builder.add percent-encodes
                        // names and values itself.
                        builder.add(key, webHttpRequestData.getParams().get(key));
                    }
                }
                FormBody formBody = builder.build();

                request = new Request.Builder()
                        .url(url)
                        .post(formBody)
                        .build();
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                if (webHttpRequestData != null && webHttpRequestData.getParams() != null) {
                    for (String key : webHttpRequestData.getParams().keySet()) {
                        // Every pair ends with "&", so params {a=1, b=2} give "a=1&b=2&" in the
                        // map's key order, and empty params leave the URL ending in a bare "?".
                        stringBuffer.append(String.format("%s=%s&", URLEncoder.encode(key, "utf-8"),
                                URLEncoder.encode(String.valueOf(webHttpRequestData.getParams().get(key)), "utf-8")));
                    }

                }
                request = new Request.Builder()
                        .url(url + "?" + stringBuffer.toString())
                        .get()
                        .build();
            }

            Call call = okHttpClient.newCall(request);
            try {
                // execute() blocks until the response arrives, which is why the whole body runs
                // under subscribeOn(Schedulers.io()).
                Response response = call.execute();
                if (null != response && response.isSuccessful()) {
                    // A success emits the body exactly once, and no onComplete follows it.
                    emitter.onNext(new String(response.body().bytes(), "utf-8"));
                } else if (null != response) {
                    // The failed response is closed to release its connection, and its status code
                    // goes into the message, for example "HTTP 404".
                    response.close();
                    emitter.onError(new IOException("HTTP " + response.code()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                emitter.onError(e);
            }

        }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

}
