/*
 * Shows the user's learning-coin balance and links to sign-in, recharge and a details list. The
 * balance is fetched from Users/MyCenter on every onResume. It is fetched again whenever sticky
 * event 1014 arrives, which LearningPayActivity posts after a payment when it was opened with tag
 * 2. Each response replaces the cached user model through AppUtil, and the balance text is then
 * read back from that cache.
 */
package com.smart.sxb.activity.mine.learning;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.activity.mine.SignInActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.UIUtils;

import java.util.HashMap;

/**
 * 我的学币
 */
public class LearningCurrencyActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener {

    private TextView tv_money, tv_sign, tvRecharge;
    /**
     * The only code this screen acts on in handlerRespSuccess; replies with any other code get
     * nothing here beyond the base call.
     */
    private static final int reqcode_get_data = 400;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learning_currency);
        initView();
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    public void initView() {
        setTitle("我的学币");
        tvRecharge = findViewById(R.id.tvRecharge);
        tv_money = findViewById(R.id.tv_money);
        tv_sign = findViewById(R.id.tv_sign);
        tv_sign.setOnClickListener(this);
        tvRecharge.setOnClickListener(this);
        // Routes toolbar menu taps, including the details entry inflated in onCreateOptionsMenu,
        // to onMenuItemClick.
        mToolbar.setOnMenuItemClickListener(this);
    }

    public void getUserData() {
        get("Users/MyCenter", new HashMap<String, String>(), reqcode_get_data);
    }


    @Override
    protected void handlerRespSuccess(int reqcode, String resp, String msg) {
        super.handlerRespSuccess(reqcode, resp, msg);
        if (reqcode == reqcode_get_data) {
            UserData data = JSON.parseObject(JSON.parseObject(resp).getString("userinfo"), UserData.class);
            // The fresh user data is stored first, so the balance shown below and any other reader
            // of AppUtil see the same value.
            AppUtil.setUserModel(data);
            UIUtils.setTextMoney(mContext, tv_money, AppUtil.getUserModel().getBalance());
        }
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, LearningCurrencyActivity.class);
        context.startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_learning, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_learning:
                LearningCurrencyDetailsActivity.laucherActivity(mContext);
                break;
        }

        // Returning false reports the click as not consumed, even for the details item that was
        // just handled.
        return false;
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_sign:
                //签到
                SignInActivity.laucherActivity(mContext);
                break;
            case R.id.tvRecharge:
                //充值
                LearningRechargeActivity.laucherActivity(mContext);
                break;
        }
    }

    @Override
    public void onReceiveStickyEvent(EventMessage eventMessage) {
        super.onReceiveStickyEvent(eventMessage);
        switch (eventMessage.getCode()) {
            case 1014:
                getUserData();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume also picks up balance changes made on the sign-in or recharge
        // screens opened from here.
        getUserData();
    }
}
