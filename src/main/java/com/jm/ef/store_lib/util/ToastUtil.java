package com.jm.ef.store_lib.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static final ToastUtil INSTANCE = new ToastUtil();
    private Toast mToast;

    public static ToastUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Reuses one toast so a new message replaces the one still showing.
     */
    public void showToast(Context context, String msg) {
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        mToast.show();
    }
}
