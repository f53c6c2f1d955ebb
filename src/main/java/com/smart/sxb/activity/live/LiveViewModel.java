/*
 * Runs HTTP requests described by web-page bridge data on a background thread and hands the raw
 * response text back on the main thread. The callback overload wraps the Observer overload. It
 * drives the shared page state through pageChange: progress on subscribe, complete after a result
 * or error, and a toast chosen by error type. It also forwards the body to the bridge callback.
 * The Observer overload builds a form POST or a query-string GET with OkHttp and emits either the
 * decoded body or an IOException.
 */
package com.smart.sxb.activity.live;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.http.HttpHelper;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.util.jsbridge.CallBackFunction;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class LiveViewModel extends BaseViewModel {

    private MutableLiveData<String> httpData = new MutableLiveData<>();

    public LiveViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getHttpData() {
        return httpData;
    }

    /**
     * Adapts a bridge request to the Observer overload, so the page receives the response string
     * through function while this view model drives progress and error toasts.
     */
    public void nativeRequest(WebHttpRequestData data, CallBackFunction function) {
        nativeRequest(data, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                pageChange(UIState.PROGRESS, "加载中..");
            }

            @Override
            public void onNext(String o) {
                // Only the code field of the parsed bean is read; the page gets the raw body
                // string, not the bean.
                BaseBean bean = JSON.parseObject(o, BaseBean.class);
                // 300: 登录失效
                if (bean.getCode() == 300) {
                    EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
                }
                // Only CRLF pairs are stripped before the text goes back to the page; a lone \n
                // stays in the string.
                function.onCallBack(o.replaceAll("\r\n", ""));
                // The emitter never calls onComplete, so the progress state is cleared here after
                // the single item.
                pageChange(UIState.COMPLETE, "");
            }

            @Override
            public void onError(Throwable e) {
                // Each branch picks one toast by exception type; a socket timeout lands in the
                // empty first branch and shows nothing.
                try {
                    // 连接超时，不提示
                    if (e instanceof java.net.SocketTimeoutException) {
                    }
                    // 网络连接超时
                    else if (e instanceof ConnectException) {
                        pageChange(UIState.TOAST, "网络连接超时");
                    }
                    // 证书不正确
                    else if (e instanceof SSLHandshakeException) {
                        pageChange(UIState.TOAST, "安全证书异常");
                    }
                    // HTTP 错误码
                    else if (e instanceof retrofit2.HttpException) {
                        // Only a Retrofit HttpException carries a status code here; a non-2xx
                        // reply from the Observer overload arrives as a plain IOException and
                        // reaches the final else branch.
                        int code = ((retrofit2.HttpException) e).code();
                        if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                            pageChange(UIState.TOAST, "网络异常，请检查您的网络状态");
                        } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                            pageChange(UIState.TOAST, "请求的地址不存在");
                        } else {
                            pageChange(UIState.TOAST, "请求失败");
                        }
                    }
                    // 域名解析失败
                    else if (e instanceof UnknownHostException) {
                        pageChange(UIState.TOAST, "域名解析失败");
                    }
                    // json解析异常
                    else if (e instanceof com.google.gson.JsonParseException || e instanceof org.json.JSONException) {
                        pageChange(UIState.TOAST, "json解析异常");
                    } else {
                        // Example: a 500 reply from the OkHttp path arrives as IOException("HTTP
                        // 500") and shows "error: HTTP 500".
                        pageChange(UIState.TOAST, "error: " + e.getMessage());
                    }
                    pageChange(UIState.COMPLETE, "");
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    // COMPLETE is set again here so the progress state ends even if showing a
                    // toast throws.
                    pageChange(UIState.COMPLETE, "");
                }
            }

            @Override
            public void onComplete() {
                pageChange(UIState.COMPLETE, "");
            }

        });
    }


    /**
     * Emission runs on the io scheduler and delivery on the Android main thread, so observer
     * callbacks may touch views; each call emits at most one item or one error.
     */
    public void nativeRequest(WebHttpRequestData data, Observer<String> observer) {
        Observable.<String>create(emitter -> {
            // When getUseParentToken() is 1 the argument is false, otherwise true; what the flag
            // changes is decided inside HttpHelper.
            OkHttpClient httpClient = HttpHelper.getInstance().
                    getNewOkHttpClient(data.getUseParentToken() != 1);
            // With an empty URL the emitter returns without emitting, so the observer gets
            // onSubscribe but no item, error or completion.
            if (TextUtils.isEmpty(data.getUrl())) {
                return;
            }
            String url;
            // Any URL containing "http" is used as is; others are appended to the HttpHelper base
            // Url, e.g. "api/x" becomes Url + "api/x".
            if (data.getUrl().contains("http")) {
                url = data.getUrl();
            } else {
                url = HttpHelper.getInstance().Url + data.getUrl();
            }
            Request request;
            // The match is case-sensitive: only exactly "post" makes a form POST; anything else,
            // including "POST", is sent as GET.
            if ("post".equals(data.getMethods())) {
                FormBody.Builder builder = new FormBody.Builder();
                if (data != null && data.getParams() != null) {
                    for (String key : data.getParams().keySet()) {
                        // Values are added as stored; FormBody.Builder applies the form encoding.
                        builder.add(key, data.getParams().get(key));
                    }
                }
                FormBody formBody = builder.build();
                request = new Request.Builder()
                        .url(url)
                        .post(formBody)
                        .build();
            } else {
                StringBuffer stringBuffer = new StringBuffer();
                if (data != null && data.getParams() != null) {
                    for (String key : data.getParams().keySet()) {
                        // Keys and values are URL-encoded as UTF-8 and every pair ends with "&",
                        // e.g. {a:"1 2"} gives "a=1+2&".
                        stringBuffer.append(String.format("%s=%s&", URLEncoder.encode(key, "UTF-8"),
                                URLEncoder.encode(String.valueOf(data.getParams().get(key)), "UTF-8")));
                    }
                }
                // The "?" is appended even with no params, giving a URL ending in "?"; the
                // trailing "&" of the last pair also stays.
                url += ("?" + stringBuffer.toString());
                request = new Request.Builder()
                        .url(url)
                        .get()
                        .build();
            }
            Call call = httpClient.newCall(request);
            try {
                // execute() blocks the io thread until the reply or a failure arrives.
                Response response = call.execute();
                try {
                    if (response != null && response.isSuccessful()) {
                        // The whole body is read into memory and decoded as UTF-8 whatever charset
                        // the response declares.
                        byte[] content = response.body().bytes();
                        emitter.onNext(new String(content, "utf-8"));
                    } else {
                        emitter.onError(new IOException("HTTP " + (response != null ? response.code() : -1)));
                    }
                } finally {
                    // This finally closes the response on both the success and the non-2xx path.
                    if (response != null) {
                        response.close();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Network failures such as refused connections or timeouts reach onError here with
                // their own types, which the callback overload uses to pick a toast.
                emitter.onError(e);
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    }


}
