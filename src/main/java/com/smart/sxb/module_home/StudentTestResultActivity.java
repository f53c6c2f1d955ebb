/*
 * Shows the end-of-evaluation screen. Its two exits both post event code 1037 before closing. The
 * back arrow only closes this screen, while the finish button also returns to MainActivityNew.
 */
package com.smart.sxb.module_home;

import android.content.Intent;

import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.base.MainActivityNew;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityStudentTestResultBinding;
import com.smart.sxb.util.StatusbarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 测评结束
 */
public class StudentTestResultActivity extends XYDBaseActivity<ActivityStudentTestResultBinding> {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_student_test_result;
    }

    @Override
    protected void initData() {
        bindingView.layoutToolbar1.toolbarTitle.setText("测评结果");
        StatusbarUtils.enableTranslucentStatusbar(this);
        StatusbarUtils.setStuBar(this, true);
    }


    @Override
    protected void initListener() {
        addDisposable(RxView.clicks(bindingView.layoutToolbar1.ivBack).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                view -> {
                    // Both exits post the same event code 1037 before closing, so listeners
                    // receive it whichever button is used.
                    EventBus.getDefault().post(new EventMessage<>(1037));
                    finish();
                }
        ));

        addDisposable(RxView.clicks(bindingView.btnFinish).throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(
                view -> {
                    EventBus.getDefault().post(new EventMessage<>(1037));
                    Intent intent = new Intent(getBaseContext(), MainActivityNew.class);
                    // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivityNew: it closes
                    // the activities above it in the task and delivers the intent to that instance
                    // instead of creating a new one.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    finish();
                }
        ));

    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

}
