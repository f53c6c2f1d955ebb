/*
 * Runs the HTTP requests that a web page asks for and turns each result into page states through
 * pageChange from BaseViewModel. nativeRequest hands the request to WebModel with an Observer.
 * That Observer shows progress on subscribe, returns the cleaned JSON to the callback object
 * carried by the request, maps errors to toast messages and finally marks the page complete. A
 * response code of 300 also posts a logout event through EventBusUtils.
 */
package com.smart.sxb.activity.home.luck;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonParseException;
import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.util.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class WebViewModel extends BaseViewModel {

    private WebModel mModel = new WebModel();

    private MutableLiveData<String> httpData = new MutableLiveData<>();

    public MutableLiveData<String> getHttpData() {
        return httpData;
    }

    public WebViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The result goes back through webHttpRequestData.getFunction().onCallBack, not through
     * httpData. Calls arrive on the main thread because WebModel observes on
     * AndroidSchedulers.mainThread().
     */
    public void nativeRequest(WebHttpRequestData webHttpRequestData) {
        mModel.nativeRequest(webHttpRequestData, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Called when subscribe begins, so the loading state appears before the request
                // starts on the io thread.
                pageChange(UIState.PROGRESS, "加载中..");
            }

            @Override
            public void onNext(String json) {
                BaseBean JsonBean = JSON.parseObject(json, BaseBean.class);
                // A 300 code triggers the logout event, but the JSON is still passed to the
                // callback below.
                if (JsonBean.getCode() == 300){
                    EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
                }
                // replaceAll takes a regex that matches only the CRLF pair, so "a\r\nb" becomes
                // "ab", while a lone "\n" is kept.
                String replace = json.replaceAll("\r\n", "");
                LogUtils.LOGE("webHttpRequestData", replace);
                webHttpRequestData.getFunction().onCallBack(replace);
                pageChange(UIState.COMPLETE, "");
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // A SocketTimeoutException gets no toast; it only reaches the COMPLETE state
                    // below.
                    if (!(e instanceof SocketTimeoutException)) {
                        if (e instanceof ConnectException) {
                            pageChange(UIState.TOAST, "网络连接超时");
                        } else if (e instanceof SSLHandshakeException) {
                            pageChange(UIState.TOAST, "安全证书异常");
                        } else if (e instanceof HttpException) {
                            // 504 and 404 get their own messages, and every other HTTP code gets
                            // the generic failure text.
                            int code = ((HttpException) e).code();
                            if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                                pageChange(UIState.TOAST, "网络异常，请检查您的网络状态");
                            } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                                pageChange(UIState.TOAST, "请求的地址不存在");
                            } else {
                                pageChange(UIState.TOAST, "请求失败");
                            }
                        } else if (e instanceof UnknownHostException) {
                            pageChange(UIState.TOAST, "域名解析失败");
                        } else if (e instanceof JsonParseException
                                || e instanceof JSONException) {
                            pageChange(UIState.TOAST, "json解析异常");
                        } else {
                            // Failed statuses from WebModel arrive as IOException, not
                            // HttpException, so they land here and the toast shows text such as
                            // "HTTP 500".
                            pageChange(UIState.TOAST, e.getMessage());
                        }
                    }
                    pageChange(UIState.COMPLETE, "");
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    // Runs even when building a toast throws, so the loading state is cleared on
                    // every error path.
                    pageChange(UIState.COMPLETE, "");
                }
            }

            @Override
            public void onComplete() {
                // Also reached after onNext on success, and on its own when WebModel ends early
                // because of an empty URL.
                pageChange(UIState.COMPLETE, "");
            }
        });
    }
}
