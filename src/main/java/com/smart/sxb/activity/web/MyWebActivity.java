/*
 * Hosts a web page in a bridge-enabled web view, taking its title, URL and an optional parameter
 * string from the launching intent. onCreated sets up the toolbar, calls initWeb and loads the
 * URL, and registerData then pushes the parameter string to the page through the "sendParams"
 * bridge handler. Page calls to "smdWebCall" reach webHandle, which forwards "request" actions to
 * the view model and handles "invite" by copying text and opening a share dialog. Back and up
 * navigation step back through the page history before closing the screen.
 */
package com.smart.sxb.activity.web;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.base.BaseWebActivity;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.smart.sxb.R;
import com.smart.sxb.activity.home.luck.WebViewModel;
import com.smart.sxb.databinding.ActivityCommonWebBinding;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class MyWebActivity extends BaseWebActivity<WebViewModel, ActivityCommonWebBinding> {
    /**
     * Extra keys written by goWebActivity and read back in onCreated; both sides must use the same
     * constants.
     */
    public static final String PARAM = "Param";
    public static final String URL = "url";
    public static final String TITLE = "titleStr";
    private String url;
    /**
     * Replaced in onCreated by the PARAM extra, which is null when the caller passed none;
     * registerData copes with both null and empty.
     */
    private String Param = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_common_web;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 跳转启动该activity
     *
     * @param context 上下文
     * @param param   传递给h5的参数
     * @param title   标题
     * @param url     h5链接地址
     */
    public static void goWebActivity(Context context, String param, String title, String url) {
        Intent intent = new Intent(context, MyWebActivity.class);
        intent.putExtra(PARAM, param);
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        // With SINGLE_TOP, launching while this screen is already on top reuses that instance
        // instead of stacking a second page.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        //设置沉浸式状态栏
        ImmersionBar.with(this).titleBar(viewBinding.comToolbar.toolbar).init();
        //设置标题
        if (!ObjectHelper.isEmpty(getIntent().getStringExtra(TITLE))) {
            viewBinding.comToolbar.toolbarTitle.setText(getIntent().getStringExtra(TITLE));
        }
        // The standalone back icon is hidden, so the toolbar's back button is the only visible way
        // out besides the system back key.
        viewBinding.comIvBackFinish.setVisibility(View.GONE);
        viewBinding.comToolbar.toolbar.setVisibility(View.VISIBLE);
        // Bridge handlers are set up before loadUrl so they exist when the page starts calling
        // into native code.
        initWeb();
        Param = getIntent().getStringExtra(PARAM);
        url = getIntent().getStringExtra(URL);
        viewBinding.comWeb.loadUrl(url);
    }

    @Override
    protected void registerData() {
        // A null callback means the page's reply to "sendParams" is not awaited.
        if (!TextUtils.isEmpty(Param)) {//传递h5参数
            viewBinding.comWeb.callHandler("sendParams", Param, null);
        }
    }

    @Override
    protected void registerListener() {
        // throttleFirst keeps only the first tap in each 500 ms window, so a double tap calls
        // finish once.
        addDisposable(RxView.clicks(viewBinding.comIvBackFinish).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
        addDisposable(RxView.clicks(viewBinding.comToolbar.ivBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
    }

    @Override
    public void webHandle(WebHttpRequestData requestData, CallBackFunction function) {
        String action = requestData.getAction();
        // A String switch throws if the action is null; actions other than the two below are
        // ignored.
        switch (action) {
            case "request":
                //网络请求
                mViewModel.nativeRequest(requestData);
                break;
            case "invite":
                //邀请好友
                clipToBoard(this, requestData.getParams().get("text"), "复制成功,去微信或QQ粘贴发送");
                ShareDialog dialog = ShareDialog.newInstance(true);
                dialog.showShareText(true);
                dialog.show(getSupportFragmentManager(), "share");
                break;
        }
    }

    @Override
    public WebSettings initWebSettings() {
        WebSettings webSettings = viewBinding.comWeb.getSettings();
        // DefaultHandler answers page messages that do not name a registered handler.
        viewBinding.comWeb.setDefaultHandler(new DefaultHandler());
        // Routes the page's "smdWebCall" calls to this activity as their bridge handler.
        viewBinding.comWeb.registerHandler("smdWebCall", this);
        return webSettings;
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page's own history and only closes the screen once there is nothing
        // left to go back to.
        if (viewBinding.comWeb.canGoBack()) {
            viewBinding.comWeb.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (viewBinding.comWeb.canGoBack()) {
            viewBinding.comWeb.goBack();
        } else {
            finish();
        }
        // Returns true in both branches so the up action is always reported as handled.
        return true;
    }

    private void clipToBoard(Context context, String text, String info) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text.trim());
        ToastUtils.show(context, info);
    }

}
