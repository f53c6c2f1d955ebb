/*
 * Shows, updates and dismisses a loading dialog for one context, with at most one dialog open at a
 * time.
 */
package com.jm.ef.store_lib.util;

import android.app.Activity;
import android.content.Context;

import com.jm.ef.store_lib.view.ProgressDialog;

/**
 * Shows one loading dialog at a time for a screen.
 */
public class ProgressUtils {
    private Context mContext;
    private ProgressDialog mDialog;

    public ProgressUtils(Context context) {
        mContext = context;
    }

    public void showProgressDialog() {
        showProgressDialog("加载中...");
    }

    public void showProgressDialog(String msg) {
        // A dialog cannot be shown for an activity that is finishing, so the call does nothing
        // then.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) return;
        // While a dialog is up, only its message changes and no second dialog opens.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.setMessage(msg);
            return;
        }
        mDialog = ProgressDialog.show(mContext, "", msg, true);
    }

    public void dismissProgressDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Cleared even when nothing was showing, so the next show builds a fresh dialog.
        mDialog = null;
    }
}
