/*
 * Sends one HTTP request described by a WebHttpRequestData and delivers the response body, as a
 * UTF-8 string, to the given Observer. The work runs on an RxJava io thread and the results are
 * observed on the Android main thread. The request emits exactly one onNext then onComplete on
 * success, onError on a failed status or I/O error, and only onComplete when no URL is given.
 */
package com.smart.sxb.activity.home.luck;

import android.text.TextUtils;

import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.http.HttpHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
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

public class WebModel {
    public void nativeRequest(WebHttpRequestData webHttpRequestData, Observer<String> observer) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            // The flag is true for every value of getUseParentToken except 1; for example, 0 gives
            // true and 1 gives false.
            OkHttpClient client = HttpHelper.getInstance().getNewOkHttpClient(webHttpRequestData.getUseParentToken() != 1);
            Request request = null;

            // An empty or null URL ends the stream without a value, so the observer gets
            // onSubscribe and onComplete but never onNext.
            if (TextUtils.isEmpty(webHttpRequestData.getUrl())) {
                emitter.onComplete();
                return;
            }

            final String url;
            // Any URL containing "http" is used unchanged; otherwise it is treated as relative and
            // appended to the base Url, so "api/list" becomes Url + "api/list".
            if (webHttpRequestData.getUrl().contains("http")) {
                url = webHttpRequestData.getUrl();
            } else {
                url = HttpHelper.getInstance().Url + webHttpRequestData.getUrl();
            }

            // Only the exact lowercase string "post" chooses a form POST; "POST", null or any
            // other value falls through to GET.
            if ("post".equals(webHttpRequestData.getMethods())) {
                FormBody.Builder formBody = new FormBody.Builder();
                if(webHttpRequestData != null && webHttpRequestData.getParams() != null) {
                    Set<String> keySet = webHttpRequestData.getParams().keySet();
                for (String key : keySet) {
                    // Each value is cast to String; a non-String value throws here, and
                    // Observable.create passes that exception to onError.
                    formBody.add(key, (String) webHttpRequestData.getParams().get(key));
                }
                }
                FormBody build = formBody.build();
                request = new Request.Builder()
                        .url(url)
                        .post(build)
                        .build();
            } else {
                StringBuffer append = new StringBuffer();
                if(webHttpRequestData != null && webHttpRequestData.getParams() != null) {
                    Set<String> keySet = webHttpRequestData.getParams().keySet();
                for (String key : keySet) {
                    // Builds "key=value&" pairs with both parts URL-encoded, for example {a:1,
                    // b:"x y"} gives "a=1&b=x+y&" in the map's key order.
                    append.append(String.format("%s=%s&", URLEncoder.encode(key, "utf-8"), URLEncoder.encode(String.valueOf(webHttpRequestData.getParams().get(key)), "utf-8")));
                }
                }
                request = new Request.Builder()
                        .url(url + "?" + append.toString())
                        .get()
                        .build();
            }

            //发送请求，获取Call对象
            final Call call = client.newCall(request);
            //使用Call对象发起同步请求
            try (Response response = call.execute()) {

                // Non-2xx responses become an IOException whose message holds the status, such as
                // "HTTP 404".
                if (response != null && response.isSuccessful()) {
                    // Reads the whole body into memory before emitting; the try-with-resources
                    // block then closes the response.
                    String json = new String(response.body().bytes(), "utf-8");
                    emitter.onNext(json);
                    emitter.onComplete();
                } else if (!emitter.isDisposed()) {
                    emitter.onError(new IOException("HTTP " + (response != null ? response.code() : -1)));
                }
            }catch (IOException e){
                e.printStackTrace();
                // Skips onError once the observer has disposed, so a failed call after disposal is
                // only logged.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }



        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
