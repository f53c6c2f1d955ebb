/*
 * Lets the user pick a learning-coin package from Sys/VipConfig, shown in a three-column grid, and
 * turns the pick into an order. The chosen VipData arrives as sticky event 1012 and is stored in
 * data. The submit button posts its vid to Question/SubmitOrder. The order reply body is passed on
 * as the order number to LearningPayActivity with tag 1, together with the package price. That
 * screen closes this one after a successful payment.
 */
package com.smart.sxb.activity.mine.learning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.LearningRechargeAdapter;
import com.smart.sxb.bean.VipData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学币充值
 */
public class LearningRechargeActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerview;
    LearningRechargeAdapter mAdapter;

    StateButton submitBtn;
    private static final int reqcode_get_data = 200;
    private static final int reqcode_submit_order = 300;
    /**
     * Current selection; it is null until the first event 1012 and is read both when submitting
     * and when the order reply comes back.
     */
    VipData data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_recharge);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("学币充值");
        recyclerview = findViewById(R.id.recyclerview);
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
    }

    public void initData() {
        List<VipData> list = new ArrayList<>();
        mAdapter = new LearningRechargeAdapter(list);
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(manager);
        recyclerview.setAdapter(mAdapter);
    }

    public void getData() {
        Map<String, String> params = new HashMap<>();
        // The same type=2 value is sent again with the order in submitOrder.
        params.put("type", String.valueOf(2));
        get("Sys/VipConfig", params, "加载中...", reqcode_get_data);
    }

    public void submitOrder() {
        // Blocks submitting before any package is picked or with a package lacking vid; the toast
        // asks the user to choose again.
        if (data==null || ObjectHelper.isEmpty(data.vid)){
            ToastUtils.show(getBaseContext(),"数据异常,请重新选择");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("configid", String.valueOf(data.vid));
        params.put("type", String.valueOf(2));
        post("Question/SubmitOrder",params,"加载中...",reqcode_submit_order);
    }


    @Override
    protected void handlerRespSuccess(int reqcode, String resp, String msg) {
        super.handlerRespSuccess(reqcode, resp, msg);
        if (reqcode == reqcode_get_data) {
            List<VipData> list = JSON.parseArray(JSON.parseObject(resp).getString("tvipconfiglist"), VipData.class);
            mAdapter.addAll(list);
            // The loaded list goes to the adapter twice: once as rows through addAll and once
            // through initMap.
            mAdapter.initMap(list);
        }else if (reqcode == reqcode_submit_order){
            // Tag 1 makes the pay screen hide the balance and payer options, so a recharge cannot
            // be paid with learning coins.
            LearningPayActivity.laucherActivity(mContext, resp, String.valueOf(data.price),1);
        }
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, LearningRechargeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onReceiveStickyEvent(EventMessage eventMessage) {
        super.onReceiveStickyEvent(eventMessage);
        switch (eventMessage.getCode()) {
            case EventCode.event_code_xb_select:
                data = (VipData) eventMessage.getData();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.submitBtn:
                submitOrder();
                break;
        }

    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
