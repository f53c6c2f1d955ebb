/*
 * Hosts a web page in an X5 WebView and serves its JavaScript bridge calls. The page sends JSON on
 * the "smdWebCall" handler, and each message is parsed as WebHttpRequestData and dispatched by its
 * action. Actions close the screen, run an HTTP request through LiveViewModel and return the body
 * to the page, open a native activity by class name, or show a toast. Back navigation walks the
 * WebView history before leaving, and a sticky event with code 9008 reloads the page.
 */
package com.smart.sxb.activity.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.util.MainUtil;
import com.smart.sxb.R;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.databinding.ActivityLiveWebBinding;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.util.jsbridge.BridgeHandler;
import com.smart.sxb.util.jsbridge.CallBackFunction;
import com.smart.sxb.util.jsbridge.DefaultHandler;
import com.tencent.smtt.sdk.WebSettings;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveWebActivity extends BaseActivity<LiveViewModel, ActivityLiveWebBinding> {

    /**
     * Fixed page address built from the HTML host and a hash route; onCreated loads this address,
     * not the url extra.
     */
    public static final String WEBURL = HttpUrl.HTML_HOST + "#/pages/sxb_live/sxb_live";

    /**
     * Set from the launching intent's "url" extra; no shown code reads it after that.
     */
    private String url;

    public static void goLiveWebActivity(Context context,String url) {
        Intent intent = new Intent(context, LiveWebActivity.class);
        intent.putExtra("url",url);
        // With SINGLE_TOP, starting this activity while it is already on top reuses that instance
        // instead of running onCreated again, so the new url extra is not read there.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_web;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        ImmersionBar.with(this).titleBar(viewBinding.toolbar).init();
        viewBinding.toolbarTitle.setText("寒假特惠");
        initWebViewSettings();
        progress("加载中");
        viewBinding.x5Webview.loadUrl(WEBURL);
    }

    @Override
    protected void registerData() {
    }

    @Override
    protected void registerListener() {
        // throttleFirst drops clicks within 500 ms after the first, so a double tap calls finish
        // once; addDisposable hands the subscription to the base activity.
        addDisposable(
                RxView.clicks(viewBinding.ivBack)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(unit -> finish())
        );
    }

    private void initWebViewSettings() {
        WebSettings webSetting = viewBinding.x5Webview.getSettings();
        /* 设置使能够解析Javascript界面，如果需要使用JavaScript这个就很有必要设置了 */
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        /* 允许webview对文件的操作 */
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        /* 不支持缩放 */
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provider的资源
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // DefaultHandler receives bridge messages that name no registered handler.
        viewBinding.x5Webview.setDefaultHandler(new DefaultHandler());
        viewBinding.x5Webview.registerHandler("smdWebCall", new BridgeHandler() {


            @Override
            public void handler(String data, CallBackFunction function) {
                // The action must be non-null, because switching on a null String throws
                // NullPointerException; unmatched actions, and "camera", do nothing and never call
                // function.
                WebHttpRequestData requestData = JSON.parseObject(data, WebHttpRequestData.class);
                switch (requestData.getAction()) {
                    case "back":
                        //返回原生
                        finish();
                        break;
                    case "request":
                        // The bridge callback goes to the view model, which invokes it on the main
                        // thread with the response body.
                        mViewModel.nativeRequest(requestData, function);
                        break;
                    case "push":
                        //跳转分页
                        goTargetPage(requestData.getActivity(), requestData.getParams(),
                                requestData.isCloseSelf(), requestData.isCheckLogin());
                        break;
                    case "present":
                        //跳转模态
                        goTargetPage(requestData.getActivity(), requestData.getParams(),
                                requestData.isCloseSelf(), requestData.isCheckLogin());
                        break;
                    case "camera":
                        //调用相机
                        break;
                    case "alert":
                        //alert弹框
                        showToast(requestData.getContent());
                        break;
                }
            }
        });
        JSONObject params = new JSONObject();
        // Sends an empty JSON object "{}" to the page's "sendParams" handler and ignores its
        // reply.
        viewBinding.x5Webview.callHandler("sendParams", params.toJSONString(), data -> { });
    }


    /**
     * needCheck is an int flag: only 1 demands login, any other value skips the check. Without a
     * login, a login-out event is posted and no activity starts.
     */
    private void goTargetPage(String className, HashMap<String, String> params,
                              boolean isFinish, int needCheck) {
        if (needCheck == 1 && !MainUtil.isLogin()) {
            //判断是否登陆
            EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
            return;
        }
        try {
            // className must be a fully qualified class name; an unknown name is caught and only
            // logged, so the page gets no feedback.
            Class<?> cls = Class.forName(className);
            Intent intent = new Intent(LiveWebActivity.this, cls);
            if (params != null && params.size() > 0) {
                for (String key : params.keySet()) {
                    // Every extra is a String, so target activities must read them with
                    // getStringExtra.
                    intent.putExtra(key, params.get(key));
                }
            }
            startActivity(intent);
            // When closeSelf is set, this screen finishes after the launch, so back from the
            // target does not return to the page.
            if (isFinish) {
                finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up steps back through the page history first and closes the activity only when there is
        // none; onBackPressed does the same for the back key.
        if (viewBinding.x5Webview.canGoBack()) {
            viewBinding.x5Webview.goBack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (viewBinding.x5Webview.canGoBack()) {
            viewBinding.x5Webview.goBack();
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Because the subscription is sticky, a 9008 event posted before this activity registered is
     * still delivered on registration; it is not removed here, so a later registration receives it
     * again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage message) {
        if (9008 == message.getCode()) {
            showToast("更新");
            viewBinding.x5Webview.reload();
        }
    }
}
