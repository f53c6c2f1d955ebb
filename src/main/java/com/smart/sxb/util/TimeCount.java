package com.smart.sxb.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * The send-code countdown: the button shows the seconds left and is disabled until it ends.
 */
public class TimeCount extends CountDownTimer {

    private final TextView textView;

    public TimeCount(Context context, long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
