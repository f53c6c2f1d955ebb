/*
 * Shows a minutes-and-seconds countdown and ticks it once per second with an RxJava interval on
 * the main thread. setTime replaces any running countdown and starts a new one only for a positive
 * time. Each tick decrements the shared time field, notifies the listener at zero, refreshes the
 * text and disposes the subscription once the count runs out. Detaching from the window also stops
 * it.
 */
package com.jm.livelib.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jm.ef.store_lib.util.LogUtil;
import com.jm.livelib.R;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CountDownView extends RelativeLayout {

    private TextView mTimeTextView;
    private View mView;
    private Context mContext;
    /**
     * Remaining seconds, written by setTime and decremented by each tick.
     */
    private int time = 0;
    private OnCountListener mListener;
    /**
     * The current interval subscription. It is null or disposed while no countdown runs.
     */
    private Disposable mDisposable;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.e("===========倒计时" + time);
        }
    };

    public CountDownView(Context context) {
        super(context);
        init(context);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // With attachToRoot set to true, inflate returns this layout itself, so mView is this
        // view.
        mView = LayoutInflater.from(context).inflate(R.layout.layout_count_down, this, true);
        mTimeTextView = mView.findViewById(R.id.tv_count_time);

    }

    /**
     * A zero or negative leftTime only cancels the running countdown and leaves the old text on
     * screen.
     */
    public void setTime(int leftTime, OnCountListener listener) {
        mListener = listener;
        time = leftTime;
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }

        if (time <= 0) {
            return;
        }

        // The interval first fires after one second, so the starting value is shown right away.
        mTimeTextView.setText(getFormatTime(time));

        mDisposable = Flowable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> {
                    // The interval is stopped once the count reaches zero.
                    time--;
                    // Example: setTime(2) shows 00分02秒 at once and 00分01秒 after one second. After
                    // two seconds it calls countFinish, and the text becomes empty because
                    // getFormatTime returns "" at zero.
                    if (time == 0 && listener != null) {
                        listener.countFinish();
                    }
                    mTimeTextView.setText(getFormatTime(time));
                    if (time <= 0 && mDisposable != null) {
                        mDisposable.dispose();
                    }
                });

    }

    /**
     * 时间转换
     *
     * @param time 剩余时间
     * @return 格式化后时间字串
     */
    private String getFormatTime(int time) {
        String sTime = "";
        if (time <= 0)
            return sTime;

        // Example: 125 seconds gives minute 2 and second 5, which are padded to "02" and "05".
        // Minutes above 99 print with more digits.
        int minute = time / 60;
        int second = time % 60;

        String sMinute = minute < 10 ? "0" + minute : "" + minute;
        String sSecond = second < 10 ? "0" + second : "" + second;

        sTime = String.format("剩余：%s分%s秒", sMinute, sSecond);
        return sTime;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing here stops ticks from updating the text once the view is off screen.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    public interface OnCountListener {
        /**
         * 倒计时结束
         */
        void countFinish();
    }
}
