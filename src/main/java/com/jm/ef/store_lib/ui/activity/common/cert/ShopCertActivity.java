/*
 * Hosts the cart web page in a JS-bridge WebView and carries out actions the page sends through
 * the "smdWebCall" handler. "request" hands an HTTP call to the view model, which answers the page
 * through the request's callback; "showNav" switches between the native toolbar and a floating
 * back button; "notification" with REFRESH_ORDER posts an EventBus message with code 9001. Back
 * and up navigation step back through web history first and close the screen only when there is
 * none.
 */
package com.jm.ef.store_lib.ui.activity.common.cert;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.base.BaseWebActivity;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.config.StoreConfig;
import com.jm.ef.store_lib.databinding.ActivityOrderDetailBinding;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 购物车界面
 */
public class ShopCertActivity extends BaseWebActivity<ShopCertViewModel, ActivityOrderDetailBinding> {

    public static void goShopCertActivity(Context context) {
        Intent intent = new Intent(context, ShopCertActivity.class);
        // SINGLE_TOP with CLEAR_TOP reuses an existing cart screen in the task and removes
        // activities above it, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        viewBinding.toolbar.toolbarTitle.setText("购物车");
        // The floating back button stays hidden until the page sends "showNav" with "0".
        viewBinding.ivBackFinish.setVisibility(View.INVISIBLE);
        progress("加载中");
        initWeb();

        // The URL pattern is formatted with the current time in milliseconds, so each load uses a
        // different URL whenever the pattern includes the argument.
        viewBinding.wvWeb.loadUrl(String.format(StoreConfig.getInstance().getShopCertUrl(), System.currentTimeMillis()+""));
    }

    @Override
    protected void registerData() {
    }

    @Override
    protected void registerListener() {
        // throttleFirst drops further taps within 500 ms of the first, so a quick double tap calls
        // finish only once.
        addDisposable(RxView.clicks(viewBinding.ivBackFinish)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o ->{ finish(); }));
    }

    @Override
    public WebSettings initWebSettings() {
        WebSettings settings = viewBinding.wvWeb.getSettings();
        viewBinding.wvWeb.setDefaultHandler(new DefaultHandler());
        // Registers this activity as the handler for page calls named "smdWebCall".
        viewBinding.wvWeb.registerHandler("smdWebCall", this);
        return settings;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void webHandle(WebHttpRequestData jsonData, CallBackFunction function) {
        // Each call overwrites the stored callback, but the view model replies through
        // jsonData.getFunction(), not this field.
        this.function = function;
        switch (jsonData.getAction()) {
            case "request":
                mViewModel.nativeRequest(jsonData);
                break;
            case "showNav":
                // Values other than "0" and "1" leave both views as they are; actions not listed
                // in the switch are ignored.
                if("0".equals(jsonData.getShowNav())) {
                    viewBinding.ivBackFinish.setVisibility(View.VISIBLE);
                    viewBinding.toolbar.toolbar.setVisibility(View.INVISIBLE);
                } else if("1".equals(jsonData.getShowNav())) {
                    viewBinding.ivBackFinish.setVisibility(View.INVISIBLE);
                    viewBinding.toolbar.toolbar.setVisibility(View.VISIBLE);
                }
                break;
            case "notification":
                if("REFRESH_ORDER".equals(jsonData.getNotificationName())) {
                    EventBusUtils.post(new EventMessage<>(9001));
                }
                break;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true marks the up action as handled whether the WebView went back or the
        // screen closed.
        if (viewBinding.wvWeb.canGoBack()) {
            viewBinding.wvWeb.goBack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (viewBinding.wvWeb.canGoBack()) {
            viewBinding.wvWeb.goBack();
        } else {
            finish();
        }
    }
}
