/*
 * Confirms a cancelled reservation. Every way out (the submit button, the toolbar up arrow and the
 * back key) posts event 1010 on the event bus and then finishes, so whatever listens for that code
 * is told once the user leaves.
 */
package com.smart.sxb.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.deadline.statebutton.StateButton;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;

public class CancelSuccessActivity extends BaseActivity implements View.OnClickListener {

    StateButton submitBtn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_success);
        initView();
    }

    public void initView() {
        setTitle("取消预约");
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
    }

    public static void laucherActivity(Context mContext, String id) {
        Intent intent = new Intent(mContext, CancelSuccessActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                EventBusUtils.post(new EventMessage(1010));
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is overridden so it posts the same event as the button instead of only
        // navigating.
        EventBusUtils.post(new EventMessage(1010));
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back is handled the same way: super.onBackPressed is not called, and finish() closes the
        // screen directly.
        EventBusUtils.post(new EventMessage(1010));
        finish();
    }
}
