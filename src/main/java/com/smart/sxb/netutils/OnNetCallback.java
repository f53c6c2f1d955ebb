/*
 * Base observer for the API calls: it shows an optional progress dialog on subscribe, reads each
 * raw body as a JSON object with Code, Msg and Data keys, and routes the result to the subclass's
 * onSuccess or onFault. Code 200, and code 205 when the context is a SchoolWebActivity, count as
 * success; code 300 logs the user out; any other code, any parse failure and any transport error
 * go to onFault. Both onComplete and onError dismiss the dialog and drop the ProgressUtils, so
 * later calls to the dialog helpers do nothing.
 */
package com.smart.sxb.netutils;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.activity.web.SchoolWebActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.PushUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class OnNetCallback extends
        DisposableObserver<ResponseBody> implements ProgressCancelListener {

    public ProgressUtils progressUtils;
    private Context context;
    /**
     * Defaults to true, but without a context progressUtils stays null, so no dialog appears
     * either way.
     */
    private boolean showProgress = true;

    /**
     * show no dialog
     */
    public OnNetCallback() {

    }

    /**
     * show dialog
     *
     * @param context
     */
    public OnNetCallback(Context context) {
        this.context = context;
        progressUtils = new ProgressUtils(context);
    }

    /**
     * @param context
     * @param showProgress true:show dialog;false:show no dialog
     */
    public OnNetCallback(Context context, boolean showProgress) {
        this.context = context;
        this.showProgress = showProgress;
        progressUtils = new ProgressUtils(context);
    }

    /**
     * Both dialog helpers check progressUtils for null, because the no-argument constructor never
     * creates it and completion or an error sets it back to null.
     */
    private void showProgressDialog() {
        if (progressUtils != null && showProgress) {
            progressUtils.showProgressDialog("请求中...");
        }
    }

    private void dismissProgressDialog() {
        if (progressUtils != null && showProgress) {
            progressUtils.dismissProgressDialog();
        }
    }

    /**
     * DisposableObserver calls onStart once on subscribe, before any onNext, so the dialog appears
     * as the request begins.
     */
    @Override
    public void onStart() {
        showProgressDialog();
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        // Clearing progressUtils here turns any later dialog helper call into a no-op.
        progressUtils = null;
    }

    @Override
    public void onError(Throwable e) {
        try {
            // Timeouts are reported through onFault like the other failures.
            if (e instanceof SocketTimeoutException) {//请求超时
                onFault("请求超时");
            } else if (e instanceof ConnectException) {//网络连接超时
                onFault("网络连接超时");
            } else if (e instanceof SSLHandshakeException) {//安全证书异常
                onFault("安全证书异常");
            } else if (e instanceof HttpException) {//请求的地址不存在
                // For example, a 504 response yields the network-status message, a 404 yields the
                // missing-address message, and a 500 yields the generic failure message.
                int code = ((HttpException) e).code();
                if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    onFault("网络异常，请检查您的网络状态");
                } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                    onFault("请求的地址不存在");
                } else {
                    onFault("请求失败");
                }
            } else if (e instanceof UnknownHostException) {//域名解析失败

                onFault("域名解析失败");
            } else if (e instanceof JsonParseException || e instanceof JSONException) {
                onFault("json解析异常");
            } else {
                // Any other throwable passes its own message through, so a null message produces
                // the text error:null.
                onFault("error:" + e.getMessage());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            Log.e("OnSuccessAndFaultSub", "error:" + e.getMessage());
            dismissProgressDialog();
            progressUtils = null;
        }
    }

    private static final String TAG = "OnNetCallback";
    @Override
    public void onNext(ResponseBody responseBody) {
        try {
            // string() reads the whole body and closes it, so the body cannot be read a second
            // time.
            String str = responseBody.string();
            Log.d(TAG,str);
            JSONObject json = new JSONObject(str);
            // getInt and getString throw if a key is missing; the catch below reports it through
            // onFault.
            int code = json.getInt("Code");
            String msg = json.getString("Msg");
            // Data is read with getString, which turns a nested JSON object or array into its JSON
            // text, so Base receives Data as a string for the subclass to parse.
            if (code == 200) {
                String data = json.getString("Data");
                Base base = new Base();
                base.setData(data);
                base.setMsg(msg);
                base.setCode(code);
                onSuccess(base);
            }else if (code == 205&&context instanceof SchoolWebActivity) {
                String data = json.getString("Data");
                Base base = new Base();
                base.setData(data);
                base.setMsg(msg);
                base.setCode(code);
                onSuccess(base);

            } else if (code == 300) {
                ToastUtils.show(App.getAppContext(), msg);
                AppUtil.quitLogin();
                PushUtils.stopPush(App.getAppContext());
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));

                if(!App.getInstance().isLoginActivtyShow()){
                    onFault(msg);
                }

            } else {
                onFault(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // onFault gets its own guard so that a failure in the subclass does not escape onNext.
            try {
                onFault("error:" + e.getMessage());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onCancelProgress() {
        // Disposing cancels the subscription, so no later onNext, onError or onComplete reaches
        // this observer and the request's result is dropped.
        if (!this.isDisposed())
            this.dispose();
    }

    /**
     * Called only for code 200, or code 205 from a SchoolWebActivity, with the code, Msg and the
     * Data text copied into a new Base.
     */
    protected abstract void onSuccess(@NonNull Base base);

    protected abstract void onFault(String errorMsg);
}
