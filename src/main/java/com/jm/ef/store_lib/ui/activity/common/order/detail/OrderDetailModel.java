/*
 * Performs one HTTP call described by a WebHttpRequestData and delivers the raw response text to
 * an observer. The request is built and run on an RxJava io thread, and results are observed on
 * the Android main thread. A relative URL is prefixed with HttpHelper's base Url; "post" sends
 * params as a form body, and any other method sends them as a URL query. Exceptions thrown while
 * building or executing, including encoding failures, reach the observer's onError through
 * Observable.create.
 */
package com.jm.ef.store_lib.ui.activity.common.order.detail;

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

public class OrderDetailModel extends BaseModel {

    public void nativeRequest(WebHttpRequestData webHttpRequestData, Observer<String> observer) {
        Observable.create((ObservableEmitter<String> subscriber) -> {
            // A getUseParentToken of 1 passes false to getNewOkHttpClient; any other value passes
            // true.
            OkHttpClient okHttpClient = HttpHelper.getInstance().getNewOkHttpClient(webHttpRequestData.getUseParentToken() != 1);
            // With no URL the stream completes without a value, so the page callback is never
            // invoked and only the observer's onComplete runs.
            if (TextUtils.isEmpty(webHttpRequestData.getUrl())) {
                subscriber.onComplete();
                return;
            }
            // Any URL containing "http" anywhere is used as is; otherwise, for example,
            // "/order/info" becomes Url + "/order/info".
            String url = webHttpRequestData.getUrl().contains("http") ? webHttpRequestData.getUrl() : HttpHelper.getInstance().Url + webHttpRequestData.getUrl();
            Request request;
            // 形成请求对象
            if ("post".equals(webHttpRequestData.getMethods())) {
                //获取参数表单
                FormBody.Builder params = new FormBody.Builder();
                //遍历参数并加入请求
                if (null != webHttpRequestData && null != webHttpRequestData.getParams())
                    for (String key : webHttpRequestData.getParams().keySet()) {
                        params.add(key, webHttpRequestData.getParams().get(key));
                    }
                //得到请求参数
                FormBody body = params.build();
                request = new Request.Builder()
                        .url(url)
                        .post(body)
                        .build();
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                if (null != webHttpRequestData && null != webHttpRequestData.getParams())
                    for (String key : webHttpRequestData.getParams().keySet()) {
                        // Keys and values are URL-encoded as UTF-8 and each pair ends with "&".
                        // For example, params {a: "1 2"} give url + "?a=1+2&", and with no params
                        // the result is url + "?".
                        stringBuffer.append(String.format("%s=%s&", URLEncoder.encode(key, "utf-8"), URLEncoder.encode(webHttpRequestData.getParams().get(key), "utf-8")));
                    }
                String urlParams = url + "?" + stringBuffer.toString();
                request = new Request.Builder()
                        .url(urlParams)
                        .get()
                        .build();
            }
            Call call = okHttpClient.newCall(request);
            Response response;
            try {
                response = call.execute();
                // On success only onNext is emitted, never onComplete, so the observer's onNext
                // has to end the loading state itself. A non-2xx response is closed and turned
                // into an IOException carrying its status, for example "HTTP 500".
                if (null != response && response.isSuccessful()) {
                    subscriber.onNext(new String(response.body().bytes(), "utf-8"));
                } else if (null != response) {
                    response.close();
                    if (!subscriber.isDisposed()) subscriber.onError(new IOException("HTTP " + response.code()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // The isDisposed check skips delivering the error once the subscription has been
                // disposed.
                if (!subscriber.isDisposed()) subscriber.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
