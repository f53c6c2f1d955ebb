/*
 * Shows a placed order and pays for it. It works in two modes taken from the "tag" extra: 1 for
 * paying and 2 for order details. On start it registers with PayListenerUtils for payment results
 * and asks the server to confirm the order number. That reply fills the labels, the list of people
 * who can pay on the user's behalf, and which payment buttons are shown or enabled. The radio
 * group sets payType, and submit posts the order with that type. For types 1 and 2 the reply is
 * passed to PayUtils, and the result comes back through onPaySuccess, onPayError or onPayCancel.
 * Types 3 and 4 finish the screen at once. Success posts 1014 in details mode or 1008 in pay mode.
 */
package com.smart.sxb.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.deadline.statebutton.StateButton;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.SelectBuyPayAdapter;
import com.smart.sxb.bean.ConfirmOrderData;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.util.pay.PayListenerUtils;
import com.smart.sxb.util.pay.PayResultListener;
import com.smart.sxb.util.pay.PayUtils;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.HashMap;

/**
 * 付款订单
 */
public class BuyTimePayActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener,
        PayResultListener {
    /**
     * The order number given by the launcher. Both the confirm request and the pay request send
     * it.
     */
    String orderNumber;
    ConfirmOrderData info;
    private static final int reqcode_get_data = 200;
    private static final int reqcode_get_pay = 300;
    RadioGroup radio;
    LinearLayout ll_select_pay;
    RecyclerView recyclerView;
    StateButton submitBtn;
    TextView tv_t_type;
    TextView tv_t_time;
    TextView tv_total_price;
    TextView tv_subject;
    RadioButton radiobutton4;
    RadioButton radiobutton3;
    SelectBuyPayAdapter mAdapter;
    TextView tvdfp;
    /**
     * Starts at 2, which is the type radiobutton1 sets. If the user never touches the radio group,
     * submitting uses type 2.
     */
    int payType = 2;//3.余额支付 4.代付
    String totalPrice;
    /**
     * Stays -1 if the extra is missing. Any value other than 1 takes the details paths, such as
     * the title and hiding radiobutton3.
     */
    int tag; //1 付款 2 详情
    /**
     * The person chosen to pay on the user's behalf, set by event 1007. It is required only when
     * payType is 4.
     */
    ConfirmOrderData.PaidlistData selectData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_time_pay);
        // The listener is registered before any payment can start, and onDestroy removes it, so
        // pay results reach this screen only while it exists.
        PayListenerUtils.getInstance(mContext).addListener(this);
        initView();
        initData();
        confirmOrder();

    }

    public void initView() {
        tag = getIntent().getIntExtra("tag", -1);
        if (tag == 1)
            setTitle("付款");
        else
            setTitle("订单详情");


        orderNumber = getIntent().getStringExtra("data");
        totalPrice = getIntent().getStringExtra("totalPrice");
        tv_t_type = (TextView) findViewById(R.id.tv_t_type);
        tv_t_time = (TextView) findViewById(R.id.tv_t_time);
        tv_subject = (TextView) findViewById(R.id.tv_subject);
        ll_select_pay = (LinearLayout) findViewById(R.id.ll_select_pay);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        radio = (RadioGroup) findViewById(R.id.radio);
        radiobutton4 = (RadioButton) findViewById(R.id.radiobutton4);
        radiobutton3 = (RadioButton) findViewById(R.id.radiobutton3);
        submitBtn = (StateButton) findViewById(R.id.submitBtn);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tvdfp = (TextView) findViewById(R.id.tvdfp);
        submitBtn.setOnClickListener(this);
        radio.setOnCheckedChangeListener(this);
    }

    public void initData() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        RecyclerViewDivider dividerDecoration = new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                0, getResources().getColor(R.color.dirver));
        recyclerView.addItemDecoration(dividerDecoration);
        mAdapter = new SelectBuyPayAdapter(null);
        recyclerView.setAdapter(mAdapter);
        if (tag != 1) {
            // This hides the pay-on-behalf button only until the order reply arrives. The reply
            // then sets its visibility from ispaid, whatever the mode.
            radiobutton3.setVisibility(View.GONE);
        }
    }

    public void confirmOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNumber", orderNumber);
        get("Question/ConfirmOrder", params, "获取订单数据", reqcode_get_data);
    }

    public void payOrder() {
        HashMap<String, String> params = new HashMap<>();
        params.put("ordernumber", orderNumber);
        params.put("type", String.valueOf(payType));
        // A pay-on-behalf payment stops here with a message if no payer has been chosen, and
        // nothing is sent.
        if (payType == 4) {
            if (selectData == null) {
                showMessage("请选择支付人");
                return;
            }
            params.put("substid", String.valueOf(selectData.aid));
        }

        // Unlike the other requests, this one is sent with post rather than get.
        post("Question/PayOrder", params, "获取订单支付数据...", reqcode_get_pay);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_get_data) {
            String json = JSON.parseObject(data).getString("orderview");
            info = JSON.parseObject(json, ConfirmOrderData.class);
            tv_t_time.setText(info.date);
            tv_t_type.setText(info.name);
            tv_subject.setText(info.coursename);
            // The balance button's label shows the account balance from the reply.
            radiobutton4.setText(String.format("学币支付： %s", info.balance));
            //代付
            if (info.paidlist.size() == 0)
                tvdfp.setVisibility(View.VISIBLE);
            else
                tvdfp.setVisibility(View.GONE);
            // The payer list is filled from the same reply. tvdfp above is shown only when that
            // list is empty.
            mAdapter.addAll(info.paidlist);
            // The total shown is the price passed in by the launcher, not a value from the order
            // reply.
            tv_total_price.setText(totalPrice);
            // When isbalance is 2, the balance option is disabled and unchecked, so it can't be
            // chosen.
            if (info.isbalance == 2) {
                radiobutton4.setEnabled(false);
                radiobutton4.setChecked(false);
            }
            if (info.ispaid == 1)
                radiobutton3.setVisibility(View.VISIBLE);
            else
                radiobutton3.setVisibility(View.GONE);
        } else if (reqcode == reqcode_get_pay) {
            showMessage(msg);
            // Radio types 1 and 2 are passed to PayUtils.pay as PAY_TYPE_ALI and PAY_TYPE_WX
            // respectively, each together with the reply data. The outcome arrives later through
            // the PayResultListener callbacks.
            if (payType == 1) {
                PayUtils.getInstance(mContext);
                PayUtils.pay(PayUtils.PAY_TYPE_ALI, data);
            } else if (payType == 2) {
                PayUtils.getInstance(mContext);
                PayUtils.pay(PayUtils.PAY_TYPE_WX, data);
            } else if (payType == 3) {//余额
                // A balance payment completes on the server's reply alone. Details mode asks the
                // order list to reload (1014), and pay mode tells BuyTimeActivity to close (1008).
                if (tag == 2) {
                    EventBusUtils.post(new EventMessage<>(1014));
                } else {
                    EventBusUtils.post(new EventMessage<>(1008));
                }
                finish();
            } else if (payType == 4) {
                // A pay-on-behalf request posts 1014 only in details mode. In pay mode it just
                // closes this screen.
                if (tag == 2) {
                    EventBusUtils.post(new EventMessage<>(1014));
                }
                finish();
            }
        }
    }


    public static void laucherActivity(Context mContext, String data, String totalPrice,
                                       int tag) {//1 付款 2 详情
        Intent intent = new Intent(mContext, BuyTimePayActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("tag", tag);
        mContext.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each button sets payType and the submit label. Only pay-on-behalf (type 4) shows the
        // payer list and labels submit as sending a message.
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
            case R.id.radiobutton3://请人代付
                payType = 4;
                ll_select_pay.setVisibility(View.VISIBLE);
                submitBtn.setText("发送消息");
                break;
            case R.id.radiobutton4:
                payType = 3;
                ll_select_pay.setVisibility(View.GONE);
                submitBtn.setText("立即购买");
                break;
        }


    }

    /**
     * 是否注册事件分发
     *
     * @return true  注册；false 不注册
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {

        super.onReceiveStickyEvent(event);
        if (event.getCode() == 1007) {//发送消息代付
            // The payload is cast to PaidlistData. This is the only place that sets the payer that
            // payOrder needs for type 4.
            selectData = (ConfirmOrderData.PaidlistData) event.getData();

        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submitBtn) {
            payOrder();
        }
    }

    /**
     * 支付回调
     */
    @Override
    public void onPaySuccess() {
        showMessage("支付成功");
        //刷新列表
        if (tag == 2) {
            EventBusUtils.post(new EventMessage<>(1014));

        } else {
            EventBusUtils.post(new EventMessage<>(1008));
        }

        finish();
    }

    @Override
    public void onPayError() {
        // After a failure or cancel the screen stays open, so the user can try again with the same
        // order number.
        showMessage("支付失败");
    }

    @Override
    public void onPayCancel() {
        showMessage("取消支付");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This undoes the registration done in onCreate, so the PayListenerUtils instance stops
        // holding a reference to the destroyed activity.
        PayListenerUtils.getInstance(mContext).removeListener(this);
    }
}
