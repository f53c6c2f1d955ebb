/*
 * Lets the user enter a waybill number and a logistics company for an after-sales order and submit
 * them. onCreated reads the order id and the product image, name and spec from the intent extras
 * and binds the last three to the layout. The upload button then trims both text fields and passes
 * them, with the id, to the view model.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.logistics;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivtyLogiisticsBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class LogisticsActivity extends BaseActivity<LogisticsViewModel, ActivtyLogiisticsBinding> {
    /**
     * Order id from the intent extra, sent back with the submission; it is null if the extra is
     * absent.
     */
    private String id;

    private String image;
    private String name;
    private String specif;

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        viewBinding.toolbar.toolbarTitle.setText("填写售后物流");

        id = getIntent().getStringExtra("id");
        image = getIntent().getStringExtra("image");
        name = getIntent().getStringExtra("name");
        specif = getIntent().getStringExtra("specif");

        // Only the image, name and spec go to the layout; the id is kept for the submit.
        viewBinding.setImg(image);
        viewBinding.setName(name);
        viewBinding.setSpecif(specif);
    }

    @Override
    protected void registerData() {
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void registerListener() {
        //返回
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    finish();
                }));
        // Clicks within 500 ms of an accepted click are ignored, so a quick double tap sends one
        // submission.
        addDisposable(RxView.clicks(viewBinding.tvUpload).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    String waybill = viewBinding.etNumber.getText().toString().trim();
                    String logistics = viewBinding.etCompany.getText().toString().trim();
                    mViewModel.submitLogistics(waybill, logistics, id);
                }));
    }

    @Override
    protected int getLayout() {
        return R.layout.activty_logiistics;
    }
}
