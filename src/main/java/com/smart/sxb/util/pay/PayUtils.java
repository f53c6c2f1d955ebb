/*
 * Starts WeChat or Alipay payments and reports their outcome through PayListenerUtils. getInstance
 * must run first, because the static pay paths read the context and activity it stores. The WeChat
 * path turns the order JSON into a PayReq and sends it, and any response is handled by wxHandler.
 * The Alipay path blocks on a background thread, then posts the result map to mHandler, which
 * turns the status code into success, cancel or error.
 */
package com.smart.sxb.util.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.jm.ef.store_lib.util.pay.PayListenerUtils;
import com.jm.ef.store_lib.util.pay.payutil.PayResult;
import com.smart.sxb.bean.WeChatPayData;
import com.smart.sxb.util.LogUtils;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.Map;

public class PayUtils {

    private static PayUtils instance;
    private static Activity mActivity;
    /**
     * Held weakly so this static field does not keep the activity alive; both pay paths call
     * get(), so the activity must still exist when pay runs.
     */
    private static WeakReference<Activity> mActivityRef;
    /**
     * Application context used to create the WeChat API and to show toasts.
     */
    private static Context mContext;
    private static String TAG="PayUtils";
    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALI = 2;
    /**
     * 微信支付结果回调
     */
    private static IWXAPIEventHandler wxHandler = new IWXAPIEventHandler() {
        @Override
        public void onReq(BaseReq baseReq) {
        }
        @Override
        public void onResp(BaseResp resp) {
            // 5：微信支付
            if(resp.getType() == 5){
                if (resp.errCode == 0) {
                    showMessage("支付成功");
                    PayListenerUtils.getInstance().addSuccess();
                } else if (resp.errCode == -2) {
                    showMessage("您已取消付款!");
                } else {
                    showMessage("参数错误!");
                }
            }
        }
    };
    static final int SDK_PAY_FLAG = 1001;

    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {

                // msg.obj is the map returned by payV2.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();// 9000 表示支付成功，其他支付码为失败

                LogUtils.LOGE("info","resultStatus:"+resultStatus);

                // "9000" means success and "6001" goes to cancel; any other status, including
                // null, goes to error.
                if (TextUtils.equals(resultStatus, "9000")) {
                    showMessage("");
                    PayListenerUtils.getInstance().addSuccess();
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    PayListenerUtils.getInstance().addCancel();
                } else {
                    PayListenerUtils.getInstance().addError();
                }
            }
        }
    };

    private PayUtils() {
    }

    /**
     * Every call replaces the stored context and activity; the context must be an Activity, or the
     * cast throws ClassCastException.
     */
    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }
        mContext = context.getApplicationContext();
        mActivityRef = new WeakReference<Activity>((Activity) context);
        return instance;
    }

    /**
     * 支付
     *
     * @param payType 1:微信；2:支付宝
     * @param info    值对象{payModel:""}
     */
    public static void pay(int payType, String info) {
        // Any payType other than 1 or 2 does nothing.
        switch (payType) {
            case PAY_TYPE_WX:
                toWXPay(info);
                break;
            case PAY_TYPE_ALI:
                toAliPay(info);
                break;
        }
    }


    /**
     * 微信支付
     *
     * @param info {payModel:""}
     */
    private static void toWXPay(String info) {

        // The payModel field of info holds the order data that is parsed into WeChatPayData.
        JSONObject jsonObject = JSON.parseObject(info);
        String payModel = jsonObject.getString("payModel");
        WeChatPayData data = JSON.parseObject(payModel, WeChatPayData.class);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // Passes the activity's current intent to the API, with wxHandler receiving any response
        // it carries.
        api.handleIntent(mActivityRef.get().getIntent(), wxHandler);
        PayReq req = new PayReq();
        // The order fields are copied one to one into the request.
        req.appId = data.appid;
        req.partnerId = data.mch_id;
        req.prepayId = data.prepay_id;
        req.packageValue = data.package_;
        req.nonceStr = data.nonce_str;
        req.timeStamp = data.timeStamp;
        req.sign = data.sign;
        api.sendReq(req);
    }


    /**
     * 支付宝支付业务
     */
    private static void toAliPay(final String res) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // Runs on the worker thread and uses the weakly held activity.
                PayTask alipay = new PayTask(mActivityRef.get());
                Map<String, String> result = alipay.payV2(res, true);
                // The result is wrapped in a message so mHandler can process it on its own thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Uses the application context, so toasts do not depend on the activity reference.
     */
    private static void showMessage(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
