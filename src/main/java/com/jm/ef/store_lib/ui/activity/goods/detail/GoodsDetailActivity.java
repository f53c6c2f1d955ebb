/*
 * Shows a product detail page in a JS-bridge WebView and acts as the native side of that bridge.
 * The static launchers pass the product id, and optionally a live id, as string extras. onCreated
 * reads them, configures the WebView, sends them to the page through "sendParams" and loads the
 * detail URL. Messages the page sends to "smdWebCall" reach handler, which forwards network
 * requests to GoodsDetailViewModel or acts natively by closing, navigating, toasting or toggling
 * the title bar. Back navigation walks the WebView history before leaving.
 */
package com.jm.ef.store_lib.ui.activity.goods.detail;

import android.annotation.SuppressLint;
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
import com.jm.ef.store_lib.databinding.ActivityGoodsDetailBinding;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventConst;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.util.MainUtil;
import com.jm.ef.store_lib.util.ViewHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class GoodsDetailActivity extends BaseActivity<GoodsDetailViewModel, ActivityGoodsDetailBinding> implements BridgeHandler {

    private ViewHelper mViewHelper;
    private String id, liveId;


    /**
     * Launches for a product only, so liveId stays null in the activity and in the params sent to
     * the page. With SINGLE_TOP, an instance already on top of the task is reused rather than
     * stacked.
     */
    public static void goGoodsDetailActivity(Context context, int id) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("id", id + "");
        context.startActivity(intent);
    }

    /**
     * Both ids travel as strings because onCreated reads them with getStringExtra.
     */
    public static void goGoodsDetailActivity(Context context, int id, int liveId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("id", id + "");
        intent.putExtra("liveId", liveId + "");
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();

        mViewHelper = new ViewHelper(viewBinding.helperContainer);

        viewBinding.toolbar.toolbarTitle.setText("商品详情");

        // The ids must be read before initWebViewSettings, which copies them into the JSON sent to
        // the page.
        id = getIntent().getStringExtra("id");
        if (getIntent().hasExtra("liveId")) {
            liveId = getIntent().getStringExtra("liveId");
        }

        initWebViewSettings();

        progress("加载中");
        // Fills the configured detail-URL format with the current time in milliseconds, so
        // consecutive loads request different URLs.
        viewBinding.wvWeb.loadUrl(String.format(StoreConfig.getInstance().getGoodsDetailUrl(), System.currentTimeMillis() + ""));
    }

    @Override
    protected void registerData() {
        // Each result the view model posts after a bridged request switches the helper container
        // to its success view.
        mViewModel.getHttpData().observe(this, string -> {
            mViewHelper.showSuccessView();
        });
    }

    @Override
    protected void registerListener() {
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // calls finish once.
        addDisposable(RxView.clicks(viewBinding.ivBackFinish)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    finish();
                }));

        // Which of the two back buttons is visible is decided by the page's showNav action.
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    finish();
                }));
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebViewSettings() {
        WebSettings webSetting = viewBinding.wvWeb.getSettings();
        // 让WebView能够执行javaScript
        webSetting.setJavaScriptEnabled(true);
        // 让JavaScript可以自动打开windows
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //不支持缩放
        webSetting.setSupportZoom(false);
        //不使用WebView内置的缩放控件
        webSetting.setBuiltInZoomControls(false);
        //使用宽视口
        webSetting.setUseWideViewPort(true);
        //自适应屏
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //允许访问文件
        webSetting.setAllowFileAccess(true);
        //添加定位权限
        webSetting.setGeolocationEnabled(true);
        //开启DOM
        webSetting.setDomStorageEnabled(true);
        //支持多窗口
        webSetting.setSupportMultipleWindows(true);
        // 设置允许访问文件数据
        webSetting.setAllowContentAccess(true);
        //开启应用缓存
        webSetting.setAppCacheEnabled(true);
        //应用缓存的最大容量，单位是bytes
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        //插件按需加载
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        //web的缓存处理
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置JS桥默认处理器
        viewBinding.wvWeb.setDefaultHandler(new DefaultHandler());

        // Every message the page sends to "smdWebCall" is dispatched by handler below.
        viewBinding.wvWeb.registerHandler("smdWebCall", this);

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("liveId", liveId);


        // Pushes the launch ids to the page's "sendParams" handler; the page's reply is not used.
        viewBinding.wvWeb.callHandler("sendParams", jsonObject.toJSONString(), new CallBackFunction() {
            @Override
            public void onCallBack(String s) {
            }
        });

    }


    /**
     * Parses the page's JSON message into WebHttpRequestData and dispatches on its action. The
     * callback is stored on the bean first, so a "request" can answer the page later from
     * GoodsDetailViewModel once the HTTP call returns; the other actions never reply. "toast",
     * "camera", "previewPhoto" and unlisted actions do nothing.
     */
    @Override
    public void handler(String data, CallBackFunction function) {
        WebHttpRequestData dataBean = JSON.parseObject(data, WebHttpRequestData.class);
        dataBean.setFunction(function);
        switch (dataBean.getAction()) {
            case "request"://请求操作
                mViewModel.nativeRequest(dataBean);
                break;
            case "back"://返回操作
                finish();
                break;
            case "present"://直接跳转
            // "present" and "push" are handled identically: open the named activity with the
            // page's params.
            case "push":
                goTargetPage(dataBean.getActivity(), dataBean.getParams(), dataBean.isCloseSelf(), dataBean.isCheckLogin());
                break;
            case "toast":

                break;
            case "alert":
                showToast(dataBean.getContent());
                break;
            case "showNav"://是否有标题栏
                // "0" shows the floating back button and hides the toolbar, and "1" does the
                // reverse; any other value leaves both unchanged. INVISIBLE keeps the toolbar's
                // space in the layout.
                if ("0".equals(dataBean.getShowNav())) {
                    viewBinding.ivBackFinish.setVisibility(View.VISIBLE);
                    viewBinding.toolbar.toolbar.setVisibility(View.INVISIBLE);
                } else if ("1".equals(dataBean.getShowNav())) {
                    viewBinding.ivBackFinish.setVisibility(View.INVISIBLE);
                    viewBinding.toolbar.toolbar.setVisibility(View.VISIBLE);
                }
                break;
            case "camera":
                break;
            case "previewPhoto":
                break;
            default:
                break;
        }
    }

    /**
     * 跳转私有界面
     */
    private void goTargetPage(String activity, HashMap<String, String> params, boolean isFinish, int checkLogin) {
        // A checkLogin of 1 with no logged-in user posts the logout event and skips navigation, so
        // the page's params are dropped.
        if (checkLogin == 1 && !MainUtil.isLogin()) {
            EventBusUtils.post(new EventMessage<>(EventConst.event_code_login_out));
            return;
        }
        try {
            // activity must be a fully qualified class name; an unknown name is only printed and
            // nothing opens.
            Class<?> aClass = Class.forName(activity);
            Intent intent = new Intent(this, aClass);
            if (params != null && params.size() > 0) {
                // Each param becomes a String extra under its own key, e.g. {"id":"7"} is read by
                // the target with getStringExtra("id").
                for (String key : params.keySet()) {
                    intent.putExtra(key, params.get(key));
                }
            }
            startActivity(intent);
            // isFinish is the page's closeSelf; closing after startActivity replaces this page
            // with the target.
            if (isFinish) {
                finish();
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up action and the system back key both step back through the page's web history
        // first, and leave the activity only when there is none.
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
            super.onBackPressed();
        }
    }
}
