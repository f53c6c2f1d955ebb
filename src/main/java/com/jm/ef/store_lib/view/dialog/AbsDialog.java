/*
 * Base DialogFragment that inflates the subclass's layout, hands it to initView, and installs it
 * in a title-less dialog with a transparent window background. Subclasses supply only the layout
 * id and the view setup.
 */
package com.jm.ef.store_lib.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

/**
 * dialog 基类
 */

public abstract class AbsDialog extends DialogFragment {

    protected Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        mActivity = activity;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Uses the Activity stored in onAttach, which the fragment lifecycle calls before
        // onCreateDialog.
        View view = LayoutInflater.from(mActivity).inflate(setLayoutId(), null);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        initView(dialog, view);
        // Window features must be requested before content is set, so this line has to stay ahead
        // of setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.getDecorView().setBackground(ContextCompat.getDrawable(mActivity, android.R.color.transparent));
        }

        return dialog;
    }

    protected abstract void initView(Dialog dialog, View view);


    @LayoutRes
    protected abstract int setLayoutId();
}
