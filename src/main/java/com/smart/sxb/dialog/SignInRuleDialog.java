/*
 * Builds a centred dialog holding a WebView that loads the sign-in rules page and a close button
 * that dismisses it. All setup happens in onCreate: the content view is set, the window is sized
 * and centred, and the page is loaded.
 */
package com.smart.sxb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.webkit.WebView;

import com.smart.sxb.R;
import com.smart.sxb.http.HttpUrl;

/**
 * 签到规则: centred dialog showing the sign-in rules page (HttpUrl.sign_Rule, stamped with the time
 * so it is not served from cache).
 */
public class SignInRuleDialog extends Dialog {

    Context mContext;

    public SignInRuleDialog(@NonNull Context context) {
        // R.style.DefaultDialog supplies the window styling that the width and gravity set in
        // onCreate build on.
        super(context, R.style.DefaultDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the window is sized and before findViewById can return the
        // WebView and the close view.
        setContentView(R.layout.dialog_sign_in_rule);
        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The width is 90% of the screen width, truncated; on a 1080-pixel-wide screen that is 972
        // pixels.
        lp.width = (int) (metrics.widthPixels * 0.9);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);

        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // sign_Rule is used as a format pattern whose placeholder receives the current time in
        // milliseconds, so each opening requests a different URL.
        webView.loadUrl(String.format(HttpUrl.sign_Rule, System.currentTimeMillis()));
        findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }
}
