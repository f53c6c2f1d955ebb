/*
 * Opens a web page inside the app. A static launcher puts the address into the Intent, onCreate
 * loads it into a WebView with JavaScript and DOM storage on, and back presses walk the page
 * history before closing the screen.
 */
package com.smart.sxb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smart.sxb.R;

/**
 * In-app browser for banners, messages and reports: shows the page at the "url" extra, with the
 * page's own title in the toolbar. "cid" travels with report pages.
 */
public class WebviewActivity extends BaseActivity {
    /**
     * Set in onCreate; onBackPressed relies on it being set.
     */
    private WebView webview;

    public static void laucherActivity(Context context, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Like the one-argument launcher, but the Intent also carries "cid".
     */
    public static void laucherActivity(Context context, String url, String cid) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("cid", cid);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        webview = findViewById(R.id.webview);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // With its own WebViewClient, links the page follows load in this WebView instead of going
        // to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Each page's title replaces the activity title as pages change.
                setTitle(title);
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back steps through the visited pages; the screen closes only when there is no earlier
        // page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            finish();
        }
    }
}
