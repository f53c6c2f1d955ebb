/*
 * Runs an HTTP request described by the web page on an IO thread with OkHttp and delivers the raw
 * response body as a string to the observer on the main thread. Relative URLs are prefixed with
 * HttpHelper's Url. Method "post" sends params as a form body; any other method sends GET with
 * params URL-encoded into the query.
 */
package com.jm.ef.store_lib.ui.activity.common.cert;

import android.text.TextUtils;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.http.HttpHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Set;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShopCertModel extends BaseModel {
    /**
     * webView交互
     */
    public void nativeRequest(WebHttpRequestData jsonData, Observer<String> observer) {
        Observable.<String>create(emitter -> {
            // A useParentToken of 1 passes false to getNewOkHttpClient, and any other value passes
            // true.
            OkHttpClient httpClient = HttpHelper.getInstance().getNewOkHttpClient(jsonData.getUseParentToken() != 1);
            // A null or empty URL ends the emitter without any event, so the observer gets only
            // onSubscribe.
            if (TextUtils.isEmpty(jsonData.getUrl())) {
                return;
            }

            String url;
            if(jsonData.getUrl().startsWith("http://") || jsonData.getUrl().startsWith("https://")) {
                url = jsonData.getUrl();
            } else {
                url = HttpHelper.getInstance().Url + jsonData.getUrl();
            }
            Request request = null;
            // The comparison is case-sensitive, so "POST" or a null method falls through to GET.
            if("post".equals(jsonData.getMethods())) {
                FormBody.Builder builder = new FormBody.Builder();
                if(jsonData != null && jsonData.getParams() != null) {
                    Set set = jsonData.getParams().keySet();
                    for (Object key: set) {
                        // Values are added raw; FormBody applies form encoding when the body is
                        // built.
                        String value = jsonData.getParams().get(key.toString());
                        builder.add(key.toString(), value);
                    }
                }
                FormBody formBody = builder.build();
                request = new Request.Builder()
                        .url(url)
                        .post(formBody)
                        .build();
            } else {//默认用get
                StringBuffer stringBuffer = new StringBuffer();
                if(jsonData != null && jsonData.getParams() != null) {
                    Set set = jsonData.getParams().keySet();
                    for (Object key: set) {
                        Object value = jsonData.getParams().get(key.toString());
                        // Params {a: "x y"} add "a=x+y&", because URLEncoder turns spaces into
                        // "+"; the query keeps a trailing "&", and "?" is appended even with no
                        // params.
                        stringBuffer.append(String.format("%s=%s&", key.toString(), URLEncoder.encode(String.valueOf(value), "UTF-8")));
                    }
                }
                request = new Request.Builder()
                        .url(url + "?" + stringBuffer.toString())
                        .get()
                        .build();
            }

            Call call = httpClient.newCall(request);
            try {
                Response response = call.execute();
                if(response != null && response.isSuccessful()) {
                    // The body is decoded as UTF-8 and emitted once; the emitter never calls
                    // onComplete, so the observer's onNext has to end the loading state.
                    emitter.onNext(new String(response.body().bytes(), "utf-8"));
                } else if (response != null) {
                    response.close();
                    // A non-2xx status closes the response and signals a plain IOException such as
                    // "HTTP 500", not retrofit's HttpException.
                    emitter.onError(new IOException("HTTP " + response.code()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Failures from execute() or from reading the body reach the observer's onError.
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
