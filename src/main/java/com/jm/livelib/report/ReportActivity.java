/*
 * Opens the report screen. It shows the toolbar's upload view and sets the title. The click
 * handler on that view only shows a toast and finishes the activity; the shown code sends nothing.
 */
package com.jm.livelib.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.livelib.R;
import com.jm.livelib.databinding.ActivityReportBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ReportActivity extends BaseActivity<ReportViewModel, ActivityReportBinding> {

    /**
     * Static launcher that starts the screen from the given context with a plain explicit intent
     * and no extras.
     */
    public static void goReportActivity(Context context) {
        context.startActivity(new Intent(context, ReportActivity.class));
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_report;
    }

    @Override
    protected void registerData() {

    }

    @Override
    protected boolean isDarkStatus() {
        return false;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // ImmersionBar's titleBar call keeps the toolbar clear of the status bar area.
        ImmersionBar.with(this).titleBar(viewBinding.toolsbar).init();
        // The toolbar's upload view acts as the submit button here, so it is made visible.
        viewBinding.tvUpload.setVisibility(View.VISIBLE);
        viewBinding.toolbarTitle.setText("举报内容");
    }

    @Override
    protected void registerListener() {
        // throttleFirst lets only the first tap in each 500 ms window through, so a quick double
        // tap shows one toast and calls finish once. The subscription is handed to BaseActivity's
        // addDisposable.
        addDisposable(
                RxView.clicks(viewBinding.tvUpload)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            showToast("举报信息已提交");
                            finish();
                        })
        );
    }
}
