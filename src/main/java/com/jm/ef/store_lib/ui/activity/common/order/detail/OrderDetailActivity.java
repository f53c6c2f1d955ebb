/*
 * Shows an order's detail as a web page inside a bridged WebView and serves the page's native
 * calls. onCreated reads the order id from the launch intent, configures the WebView, registers
 * this activity as the "smdWebCall" handler, sends the id to the page through "sendParams" and
 * only then loads the configured URL. Each message from the page arrives in handler, which
 * dispatches on its action: closing, opening another activity by class name, toggling the toolbar,
 * posting a refresh event, or forwarding an HTTP request to the ViewModel, which answers the page
 * through the callback stored on the request. Back navigation walks the WebView history before
 * closing.
 */
package com.jm.ef.store_lib.ui.activity.common.order.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.config.StoreConfig;
import com.jm.ef.store_lib.databinding.ActivityOrderDetailBinding;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.util.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class OrderDetailActivity extends BaseActivity<OrderDetailViewModel, ActivityOrderDetailBinding> implements BridgeHandler {
    private String id;

    /**
     * Starts this screen with the order id as the "id" extra; with FLAG_ACTIVITY_SINGLE_TOP, an
     * instance already at the top of the task receives the intent instead of a second one being
     * created.
     */
    public static void goOrderDetailActivity(Context context, String id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(viewBinding.toolbar.toolbar)
                .init();

        viewBinding.toolbar.toolbarTitle.setText("订单详情");
        // Must run before initWebViewSettings, which packs this id into the sendParams message;
        // swapping the two lines would send a null id to the page.
        id = getIntent().getStringExtra("id");
        initWebViewSettings();

        progress("加载中");
        // The configured URL is a format string whose placeholder is filled with the current time
        // in milliseconds, so each load requests a different URL string.
        viewBinding.wvWeb.loadUrl(String.format(StoreConfig.getInstance().getOrderDetail(), System.currentTimeMillis() + ""));
    }

    @Override
    protected void registerData() {
    }

    @Override
    protected void registerListener() {
        // throttleFirst passes the first click and drops any others in the next 500 ms, so a quick
        // double tap calls finish once. ivBackFinish is the floating back icon that showNav "0"
        // displays in place of the toolbar.
        addDisposable(RxView.clicks(viewBinding.ivBackFinish).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));
    }

    private void initWebViewSettings() {

        WebSettings webSetting = viewBinding.wvWeb.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // DefaultHandler answers page messages sent without a handler name, while named
        // "smdWebCall" calls go to handler below; both are registered here, before onCreated loads
        // the URL.
        viewBinding.wvWeb.setDefaultHandler(new DefaultHandler());
        viewBinding.wvWeb.registerHandler("smdWebCall", this);

        // The order id reaches the page only through this call; the empty callback ignores any
        // reply.
        JSONObject json = new JSONObject();
        json.put("id", id);
        viewBinding.wvWeb.callHandler("sendParams", json.toJSONString(), s -> {
        });
    }


    /**
     * Each page call is parsed from JSON into WebHttpRequestData, and the bridge callback is
     * stored on it so the ViewModel's asynchronous reply can reach the page later. The alert,
     * toast, camera and previewPhoto actions, and any unknown action, are accepted with no effect
     * and no reply.
     */
    @Override
    public void handler(String s, CallBackFunction callBackFunction) {
        LogUtil.e(s);
        WebHttpRequestData webHttpRequestData = JSON.parseObject(s, WebHttpRequestData.class);
        webHttpRequestData.setFunction(callBackFunction);
        switch (webHttpRequestData.getAction()) {
            case "back":
                finish();
                break;
            case "push":
            case "present":
                // push and present behave the same: the activity is opened by fully qualified
                // class name, params become string extras, and closeSelf decides whether this
                // screen finishes.
                goTargetPage(webHttpRequestData.getActivity(), webHttpRequestData.getParams(), webHttpRequestData.isCloseSelf());
                break;
            case "request":
                mViewModel.nativeRequest(webHttpRequestData);
                break;
            case "alert":
                break;
            case "toast":
                break;
            case "camera":
                break;
            case "showNav":
                // "0" swaps the toolbar for the floating back icon, "1" does the reverse, and any
                // other value leaves both as they are; INVISIBLE keeps the hidden view's space in
                // the layout.
                if ("0".equals(webHttpRequestData.getShowNav())) {
                    viewBinding.ivBackFinish.setVisibility(View.VISIBLE);
                    viewBinding.toolbar.toolbar.setVisibility(View.INVISIBLE);
                } else if ("1".equals(webHttpRequestData.getShowNav())) {
                    viewBinding.ivBackFinish.setVisibility(View.INVISIBLE);
                    viewBinding.toolbar.toolbar.setVisibility(View.VISIBLE);
                }
                break;
            case "notification":
                if ("REFRESH_ORDER".equals(webHttpRequestData.getNotificationName())) {
                    // This activity does not receive the posted event itself, since useEventBus
                    // returns false.
                    EventBusUtils.post(new EventMessage(9001));
                }
                break;
            case "previewPhoto":
                break;
        }
    }

    /**
     * If targetName names no loadable class, the exception is printed, nothing opens and this
     * screen stays even when isclose is true. A null or empty params map starts the activity with
     * no extras.
     */
    private void goTargetPage(String targetName, HashMap<String, String> params, boolean isclose) {
        try {
            Class<?> targetClass = Class.forName(targetName);
            Intent intent = new Intent(this, targetClass);
            if (null != params && params.size() > 0) {
                for (String key : params.keySet()) {
                    intent.putExtra(key, params.get(key));
                }
            }
            startActivity(intent);
            if (isclose)
                finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up and the system back key share one rule: step back in the page's own history
        // first, and close only when there is none.
        if (viewBinding.wvWeb.canGoBack()) {
            viewBinding.wvWeb.goBack();
        } else {
            OrderDetailActivity.this.finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (viewBinding.wvWeb.canGoBack()) {
            viewBinding.wvWeb.goBack();
        } else {
            OrderDetailActivity.this.finish();
        }
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
