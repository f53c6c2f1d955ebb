/*
 * Base DialogFragment that builds its dialog from a subclass layout. onCreateDialog inflates
 * setLayoutId() with the Activity saved in onAttach and lets initView wire the views. It then
 * installs the view as untitled content over a transparent window background, so subclasses supply
 * only the layout id and initView.
 */
package com.smart.sxb.dialog;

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
        View view = LayoutInflater.from(mActivity).inflate(setLayoutId(), null);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        initView(dialog, view);

        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the default dialog frame so only the inflated layout's own background is
            // visible.
            window.getDecorView().setBackground(ContextCompat.getDrawable(mActivity, android.R.color.transparent));
        }
        return dialog;
    }

    protected abstract void initView(Dialog dialog, View view);

    @LayoutRes
    protected abstract int setLayoutId();
}
