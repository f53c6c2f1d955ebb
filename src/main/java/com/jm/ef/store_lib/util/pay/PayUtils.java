/*
 * Starts a WeChat or Alipay payment for an order and turns each SDK's answer into a success,
 * cancel or error broadcast through PayListenerUtils. getInstance must first be called with an
 * Activity, because it sets the static context and activity that both payment paths read. The
 * WeChat path hands the SDK an event handler. The Alipay path runs the blocking pay call on a new
 * thread and posts the result map to a main-thread handler.
 */
package com.jm.ef.store_lib.util.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.jm.ef.store_lib.bean.WeChatPayData;
import com.jm.ef.store_lib.util.LogUtil;
import com.jm.ef.store_lib.util.pay.payutil.PayResult;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 商城订单支付：微信、支付宝。结果经 PayListenerUtils 回到等待的页面。
 */
public class PayUtils {

    private static PayUtils instance;
    /**
     * Static and overwritten by every getInstance call, so payments use the latest caller's
     * activity.
     */
    private static Activity mActivity;
    private static Context mContext;
    public static final int PAY_TYPE_WX = 1;
    public static final int PAY_TYPE_ALI = 2;
    static final int SDK_PAY_FLAG = 1001;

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
            if (resp.getType() == 5) {
                // errCode 0 reports success and -2 reports cancellation; any other value reports
                // an error.
                if (resp.errCode == 0) {
                    PayListenerUtils.getInstance().addSuccess();
                } else if (resp.errCode == -2) {
                    PayListenerUtils.getInstance().addCancel();
                } else {
                    PayListenerUtils.getInstance().addError();
                }
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // A null map gives a null status, which matches neither code below and so reports
                // an error.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // 9000 表示支付成功，6001 为用户取消，其他为失败
                String resultStatus = payResult.getResultStatus();
                LogUtil.e("resultStatus:" + resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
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

    public static PayUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PayUtils();
        }
        mContext = context;
        // This cast throws ClassCastException when the context is not an Activity.
        mActivity = (Activity) mContext;
        return instance;
    }

    /**
     * @param payType 1:微信；2:支付宝
     * @param info    微信为 {payModel:""}，支付宝为订单串
     */
    public void pay(int payType, String info) {
        // Any other payType does nothing, and no listener is called.
        switch (payType) {
            case PAY_TYPE_WX:
                toWXPay(info);
                break;
            case PAY_TYPE_ALI:
                toAliPay(info);
                break;
        }
    }

    private static void toWXPay(String info) {
        // info must be JSON whose payModel field is itself a JSON string holding the WeChat order
        // fields.
        String payModel = JSON.parseObject(info).getString("payModel");
        WeChatPayData data = JSON.parseObject(payModel, WeChatPayData.class);
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        // Passes the current activity's intent to the SDK together with wxHandler, which maps the
        // response to a listener call.
        api.handleIntent(mActivity.getIntent(), wxHandler);
        PayReq req = new PayReq();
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
     * 支付宝支付，必须异步调用
     */
    private static void toAliPay(final String res) {
        // Copied into a local before the thread starts, so a later getInstance call cannot change
        // which activity this payment uses.
        final Activity activity = mActivity;
        new Thread(() -> {
            // payV2 blocks until the Alipay flow ends, which is why it runs on this thread.
            Map<String, String> result = new PayTask(activity).payV2(res, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        }).start();
    }
}
