/*
 * Lets the user pick a payment method for an order, submits it to the server, then hands the
 * returned data to PayUtils or, for coin payment, finishes at once. The launch extras carry the
 * order id, price, coin cost, the user's coin balance and which endpoint to use; onCreate reads
 * them, preselects a method and sets the amount shown. The radio group listener keeps payType and
 * the shown amount in step, payOrder sends payType with the order, and handlerRespSuccess branches
 * on that same payType. Results return through PayResultListener, where success posts events and
 * returns RESULT_OK to the caller.
 */
package com.smart.sxb.activity.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.deadline.statebutton.StateButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.mine.learning.LearningRechargeActivity;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.pay.PayListenerUtils;
import com.smart.sxb.util.pay.PayResultListener;
import com.smart.sxb.util.pay.PayUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付界面
 */
public class VideoPayTypeConinActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, PayResultListener {

    private RadioGroup mRadioGroup;
    private String price;
    private String orderNumber;

    //支付类型，3为学币支付
    private int payType = 2;
    /**
     * Order cost in coins; a value of exactly 0 disables the first two options in onCreate and
     * forces coin payment.
     */
    private double coin = 0;
    /**
     * The user's coin balance; when it is below coin and coin payment is selected, the submit
     * button shows the recharge label.
     */
    private double myCoin = 0;
    /**
     * Chooses the endpoint in payOrder: 1 uses PayOrder, any other value uses PayClassOrder.
     */
    private int type = 1;
    private RadioButton radiobutton1, radiobutton2, radiobutton3;
    private TextView tv_total_price, tv_dw;
    private StateButton submitBtn;

    /**
     * With this short form, onCreate defaults myCoin to 0 and type to 1, so any nonzero coin puts
     * the recharge label on the button when coin payment is selected.
     */
    public static void laucherActivity(Activity mActivity, String orderNumber, String price, double coin) {
        Intent intent = new Intent(mActivity, VideoPayTypeConinActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("coin", coin);
        // Request code 101 lets the caller match the RESULT_OK set in onPaySuccess.
        mActivity.startActivityForResult(intent, 101);
    }

    public static void laucherActivity(Activity mActivity, String orderNumber, String price, double coin, double myCoin, int type) {
        Intent intent = new Intent(mActivity, VideoPayTypeConinActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("coin", coin);
        intent.putExtra("myCoin", myCoin);
        intent.putExtra("type", type);
        mActivity.startActivityForResult(intent, 101);
    }


    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_pay_type_coin);
        setTitle("支付");
        price = getIntent().getStringExtra("price");
        orderNumber = getIntent().getStringExtra("orderNumber");
        coin = getIntent().getDoubleExtra("coin", 0);
        type = getIntent().getIntExtra("type", 1);

        myCoin = getIntent().getDoubleExtra("myCoin", 0);

        mRadioGroup = findViewById(R.id.radio);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_dw = findViewById(R.id.tv_dw);

        submitBtn = findViewById(R.id.submitBtn);
        radiobutton1 = findViewById(R.id.radiobutton1);
        radiobutton2 = findViewById(R.id.radiobutton2);
        radiobutton3 = findViewById(R.id.radiobutton3);
        mRadioGroup.setOnCheckedChangeListener(this);

        /*支付结果回调*/
        PayListenerUtils.getInstance(mContext).addListener(this);
        // A zero coin cost leaves only coin payment and shows 0 学币; otherwise the cash price in 元
        // is shown and radiobutton1 (payType 2) is preselected. setChecked also fires
        // onCheckedChanged, which was registered just above and sets the same values again.
        if (coin == 0) {
            radiobutton1.setEnabled(false);
            radiobutton2.setEnabled(false);
            radiobutton3.setChecked(true);
            payType = 3;

            tv_total_price.setText("" + coin);
            tv_dw.setText("学币");
        } else {
            tv_total_price.setText(price);
            tv_dw.setText("元");
            payType = 2;
            radiobutton1.setChecked(true);
        }
        // Example: coin 30 and myCoin 20 gives the recharge label. The check applies only to coin
        // payment.
        if (payType == 3 && myCoin < coin) {
            submitBtn.setText("学币不足，请充值");
        }
        // Clicks within 1500 ms of an accepted click are dropped, so a double tap cannot post the
        // order twice. The action follows the button's current text, and any other label does
        // nothing.
        RxView.clicks(submitBtn).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(moncallBack -> {

            String txt = submitBtn.getText().toString().trim();
            if ("立即支付".equals(txt)) {
                payOrder();
            } else if ("学币不足，请充值".equals(txt)) {
                LearningRechargeActivity.laucherActivity(this);
            }


        });
    }

    /*支付订单*/
    public void payOrder() {
        // Sends the order id and the currently selected payType; the reply comes to
        // handlerRespSuccess with callback id 1.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", orderNumber);
        params.put("type", String.valueOf(payType));
        String url = "";
        if (type == 1) {
            url = "OnlineCourse/PayOrder";
        } else {
            url = "OnlineCourse/PayClassOrder";
        }
        post(url, params, "获取订单支付数据...", 1);
    }

    @Override
    protected void handlerRespSuccess(int callBackId, String result, String msg) {
        super.handlerRespSuccess(callBackId, result, msg);
        showMessage(msg);
        // Reads payType at reply time. payType 1 is passed on as pay(PAY_TYPE_ALI, ...) and
        // payType 2 as pay(PAY_TYPE_WX, ...), while coin payment needs no further step and is
        // treated as done.
        if (payType == 1) {
            PayUtils.getInstance(mContext);
            PayUtils.pay(PayUtils.PAY_TYPE_ALI, result);
        } else if (payType == 2) {
            PayUtils.getInstance(mContext);
            PayUtils.pay(PayUtils.PAY_TYPE_WX, result);
        } else if (payType == 3) {
            onPaySuccess();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
        // Maps buttons to payType: radiobutton1 to 2, radiobutton2 to 1, radiobutton3 to 3. The
        // cash options show price in 元, and coin payment shows coin in 学币.
        if (radioId == R.id.radiobutton1) {
            payType = 2;
            tv_total_price.setText("" + price);
            tv_dw.setText("元");
        } else if (radioId == R.id.radiobutton2) {
            payType = 1;
            tv_total_price.setText("" + price);
            tv_dw.setText("元");
        } else if (radioId == R.id.radiobutton3) {
            payType = 3;
            tv_total_price.setText("" + coin);
            tv_dw.setText("学币");
        }
        submitBtn.setText(payType == 3 && myCoin < coin ? "学币不足，请充值" : "立即支付");
    }

    @Override
    public void onPaySuccess() {
        showMessage("支付成功");
        // Notifies other screens on two buses: the default EventBus gets a Pay_Success
        // MasterEvent, and EventBusUtils gets messages 1033 and 1037.
        EventBus.getDefault().post(new MasterEvent("Pay_Success"));
        EventBusUtils.post(new EventMessage(1033));

        EventBusUtils.post(new EventMessage(1037));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onPayError() {
        // The screen stays open, so the user can choose again and resubmit.
        showMessage("支付失败");
    }

    @Override
    public void onPayCancel() {
        showMessage("支付取消");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayListenerUtils.getInstance(mContext).removeListener(this);
    }
}
