/*
 * Wraps one lazily created ProgressDialog that is reused across calls. The shorter overloads
 * default the message to 加载中... and cancelable to true.
 */
package com.smart.sxb.util;

import android.app.Activity;
import android.content.Context;

import com.jm.ef.store_lib.view.ProgressDialog;

/**
 * One progress dialog per screen: show replaces the message of the one already showing.
 */
public class ProgressUtils {

    private final Context context;
    private ProgressDialog dialog;

    public ProgressUtils(Context context) {
        this.context = context;
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String message) {
        showProgressDialog(message, true);
    }

    public void showProgressDialog(String message, boolean cancelable) {
        // A finishing activity gets no dialog, and the existing one is left as it is.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new ProgressDialog(context);
        }
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // Showing only when hidden lets repeated calls just update the message and cancelable flag
        // of the dialog on screen.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismissProgressDialog() {
        // Does nothing before the first show, or when the dialog is already hidden.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
