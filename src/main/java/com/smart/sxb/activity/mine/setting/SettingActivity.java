/*
 * Settings screen whose click handler opens the account security and about pages, requests the
 * server version, or asks to log out. The version request goes through BaseActivity's get with
 * reqcode_version, and handlerRespSuccess compares the parsed server version with the installed
 * one. Logging out runs only after the confirm dialog.
 */
package com.smart.sxb.activity.mine.setting;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.UpdateData;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_mine.activity.AboutActivity;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.PushUtils;
import com.smart.sxb.util.VersionUtils;

import java.util.HashMap;

/**
 * 设置: account security, about us, the version check (Sys/GetVersion) and logging out, which
 * forgets the user, stops push and tells the tabs to redraw as a guest (event 1000).
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tags the version request so handlerRespSuccess can tell its response from others.
     */
    private static final int reqcode_version = 100;
    private TextView tv_version;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
    }

    public void initView() {
        setTitle("设置");
        tv_version = findViewById(R.id.tv_version);
        // Shows the installed version name with a "V" prefix; for example, 1.2.0 appears as
        // V1.2.0.
        tv_version.setText("V" + VersionUtils.getVersionName(App.getAppContext()));
        findViewById(R.id.rl_account_security).setOnClickListener(this);
        findViewById(R.id.rl_about).setOnClickListener(this);
        findViewById(R.id.rl_version).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_account_security:
                AccountSecurityActivity.laucherActivity(mContext);
                break;
            case R.id.rl_about:
                AboutActivity.laucherActivity(mContext);
                break;
            // Sends an empty parameter map along with the progress text and this screen's request
            // code.
            case R.id.rl_version:
                get(HttpUrl.GETVERSION, new HashMap<>(), "检查更新...", reqcode_version);
                break;
            case R.id.btn_logout:
                logout();
                break;
        }
    }

    @Override
    protected void handlerRespSuccess(int requestCode, String resp, String msg) {
        // The base handling runs first; only the response tagged reqcode_version is read here.
        super.handlerRespSuccess(requestCode, resp, msg);
        if (requestCode == reqcode_version) {
            UpdateData updateData = JSON.parseObject(resp, UpdateData.class);
            String current = VersionUtils.getVersionName(App.getAppContext());
            // This is a plain string comparison. A missing body or blank sysVersion counts as up
            // to date. A server version of 1.3.0 against installed 1.2.0 differs, so the dialog
            // shows 发现新版本 V1.3.0 with the update text.
            if (updateData == null || TextUtils.isEmpty(updateData.getSysVersion()) || updateData.getSysVersion().equals(current)) {
                showMessage("当前已是最新版本");
            } else {
                new AlertDialog.Builder(mContext)
                        .setTitle("发现新版本 V" + updateData.getSysVersion())
                        .setMessage(updateData.getUpdateContent())
                        .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                        .create().show();
            }
        }
    }

    /**
     * Nothing changes unless the user confirms; 取消 only closes the dialog.
     */
    private void logout() {
        new AlertDialog.Builder(mContext)
                .setTitle("提示")
                .setMessage("确定退出登录吗？")
                .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("确定", (dialog, which) -> {
                    dialog.dismiss();
                    // The saved login is cleared and push is stopped before event 1000 is posted,
                    // and the screen closes last.
                    AppUtil.quitLogin();
                    PushUtils.stopPush(App.getAppContext());
                    EventBusUtils.post(new EventMessage(1000));
                    finish();
                })
                .create().show();
    }
}
