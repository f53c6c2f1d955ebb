/*
 * Loads the URL passed under the "url" extra into a WebView with JavaScript and DOM storage
 * enabled. goWebviewActivity is the entry point that packs that extra, and onCreated configures
 * the view and loads the page. registerListener routes the toolbar's back icon to onBackPressed,
 * so the icon and the device key behave alike. onDestroy releases the WebView before the base
 * class tears down.
 */
package com.jm.ef.store_lib.ui.activity.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivityWebViewBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * Shows the page a store banner links to; the title follows the page's own title.
 */
public class WebViewActivity extends BaseActivity<WebViewViewModel, ActivityWebViewBinding> {

    public static void goWebviewActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // titleBar hands the toolbar to ImmersionBar so the bar sits below the status bar.
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        viewBinding.webView.getSettings().setJavaScriptEnabled(true);
        viewBinding.webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        viewBinding.webView.setWebViewClient(new WebViewClient());
        viewBinding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                viewBinding.toolbar.toolbarTitle.setText(title);
            }
        });
        viewBinding.webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void registerData() {
    }

    /**
     * throttleFirst lets only the first tap in each 500 ms window through, so a quick double tap
     * steps back once.
     */
    @Override
    protected void registerListener() {
        // Back walks the page history first and closes the screen at its start.
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> onBackPressed()));
    }

    @Override
    public void onBackPressed() {
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onDestroy() {
        // Destroying the WebView frees its page and resources; it must not be used after this
        // line.
        viewBinding.webView.destroy();
        super.onDestroy();
    }
}
