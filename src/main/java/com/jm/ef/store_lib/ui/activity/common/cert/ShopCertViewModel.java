/*
 * Runs web-page requests through ShopCertModel and maps observer events to page states: PROGRESS
 * on subscribe, COMPLETE after a response or a failure, and on failure a TOAST whose text depends
 * on the exception type. A successful body goes back to the page unchanged, apart from CRLF
 * removal, through the request's own callback. If that body's code is 300, a logout event is
 * posted first.
 */
package com.jm.ef.store_lib.ui.activity.common.cert;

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
import com.jm.ef.store_lib.event.EventConst;
import com.jm.ef.store_lib.event.EventMessage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.json.JSONException;

import retrofit2.HttpException;

public class ShopCertViewModel extends BaseViewModel {
    private ShopCertModel mModel = new ShopCertModel();
    private MutableLiveData<String> httpData = new MutableLiveData<>();

    public ShopCertViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getHttpData() {
        return httpData;
    }

    /**
     * webView交互
     */
    public void nativeRequest(WebHttpRequestData jsonData) {
        mModel.nativeRequest(jsonData, new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                pageChange(UIState.PROGRESS, "加载中..");
            }

            @Override
            public void onNext(String it) {
                // The body is parsed only to read its code; the page still receives the original
                // string.
                BaseBean bean = JSON.parseObject(it, BaseBean.class);
                if(bean.getCode() == 300) {
                    EventBusUtils.post(new EventMessage<Object>(EventConst.event_code_login_out));
                }
                // Only CRLF pairs are removed, so "{\r\n\"code\":0}" becomes "{\"code\":0}", while
                // a lone "\n" is kept.
                jsonData.getFunction().onCallBack(it.replaceAll("\r\n", ""));
                // The model never emits onComplete, so this is where a successful request ends the
                // loading state.
                pageChange(UIState.COMPLETE, "");
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // A timeout shows no toast; only the COMPLETE state below is applied.
                    if (e instanceof SocketTimeoutException) {
                        //网络超时
                    } else if (e instanceof ConnectException) {
                        //均视为网络错误
                        pageChange(UIState.TOAST, "网络连接超时");
                    } else if (e instanceof SSLHandshakeException) {
                        //安全证书异常
                        pageChange(UIState.TOAST, "安全证书异常");
                    } else if (e instanceof HttpException) {
                        // Only retrofit's HttpException reaches this branch; the model's "HTTP
                        // 404" IOException falls to the last branch and shows that message as the
                        // toast.
                        int code = ((HttpException) e).code();
                        if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                            pageChange(UIState.TOAST, "网络异常，请检查您的网络状态");
                        } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                            pageChange(UIState.TOAST, "请求的地址不存在");
                        } else {
                            pageChange(UIState.TOAST, "请求失败");
                        }
                    } else if (e instanceof UnknownHostException) {
                        //域名解析失败
                        pageChange(UIState.TOAST, "域名解析失败");
                    } else if (e instanceof JsonParseException || e instanceof JSONException) {
                        pageChange(UIState.TOAST, "json解析异常");
                    } else {
                        pageChange(UIState.TOAST, e.getMessage());
                    }
                    pageChange(UIState.COMPLETE, "");
                } catch (Exception err) {
                    err.printStackTrace();
                } finally {
                    // The finally block runs even when a branch above throws, so the loading state
                    // ends in every case.
                    pageChange(UIState.COMPLETE, "");
                }
            }

            @Override
            public void onComplete() {
                pageChange(UIState.COMPLETE, "");
            }
        });
    }
}
