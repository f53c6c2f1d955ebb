/*
 * Shows a fixed example of a checked page. It is started with no extras, and both its close icon
 * and its "more" button simply finish it, returning to the screen that opened it.
 */
package com.smart.sxb.module_camara;

import android.content.Context;
import android.content.Intent;

import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.databinding.ActivityMathCheckExampleResultBinding;
import com.smart.sxb.util.StatusbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class MathCheckExampleResultActivity extends XYDBaseActivity<ActivityMathCheckExampleResultBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_math_check_example_result;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    /**
     * Builds a plain explicit intent with no extras, since this screen reads nothing from its
     * intent.
     */
    public static void goMathCheckExampleResultActivity(Context context) {
        Intent intent = new Intent(context, MathCheckExampleResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        StatusbarUtils.enableTranslucentStatusbar(this);
    }

    @Override
    protected void initListener() {
        // throttleFirst passes only the first click in each 500 ms window, so a quick double tap
        // calls finish once. The subscription goes to addDisposable.
        addDisposable(RxView.clicks(bindingView.ivClose)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish())
        );

        // The "more" button here does the same as close.
        addDisposable(RxView.clicks(bindingView.btnSingleMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish())
        );
    }


}
