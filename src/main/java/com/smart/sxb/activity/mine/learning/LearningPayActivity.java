/*
 * Takes the order number and price from the launching intent, lets the user pick a payment method
 * and submits it to Question/PayOrder. Radio choices map to payType values: radiobutton1 to 2,
 * radiobutton2 to 1, radiobutton3 to 4 and radiobutton4 to 3. When the pay reply arrives, types 1
 * and 2 hand it to PayUtils and end later through the PayResultListener callbacks. Types 3 and 4
 * finish at once. The tag extra shapes the screen: 1 hides both radiobutton3 and radiobutton4, and
 * 2 makes every success post event 1014 so the balance screen reloads.
 */
package com.smart.sxb.activity.mine.learning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.ConfirmOrderData;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.pay.PayListenerUtils;
import com.smart.sxb.util.pay.PayResultListener;
import com.smart.sxb.util.pay.PayUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付
 */
public class LearningPayActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, PayResultListener {

    LinearLayout ll_select_pay;
    RadioGroup radio;
    TextView tv_total_price;
    StateButton submitBtn;
    RadioButton radiobutton3;
    RadioButton radiobutton4;
    /**
     * Defaults to 2, the value radiobutton1 selects, so submitting without touching the group
     * sends type 2.
     */
    int payType = 2;
    String orderNumber, price;
    ConfirmOrderData info;
    private static final int reqcode_get_pay = 300;
    private static final int reqcode_my_center = 400;
    /**
     * Payer for payType 4, delivered by sticky event 1007; payOrder refuses to submit type 4 while
     * it is null.
     */
    ConfirmOrderData.PaidlistData selectData;
    /**
     * Launch mode read from the intent, -1 when absent; it decides the visible options in initData
     * and whether success posts event 1014.
     */
    int tag;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_pay);
        // Registered first so payment results arrive through onPaySuccess, onPayError and
        // onPayCancel; onDestroy removes it again.
        PayListenerUtils.getInstance(mContext).addListener(this);
        initView();
        initData();
    }

    public void initView() {
        setTitle("支付");
        orderNumber = getIntent().getStringExtra("orderNumber");
        price = getIntent().getStringExtra("price");
        tag = getIntent().getIntExtra("tag",-1);

        submitBtn = findViewById(R.id.submitBtn);
        tv_total_price = findViewById(R.id.tv_total_price);
        radio = findViewById(R.id.radio);
        ll_select_pay = findViewById(R.id.ll_select_pay);
        radiobutton3 = findViewById(R.id.radiobutton3);
        radiobutton4 = findViewById(R.id.radiobutton4);
        radio.setOnCheckedChangeListener(this);
        submitBtn.setOnClickListener(this);
        tv_total_price.setText(price);
    }

    public void initData() {
        // Tag 1 hides both the balance and payer options, leaving the first two methods. Any other
        // tag shows the balance option and fetches the balance to label it. radiobutton3 stays
        // hidden either way.
        if (tag ==1){
            radiobutton4.setVisibility(View.GONE);
            radiobutton3.setVisibility(View.GONE);
        }else{
            radiobutton4.setVisibility(View.VISIBLE);
            radiobutton3.setVisibility(View.GONE);
            getMyCenter();
        }

    }

    public void payOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("ordernumber", orderNumber);
        params.put("type", String.valueOf(payType));
        if (payType == 4) {
            if (selectData == null) {
                showMessage("请选择支付人");
                return;
            }
            // Example: with payType 4 and a selected payer whose aid is 7, the request carries
            // ordernumber, type=4 and substid=7.
            params.put("substid", String.valueOf(selectData.aid));
        }
        post("Question/PayOrder", params, "获取订单支付数据...", reqcode_get_pay);
    }

    public void getMyCenter() {
        get("Users/MyCenter", new HashMap<String, String>(), "加载中...", reqcode_my_center);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String resp, String msg) {
        super.handlerRespSuccess(reqcode, resp, msg);
        if (reqcode == reqcode_get_pay) {
            showMessage(msg);
            if (payType == 1) {
                PayUtils payUtils = PayUtils.getInstance(mContext);
                // The number given to PayUtils is the reverse of payType: type 1 calls pay(2,
                // resp) and type 2 calls pay(1, resp).
                payUtils.pay(2, resp);
            } else if(payType == 2) {
                PayUtils payUtils = PayUtils.getInstance(mContext);
                payUtils.pay(1, resp);
            }else if (payType == 3){
                // These types are not sent to PayUtils, so the server reply alone ends the flow;
                // with tag 2 it also posts event 1014 so listeners reload.
                if (tag==2) EventBusUtils.post(new EventMessage<>(1014));
                finish();
            }else if (payType ==4){
                if (tag==2) EventBusUtils.post(new EventMessage<>(1014));
                finish();
            }
        } else if (reqcode == reqcode_my_center) {
            UserData data = JSON.parseObject(JSON.parseObject(resp).getString("userinfo"), UserData.class);
            AppUtil.setUserModel(data);
            // Puts the remaining balance into the radiobutton4 label; a balance of 50 yields
            // 学币支付：（剩余学币50）.
            radiobutton4.setText(String.format("学币支付：（剩余学币%s）", data.balance));
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    public static void laucherActivity(Context context, String orderNumber, String price,int tag) {
        Intent intent = new Intent(context, LearningPayActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("orderNumber", orderNumber);
        intent.putExtra("tag",tag);
        context.startActivity(intent);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                payOrder();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radiobutton1:
                payType = 2;
                ll_select_pay.setVisibility(View.GONE);
                submitBtn.setText("立即购买");
                break;
            case R.id.radiobutton2:
                payType = 1;
                ll_select_pay.setVisibility(View.GONE);
                submitBtn.setText("立即购买");
                break;
            case R.id.radiobutton3:
                payType = 4;
                ll_select_pay.setVisibility(View.VISIBLE);
                submitBtn.setText("发送消息");
                break;
            case R.id.radiobutton4:
                payType = 3;
                ll_select_pay.setVisibility(View.GONE);
                submitBtn.setText("立即购买");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops pay results from reaching this activity once it is destroyed.
        PayListenerUtils.getInstance(mContext).removeListener(this);
    }

    @Override
    public void onPaySuccess() {
        showMessage("支付成功");
        if (tag==2)  EventBusUtils.post(new EventMessage<>(1014));
        // Also closes the recharge screen through the app's activity queue, so a successful
        // recharge leaves both screens.
        App.getInstance().getActivitysQueue().finishOneActivity(LearningRechargeActivity.class);
        finish();
    }

    @Override
    public void onPayError() {
        showMessage("支付失败");
    }

    @Override
    public void onPayCancel() {
        showMessage("取消支付");
    }

    @Override
    public void onReceiveStickyEvent(EventMessage eventMessage) {
        super.onReceiveStickyEvent(eventMessage);
        switch (eventMessage.getCode()) {
            case 1007:
                selectData = (ConfirmOrderData.PaidlistData) eventMessage.getData();
                break;
        }
    }
}
