/*
 * Shows a payment screen for an order that already exists, offering two cash options and a
 * coin-balance option, and tells other screens when payment succeeds. The static launcher passes
 * in the order number, the cash price string, the coin cost and the endpoint to post to. onCreate
 * reads these values, starts an asynchronous balance lookup and preselects an option. The submit
 * button's label decides whether a tap pays or opens recharge. payType, myCoin and that label are
 * shared by the radio listener, the balance callback and the submit handler, so whichever runs
 * last sets the label. Third-party results come back through PayListenerUtils, which is registered
 * in onCreate and released in onDestroy.
 */
package com.smart.sxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.deadline.statebutton.StateButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.util.pay.PayListenerUtils;
import com.jm.ef.store_lib.util.pay.PayResultListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.learning.LearningRechargeActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.pay.PayUtils;
import com.smart.sxb.view.MyRadioGroup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class CommonPayTypeActivity extends BaseActivity implements MyRadioGroup.OnCheckedChangeListener, PayResultListener {

    /**
     * price must be a decimal string because onCreate parses it with BigDecimal. coin is the coin
     * cost, and url is the endpoint that payOrder posts the order to.
     */
    public static void laucherActivity(Context context, String orderNumber, String price, double coin, String url) {
        Intent intent = new Intent(context, CommonPayTypeActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("coin", coin);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /* 3 学币*/
    private int payType = 2;

    private TextView tv_total_price, tv_dw;
    private StateButton submitBtn;
    private double coin = 0;
    private double price = 0;
    /**
     * Stays 0 until getMyCoin's reply arrives, so before then any positive coin cost looks
     * unaffordable.
     */
    private double myCoin = 0;
    private String orderNumber;
    private RadioButton radiobutton1, radiobutton2, radiobutton3;
    private LinearLayout payMoney;
    private String url;

    private MyRadioGroup mRadioGroup;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_pay_type);
        setTitle("支付");
        // BigDecimal throws if the "price" extra is null or not numeric, so the launcher must
        // always supply it.
        price = new BigDecimal(getIntent().getStringExtra("price")).doubleValue();
        url = getIntent().getStringExtra("url");
        orderNumber = getIntent().getStringExtra("orderNumber");
        coin = getIntent().getDoubleExtra("coin", 0);

        // Called before the views are bound. Its reply is asynchronous, which is why the callback
        // checks radiobutton3 for null.
        getMyCoin();
        mRadioGroup = findViewById(R.id.radio);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_dw = findViewById(R.id.tv_dw);
        submitBtn = findViewById(R.id.submitBtn);
        payMoney = findViewById(R.id.payMoney);
        radiobutton1 = findViewById(R.id.radiobutton1);
        radiobutton2 = findViewById(R.id.radiobutton2);
        radiobutton3 = findViewById(R.id.radiobutton3);
        mRadioGroup.setOnCheckedChangeListener(this);

        // Must be paired with removeListener in onDestroy, or PayListenerUtils keeps calling a
        // finished activity.
        PayListenerUtils.getInstance().addListener(this);
        // A zero cash price leaves coin payment as the only choice. For example, price "0" and
        // coin 30 disable both cash buttons and show "30.0" in coins.
        if (price == 0) {
            payMoney.setVisibility(View.GONE);
            radiobutton1.setEnabled(false);
            radiobutton2.setEnabled(false);
            radiobutton3.setChecked(true);
            payType = 3;
            tv_total_price.setText(coin + "");
            tv_dw.setText("学币");
        } else {
            tv_total_price.setText(price + "");
            tv_dw.setText("元");
            payType = 2;
            radiobutton1.setChecked(true);
        }
        // throttleFirst drops repeat taps inside the AppConstant.ThrottleFirst window. The visible
        // label picks the action: the pay label submits and the insufficient-coins label opens
        // recharge. Any other text, such as the layout's initial label, does nothing.
        RxView.clicks(submitBtn).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String stateStr = submitBtn.getText().toString().trim();
                    if ("立即支付".equals(stateStr)) {
                        payOrder();
                    } else if ("学币不足，请充值".equals(stateStr)) {
                        LearningRechargeActivity.laucherActivity(this);
                    }
                });
    }

    /*获取我的学币*/
    private void getMyCoin() {
        Observable baseObservable = HttpMethods.getInstance().getHttpApi().MyCenter();
        OnNetCallback mCallBack = new OnNetCallback() {
            @Override
            protected void onSuccess(Base rootDataInfo) {
                JSONObject rootDataInfoData = JSON.parseObject(rootDataInfo.getData());
                String userinfo = rootDataInfoData.getString("userinfo");
                UserData userData = JSON.parseObject(userinfo, UserData.class);
                AppUtil.setUserModel(userData);
                // Double.parseDouble throws on a null or non-numeric balance string.
                myCoin = Double.parseDouble(userData.balance);
                // Only the coin option's label depends on the balance. For example, coin 20 with
                // balance 50 turns the label back to the pay label.
                if (radiobutton3 != null && radiobutton3.isChecked()) {
                    submitBtn.setText(myCoin < coin ? "学币不足，请充值" : "立即支付");
                }
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
            }
        };
        HttpMethods.getInstance().toSubscribe(baseObservable, mCallBack);
    }

    /**
     * Sends the order number and the current payType as form fields to the launcher's url with
     * request id 1. The reply is handled in handlerRespSuccess.
     */
    public void payOrder() {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNumber", orderNumber);
        map.put("type", String.valueOf(payType));
        post(url, map, "获取订单支付数据...", 1);
    }

    @Override
    protected void handlerRespSuccess(int requsetId, String json, String msg) {
        super.handlerRespSuccess(requsetId, json, msg);
        showMessage(msg);
        if (payType == 1) {
            PayUtils.getInstance(mContext);
            PayUtils.pay(PayUtils.PAY_TYPE_ALI, json);
        } else if (payType == 2) {
            PayUtils.getInstance(mContext);
            PayUtils.pay(PayUtils.PAY_TYPE_WX, json);
        } else if (payType == 3) {   //学币
            onPaySuccess();
        }
    }


    @Override
    public void onPaySuccess() {
        showMessage("支付成功");
        // Notifies listeners on both the app EventBus and the library EventBusUtils (codes 1033
        // and 1037), then returns RESULT_OK to the caller.
        EventBus.getDefault().post(new MasterEvent<>("Pay_Success"));
        EventBusUtils.post(new EventMessage<>(1033));
        EventBusUtils.post(new EventMessage<>(1037));

        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayError() {
        showMessage("支付失败");
    }

    @Override
    public void onPayCancel() {
        showMessage("支付取消");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance().removeListener(this);
    }

    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        if (checkedId == R.id.radiobutton1) {
            payType = 2;
            tv_total_price.setText(price + "");
            tv_dw.setText("元");
            submitBtn.setText("立即支付");
        } else if (checkedId == R.id.radiobutton2) {
            payType = 1;
            tv_total_price.setText(price + "");
            tv_dw.setText("元");
            submitBtn.setText("立即支付");
        } else if (checkedId == R.id.radiobutton3) {
            payType = 3;
            tv_total_price.setText(coin + "");
            tv_dw.setText("学币");
            if (myCoin < coin)
                submitBtn.setText("学币不足，请充值");
        }
    }
}
