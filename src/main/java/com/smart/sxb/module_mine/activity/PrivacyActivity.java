/*
 * Shows the terms-of-use and privacy policy text under a titled toolbar with dark status-bar
 * icons. The text view is made to scroll on its own, and launchActivity opens the screen with no
 * extras.
 */
package com.smart.sxb.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.method.ScrollingMovementMethod;

import com.gyf.immersionbar.ImmersionBar;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.MineActivityPrivacyBinding;

/**
 * 使用条款和隐私政策
 */
public class PrivacyActivity extends XYDBaseActivity<MineActivityPrivacyBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_privacy;
    }

    @Override
    protected boolean isUseEventBus() {
        // This screen does not ask the base class to handle EventBus.
        return false;
    }

    @Override
    public void initData() {
        initToolBar("使用条款和隐私政策");
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();
        // Lets the TextView scroll its own long text without an enclosing ScrollView.
        bindingView.tvInfo.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    @Override
    protected void initListener() {
    }

    /**
     * No extras are needed, because all the text comes from the layout.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        context.startActivity(intent);
    }
}
