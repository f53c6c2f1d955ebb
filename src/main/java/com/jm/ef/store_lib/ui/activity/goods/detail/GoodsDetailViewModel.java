/*
 * Holds the goods detail screen's state and turns bridged HTTP results into replies for the page.
 * nativeRequest hands the request to GoodsDetailModel. On the main thread it answers the page
 * through the callback stored on the request, and republishes the text through httpData for the
 * activity. It reports completion or a toast-worthy error through pageChange.
 */
package com.jm.ef.store_lib.ui.activity.goods.detail;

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

public class GoodsDetailViewModel extends BaseViewModel {

    /**
     * Carries each successful response body, with CR LF pairs removed, to the activity's observer.
     */
    private MutableLiveData<String> httpData = new MutableLiveData<>();
    private GoodsDetailModel mModel = new GoodsDetailModel();

    public GoodsDetailViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getHttpData() {
        return httpData;
    }

    public void nativeRequest(WebHttpRequestData data) {
        mModel.nativeRequest(data, new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String string) {
                // A code of 300 in the body posts the logout event, but the response is still
                // passed on to the page below.
                BaseBean baseBean = JSON.parseObject(string, BaseBean.class);
                if(baseBean.getCode() == 300){
                    //返回码为300时发送登录事件
                    EventBusUtils.post(new EventMessage<>(EventConst.event_code_login_out));
                }
                // "\r\n" pairs are stripped before the text goes back to the JS callback; a lone
                // "\r" or "\n" stays.
                data.getFunction().onCallBack(string.replaceAll("\r\n", ""));
                httpData.postValue(string.replaceAll("\r\n", ""));

                pageChange(UIState.COMPLETE, "");
            }

            @Override
            public void onError(Throwable e) {
                try {
                    // A timeout shows no toast; only the COMPLETE state follows. No branch here
                    // calls the page's callback, so on failure the page gets no reply from this
                    // path.
                    if (e instanceof SocketTimeoutException) {//请求超时
                    } else if (e instanceof ConnectException) {//网络连接超时
                        pageChange(UIState.TOAST, "网络连接超时");
                    } else if (e instanceof SSLHandshakeException) {//安全证书异常
                        pageChange(UIState.TOAST, "安全证书异常");
                    } else if (e instanceof HttpException) {//HTTP错误
                        // HTTP errors are split by status: 504 and 404 get their own messages, and
                        // every other code gets "请求失败".
                        int code = ((HttpException) e).code();
                        if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                            pageChange(UIState.TOAST, "网络异常，请检查您的网络状态");
                        } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                            pageChange(UIState.TOAST, "请求的地址不存在");
                        } else {
                            pageChange(UIState.TOAST, "请求失败");
                        }
                    } else if (e instanceof UnknownHostException) {//域名解析失败
                        pageChange(UIState.TOAST, "域名解析失败");
                    } else if ((e instanceof JsonParseException)
                            || (e instanceof JSONException)) {//解析错误
                        pageChange(UIState.TOAST, "json解析异常");
                    } else {
                        //未知错误
                        pageChange(UIState.TOAST, "error: " + e.getMessage());
                    }
                    pageChange(UIState.COMPLETE, "");
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    // finally sends COMPLETE even when a branch throws. On the normal path it
                    // follows the one in the try, so COMPLETE is sent twice.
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
