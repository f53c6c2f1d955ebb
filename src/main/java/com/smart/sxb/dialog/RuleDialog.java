package com.smart.sxb.dialog;

import android.app.Dialog;
import android.view.View;

import com.smart.sxb.R;

/**
 * 规则: the terms of buying Q&A time packages, closed by 我知道了.
 */
public class RuleDialog extends AbsDialog {

    public static RuleDialog newInstance() {
        return new RuleDialog();
    }

    @Override
    protected void initView(Dialog dialog, View view) {
        view.findViewById(R.id.tv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.dialog_rule;
    }
}
