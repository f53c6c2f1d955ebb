/*
 * Shows the daily sign-in screen: a seven-column grid of sign-in entries, a count of signed
 * entries, and two task rows, one for signing in today and one for completing the profile. The
 * sign-in view is fetched every time the screen resumes, and rendering happens only after that
 * response sets info. Signing in sends a second request; its success message is shown and the view
 * is fetched again. So the page always redraws from server data rather than updating locally.
 */
package com.smart.sxb.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.SignInListAdapter;
import com.smart.sxb.bean.SignData;
import com.smart.sxb.dialog.SignInRuleDialog;
import com.smart.sxb.module_mine.activity.PersonalActivity;
import com.smart.sxb.util.StatusbarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *    签到
 */
public class SignInActivity extends BaseActivity implements View.OnClickListener {

    private static final int reqcode_sign = 100;
    private static final int reqcode_sign_list = 200;

    private TextView tv_edit_data_status;
    private TextView tv_edit_data_status2;
    private TextView tv_sign;
    private TextView tv_sign_status1;
    TextView tv_sign_rule;
    private TextView tv_sign_status2;
    RecyclerView recyclerview;
    private TextView tvContinuity;
    /**
     * info stays null until the first sign-in view response, and the click handlers check it, so
     * taps before loading do nothing.
     */
    SignData info;

    SignInListAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        initView();
        initData();
    }

    /**
     * Refetching on every resume redraws the profile task after returning from the personal info
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        signList();
    }

    public void initView(){
        StatusbarUtils.setStuBar(this,false);
        mToolbar.setNavigationIcon(R.mipmap.ic_back_white);
        mToolbar.setBackgroundColor(Color.TRANSPARENT);
        status_bar.setBackgroundColor(Color.TRANSPARENT);
        tv_sign_rule = (TextView) findViewById(R.id.tv_sign_rule);
        tv_sign_rule.setVisibility(View.VISIBLE);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        tv_sign_status1 = (TextView) findViewById(R.id.tv_sign_status1);
        tv_sign_status2 = (TextView) findViewById(R.id.tv_sign_status2);
        tv_edit_data_status =  findViewById(R.id.tv_edit_data_status);
        tv_edit_data_status2 =  findViewById(R.id.tv_edit_data_status2);
        tvContinuity =  findViewById(R.id.tvContinuity);
        tv_sign.setOnClickListener(this);
        tv_sign_rule.setOnClickListener(this);
        tv_edit_data_status2.setOnClickListener(this);
    }

    public void initData(){
        List<SignData.SigninlistData> list = new ArrayList<SignData.SigninlistData>();
        // Seven columns, so the grid lays out seven entries per row.
        GridLayoutManager layoutmanager = new GridLayoutManager(SignInActivity.this,7);
        recyclerview.setLayoutManager(layoutmanager);
        mAdapter = new SignInListAdapter(list);
        recyclerview.setAdapter(mAdapter);
    }

    public static void laucherActivity(Context context) {
        Intent intent = new Intent(context, SignInActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_edit_data_status2:
                // The profile link only works while the profile task is still incomplete.
                if (info != null && info.isperfect == 0)
                    PersonalActivity.laucherActivity(mContext);
                break;
            case R.id.tv_sign:
                // Sign-in is sent only while todaysignin is 0, so tapping the greyed button does
                // nothing.
                if (info != null && info.todaysignin == 0){
                    sign();
                }
                break;
            case R.id.tv_sign_rule:
                new SignInRuleDialog(mContext).show();
                break;
        }
    }

    public void signList(){
        get("Users/SignInView", new HashMap<>(), "获取签到信息...",reqcode_sign_list);
    }

    public void sign(){
        get("Users/AccountSignIn", new HashMap<>(), "正在签到...",reqcode_sign);
    }

    @Override
    protected void handlerRespSuccess(int respCode, String respBody, String respMsg) {
        super.handlerRespSuccess(respCode, respBody, respMsg);
        if (respCode == reqcode_sign_list){
            JSONObject jsonObject = JSON.parseObject(respBody);
            info = JSON.parseObject(jsonObject.getString("signinview"),SignData.class);
            // The grid is cleared and refilled, so each refetch replaces the entries instead of
            // appending them.
            mAdapter.clear();
            mAdapter.addAll(info.signinlist);
            getData();
        }else if (respCode == reqcode_sign){
            //签到
            showMessage(respMsg);
            // Refetches the view so the button, task rows and grid show the new state.
            signList();
        }
    }

    /**
     * Expects info to be set; it is called only right after the view response is parsed.
     */
    public void getData(){
        if (info.todaysignin == 1){
            tv_sign.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gary_light_bg));
            tv_sign.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGary));
            tv_sign.setText("已签到");
            tv_sign_status1.setText("完成1/1");
            tv_sign_status2.setText("已完成");
            tv_sign_status2.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGary));
            tv_sign_status2.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gary_round_bg));
        }else {
            tv_sign.setBackground(ContextCompat.getDrawable(mContext,R.drawable.selector_bule_btn));
            tv_sign.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            // The reward is cast to int for display, so a signprice of 5.0 shows as "今日签到+5学币".
            tv_sign.setText(String.format("今日签到+%s学币",(int)info.signprice));
            tv_sign_status1.setText("完成0/1");
            tv_sign_status2.setText("未完成");
            tv_sign_status2.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
            tv_sign_status2.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_bule_round_bg));
        }

        if (info.isperfect == 0){
            tv_edit_data_status.setText("完成0/1");
            tv_edit_data_status2.setText("去完成");
            tv_edit_data_status2.setTextColor(ContextCompat.getColor(mContext,R.color.colorAccent));
            tv_edit_data_status2.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_bule_round_bg));
        }else {
            tv_edit_data_status.setText("完成1/1");
            tv_edit_data_status2.setText("已完成");
            tv_edit_data_status2.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGary));
            tv_edit_data_status2.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_gary_round_bg));
        }

        // Counts every entry whose issignin is 1, wherever it sits in the list; for example, three
        // signed entries among seven shows 3.
        int sum = 0;
        for (int i = 0;i < info.signinlist.size();i ++){
            if (info.signinlist.get(i).issignin == 1){
                sum ++;
            }
        }
        tvContinuity.setText(String.valueOf(sum));
    }
}
