/*
 * Shows a service order detail page in a WebView and acts as the native side of a JsBridge. Each
 * "smdWebCall" message from the page is parsed into a WebHttpRequestData and dispatched by its
 * action: close this screen, open another activity, toggle the toolbar, post a refresh event, or
 * run an HTTP request through the view model, which returns the result via the bridge callback.
 * The order id and title come from the launching Intent, and the id is sent to the page through
 * the "sendParams" handler. Back navigation walks the WebView history before finishing.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.detail;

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

/**
 * Description: 服务订单详情
 */
public class ServiceOrderDetailActivity extends BaseActivity<ServiceOrderDetailViewModel,
        ActivityOrderDetailBinding> implements BridgeHandler {

    private String id;
    private String title;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance that is already at the top of the
     * task instead of starting another one.
     */
    public static void goServiceOrderDetailActivity(Context context, String id, String title) {
        Intent intent = new Intent(context, ServiceOrderDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(viewBinding.toolbar.toolbar)
                .init();

        // These extras must be read before initWebViewSettings runs, because that method puts id
        // into the JSON sent to the page; reading them later would send a null id.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        viewBinding.toolbar.toolbarTitle.setText(title);

        initWebViewSettings();

        progress("加载中..");
        // The configured URL is a format pattern whose single argument is the current time in
        // milliseconds as a string, so each load gets a different value.
        viewBinding.wvWeb.loadUrl(String.format(StoreConfig.getInstance().getServiceDetailUrl(),
                System.currentTimeMillis() + ""));
    }

    @Override
    protected void registerData() {
    }

    @Override
    protected void registerListener() {
        // Both back buttons finish the activity at once without stepping back through WebView
        // history, and throttleFirst drops repeat taps that come within 500 ms.
        addDisposable(
                RxView.clicks(viewBinding.ivBackFinish)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> finish())
        );

        addDisposable(
                RxView.clicks(viewBinding.toolbar.ivBack)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> finish())
        );
    }

    //设置webView的属性
    private void initWebViewSettings() {
        WebSettings webSettings = viewBinding.wvWeb.getSettings();
        // JavaScript must be on for the page to reach the bridge handlers registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);

        //设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);          //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(false);  //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setUseWideViewPort(true);       //扩大比例的缩放

        webSettings.setAllowContentAccess(true);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes page loads go to the network even though the app cache is enabled
        // above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        viewBinding.wvWeb.setDefaultHandler(new DefaultHandler());
        // The page must call this exact name; every such message arrives in handler() below.
        viewBinding.wvWeb.registerHandler("smdWebCall", this);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);

        // The page's reply to "sendParams" is ignored.
        viewBinding.wvWeb.callHandler("sendParams", jsonObject.toJSONString(), value -> {

        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        LogUtil.e(data);
        WebHttpRequestData webHttpRequestData = JSON.parseObject(data, WebHttpRequestData.class);
        switch (webHttpRequestData.getAction()) {
            // The "camera", "previewPhoto", "alert" and "toast" actions, and any unknown action,
            // do nothing and never call function, so the page gets no reply.
            case "camera":
                //拍照
                break;
            case "back":
                finish();
                break;
            case "present":
            // "present" and "push" behave the same: both open an activity named by the page and
            // pass its params as extras.
            case "push":
                goTargetPage(webHttpRequestData.getActivity(),
                        webHttpRequestData.getParams(), webHttpRequestData.isCloseSelf());
                break;
            case "showNav":
                // "0" hides the toolbar with INVISIBLE, so it keeps its space, and shows the
                // separate back button; "1" does the reverse; any other value changes nothing.
                if ("0".equals(webHttpRequestData.getShowNav())) {
                    //隐藏
                    viewBinding.ivBackFinish.setVisibility(View.VISIBLE);
                    viewBinding.toolbar.toolbar.setVisibility(View.INVISIBLE);
                } else if ("1".equals(webHttpRequestData.getShowNav())) {
                    //显示
                    viewBinding.ivBackFinish.setVisibility(View.INVISIBLE);
                    viewBinding.toolbar.toolbar.setVisibility(View.VISIBLE);
                }
                break;
            case "request":
                //网络请求
                webHttpRequestData.setFunction(function);
                mViewModel.nativeRequest(webHttpRequestData);
                break;
            case "previewPhoto":
                break;
            case "notification":
                //发送通知
                if ("REFRESH_ORDER".equals(webHttpRequestData.getNotificationName())) {
                    // Only the name "REFRESH_ORDER" posts an event, an EventMessage with code
                    // 9001; other notification names are ignored.
                    EventBusUtils.post(new EventMessage<Object>(9001));
                }
                break;
            case "alert":
            case "toast":
            default:
                break;
        }
    }

    /**
     * className must be a fully qualified class name. Each param becomes a string extra. If the
     * class is not found, the error is only printed: nothing starts and this screen stays open
     * even when closeSelf is true.
     */
    private void goTargetPage(String className, HashMap<String, String> params, boolean closeSelf) {
        Class<?> clz = null;
        try {
            clz = Class.forName(className);
            Intent intent = new Intent(this, clz);
            if (null != params && params.size() > 0) {
                for (String key : params.keySet()) {
                    intent.putExtra(key, params.get(key));
                }
            }
            startActivity(intent);
            // finish() comes after startActivity, so the new screen opens on top before this one
            // closes.
            if (closeSelf) {
                finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // This method and onBackPressed share the same rule: step back in page history while the
        // WebView can go back, otherwise close the activity. Returning true marks the up action as
        // handled.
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
