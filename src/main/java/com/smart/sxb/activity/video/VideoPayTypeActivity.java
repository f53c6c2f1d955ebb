/*
 * Lets the user pay for a course order through one of two cash payment channels or with study
 * coins. The launcher passes the order number, price, coin cost, the user's coin balance and,
 * optionally, a type that chooses the order endpoint. onCreate picks the initial method from the
 * coin cost, and the radio group keeps payType in step with the checked button. The throttled
 * submit button either posts the order or opens recharge. handlerRespSuccess then hands the
 * response to PayUtils, or completes at once for coins; results arrive through PayResultListener,
 * registered in onCreate and removed in onDestroy.
 */
package com.smart.sxb.activity.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.deadline.statebutton.StateButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.util.pay.PayListenerUtils;
import com.jm.ef.store_lib.util.pay.PayResultListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.mine.learning.LearningRechargeActivity;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.pay.PayUtils;
import com.smart.sxb.view.MyRadioGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description: 视频支付
 */

public class VideoPayTypeActivity extends BaseActivity implements MyRadioGroup.OnCheckedChangeListener, PayResultListener {
    private MyRadioGroup mRadioGroup;
    private TextView tv_total_price, tv_dw;
    private StateButton submitBtn;
    private String orderNumber, price;
    /**
     * Method code sent to the server: 2 for the first radio button, 1 for the second, 3 for coins.
     */
    private int payType = 2;
    /**
     * Coin cost of the order and the user's current balance; both default to 0 when the extras are
     * absent.
     */
    private double coin=0, myCoin=0;
    private RadioButton radiobutton1, radiobutton2, radiobutton3;
    /**
     * Selects the pay endpoint: 1 uses PayOrder and any other value uses PayClassOrder. The
     * five-argument launcher leaves it at the default of 1.
     */
    private int type = 1;

    public static void laucherActivity(Context context, String orderNumber, String price, double coin, double myCoin) {
        Intent intent = new Intent(context, VideoPayTypeActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("coin", coin);
        intent.putExtra("myCoin", myCoin);
        context.startActivity(intent);
    }

    /**
     * Same as the launcher above, but also passes type, so a value other than 1 routes payment to
     * the class-order endpoint.
     */
    public static void laucherActivity(Context context, String orderNumber, String price, double coin, double myCoin, int type) {
        Intent intent = new Intent(context, VideoPayTypeActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("coin", coin);
        intent.putExtra("myCoin", myCoin);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_pay_type);
        setTitle("支付");
        price = getIntent().getStringExtra("price");
        type = getIntent().getIntExtra("type", 1);
        orderNumber = getIntent().getStringExtra("orderNumber");
        coin = getIntent().getDoubleExtra("coin", 0);
        myCoin = getIntent().getDoubleExtra("myCoin", 0);

        mRadioGroup = findViewById(R.id.radio);
        tv_total_price = findViewById(R.id.tv_total_price);
        tv_dw = findViewById(R.id.tv_dw);
        submitBtn = findViewById(R.id.submitBtn);
        radiobutton1 = findViewById(R.id.radiobutton1);
        radiobutton2 = findViewById(R.id.radiobutton2);
        radiobutton3 = findViewById(R.id.radiobutton3);
        mRadioGroup.setOnCheckedChangeListener(this);
        PayListenerUtils.getInstance().addListener(this);
        // Both cash buttons start hidden and are shown only when the order has a nonzero coin
        // cost.
        radiobutton1.setVisibility(View.GONE);
        radiobutton2.setVisibility(View.GONE);

        // A zero coin cost makes coins the only offered method. The coin button is checked,
        // payType becomes 3, and the total reads "0.0" with the 学币 (study coin) unit. Otherwise
        // the price is shown in 元 (yuan) and the first cash button is checked.
        if (coin==0) {
            radiobutton1.setClickable(false);
            radiobutton2.setClickable(false);

            radiobutton3.setChecked(true);
            payType = 3;
            tv_total_price.setText("" + coin);
            tv_dw.setText("学币");
        } else {
            radiobutton1.setVisibility(View.VISIBLE);
            radiobutton2.setVisibility(View.VISIBLE);

            tv_total_price.setText(price);
            tv_dw.setText("元");
            payType = 2;
            radiobutton1.setChecked(true);
        }

        // throttleFirst passes only the first click in each 1.5-second window, so a quick double
        // tap cannot submit twice. The action depends on the button's current label: "立即支付" (pay
        // now) posts the order, the insufficient-coins label opens recharge, and any other text
        // does nothing.
        RxView.clicks(submitBtn)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(click -> {
                    String sub = submitBtn.getText().toString().trim();
                    if ("立即支付".equals(sub)) {
                        payOrder();
                    } else if ("学币不足，请充值".equals(sub)) {
                        LearningRechargeActivity.laucherActivity(VideoPayTypeActivity.this);
                    }
                });
    }

    public void payOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", orderNumber);
        params.put("type", String.valueOf(payType));
        // The id is the order number and the type is the chosen method code as a string, e.g. "3"
        // for coins.
        post(type==1 ? "OnlineCourse/PayOrder" : "OnlineCourse/PayClassOrder", params, "获取订单支付数据...", 1);
    }

    @Override
    protected void handlerRespSuccess(int code, String data, String msg) {
        super.handlerRespSuccess(code, data, msg);
        showMessage(msg);
        // The server codes map crosswise onto PayUtils channels: payType 1 calls
        // pay(PAY_TYPE_ALI, data) and payType 2 calls pay(PAY_TYPE_WX, data). Coin payment needs
        // no client-side step, so it is treated as paid immediately.
        if (payType == 1) {
            PayUtils.getInstance(mContext);
            PayUtils.pay(PayUtils.PAY_TYPE_ALI, data);
        } else if (payType == 2) {
            PayUtils.getInstance(mContext);
            PayUtils.pay(PayUtils.PAY_TYPE_WX, data);
        } else if (payType == 3) {
            onPaySuccess();
        }
    }

    @Override
    public void onPaySuccess() {
        // Notifies listeners through both event buses, returns RESULT_OK to any caller waiting for
        // a result, and closes the screen.
        EventBus.getDefault().post(new MasterEvent("Pay_Success"));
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
        // Removing the listener pairs with addListener in onCreate, so a finished screen gets no
        // further pay callbacks.
        PayListenerUtils.getInstance().removeListener(this);
    }

    @Override
    public void onCheckedChanged(MyRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radiobutton1:
                payType = 2;
                tv_total_price.setText("" + price);
                tv_dw.setText("元");
                submitBtn.setText("立即支付");
                break;
            case R.id.radiobutton2:
                payType = 1;
                tv_total_price.setText("" + price);
                tv_dw.setText("元");
                submitBtn.setText("立即支付");
                break;
            case R.id.radiobutton3:
                payType = 3;
                tv_total_price.setText("" + coin);
                tv_dw.setText("学币");
                // The recharge label is set only when the balance is below the cost. With enough
                // coins, the button keeps whatever text it already had.
                if (myCoin < coin) {
                    submitBtn.setText("学币不足，请充值");
                }
                break;
        }
    }
}
