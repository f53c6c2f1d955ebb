package com.smart.sxb.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;

/**
 * 智慧学堂 asks a user whose identity is not confirmed yet who is using it: the pick (1 学生,
 * 2 家长) goes to SchoolWebActivity as event 1047, which confirms it with the server.
 */
public class WisdomSchoolDialog extends Dialog implements View.OnClickListener {

    public WisdomSchoolDialog(@NonNull Context context) {
        super(context, R.style.DefaultDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wisdom_school);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.9);
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        findViewById(R.id.tv_student).setOnClickListener(this);
        findViewById(R.id.tv_parent).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        EventBusUtils.post(new EventMessage<>(1047, v.getId() == R.id.tv_student ? 1 : 2));
    }
}
