/*
 * Runs one HTTP request described by a page bridge message and streams the response text to an
 * observer. The work runs on an RxJava io thread and results arrive on the Android main thread.
 * The observer, supplied by GoodsDetailViewModel, receives either one body string followed by
 * completion, or an error.
 */
package com.jm.ef.store_lib.ui.activity.goods.detail;

import android.text.TextUtils;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.http.HttpHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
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

public class GoodsDetailModel extends BaseModel{

    public void nativeRequest(WebHttpRequestData data, Observer<String> observer) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // A useParentToken of 1 passes false to getNewOkHttpClient; any other value passes
            // true.
            OkHttpClient client = HttpHelper.getInstance().getNewOkHttpClient(data.getUseParentToken() != 1);
            // With an empty or null URL the emitter is never called, so the observer gets no item,
            // no completion and no error.
            if (!TextUtils.isEmpty(data.getUrl())) {
                String url;
                // Absolute URLs are used as given; anything else is appended to HttpHelper's Url,
                // e.g. "goods/list" becomes Url + "goods/list".
                if (data.getUrl().startsWith("http://") || data.getUrl().startsWith("https://")) {
                    url = data.getUrl();
                } else {
                    url = HttpHelper.getInstance().Url + data.getUrl();
                }
                Request request;
                // Only the exact lowercase "post" makes a form POST; any other method, including
                // null, is sent as GET.
                if ("post".equals(data.getMethods())) {
                    FormBody.Builder builder = new FormBody.Builder();
                    if (data != null && data.getParams() != null) {
                        for (String key : data.getParams().keySet()) {
                            builder.add(key, data.getParams().get(key));
                        }
                    }
                    FormBody formBody = builder.build();
                    request = new Request.Builder().url(url).post(formBody).build();
                } else {
                    StringBuffer buffer = new StringBuffer();
                    if (data != null && data.getParams() != null) {
                        for (String key : data.getParams().keySet()) {
                            // Keys and values are URL-encoded in UTF-8 and every pair ends with
                            // "&", e.g. {q:"a b"} gives url?q=a+b&. Without params the URL ends in
                            // "?".
                            buffer.append(String.format("%s=%s&", URLEncoder.encode(key, "utf-8"),
                                    URLEncoder.encode(String.valueOf(data.getParams().get(key)), "utf-8")));
                        }
                    }

                    request = new Request.Builder().url(url + "?" + buffer.toString()).get().build();
                }

                Call call = client.newCall(request);
                try {
                    // execute blocks, which is acceptable because this lambda runs on the io
                    // scheduler.
                    Response response = call.execute();
                    if (response != null && response.isSuccessful()) {
                        emitter.onNext(new String(response.body().bytes(), "utf-8"));
                        emitter.onComplete();
                    } else {
                        // A non-2xx response is closed and turned into an IOException so it
                        // reaches onError like a network failure. Emitting is skipped once the
                        // subscriber has disposed.
                        if (response != null) {
                            response.close();
                        }
                        throw new IOException("Unexpected response");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }

            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
