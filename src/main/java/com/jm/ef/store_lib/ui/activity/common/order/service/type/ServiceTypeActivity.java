/*
 * Lets the user choose between a return and an exchange for one order. onCreated parses the JSON
 * string from the info intent extra into order parameters and binds them to the layout. Each
 * option then opens the matching apply screen with the order number and the id as a string. It
 * also closes this screen, so pressing back does not return here.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.type;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.ShowOrderParamsBean;
import com.jm.ef.store_lib.databinding.ActivityServiceTypeBinding;
import com.jm.ef.store_lib.ui.activity.common.order.service.back.GoodsBackApplyActivity;
import com.jm.ef.store_lib.ui.activity.common.order.service.exchange.GoodsExchangeApplyActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * <p>描述：选择售后类型</p>
 */
public class ServiceTypeActivity extends BaseActivity<ServiceTypeViewModel, ActivityServiceTypeBinding> {
    /**
     * Raw JSON from the intent, kept only to be parsed into paramsBean.
     */
    private String info;
    private ShowOrderParamsBean paramsBean;

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        viewBinding.toolbar.toolbarTitle.setText("选择售后类型");

        info = getIntent().getStringExtra("info");
        // Both click handlers read paramsBean, so it is set here before any click can arrive.
        paramsBean = JSON.parseObject(info, ShowOrderParamsBean.class);

        viewBinding.setData(paramsBean);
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
        //退货
        addDisposable(RxView.clicks(viewBinding.llBackGoods).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The id becomes a string through concatenation; finishing afterwards removes
                    // the chooser from the back stack.
                    GoodsBackApplyActivity.goGoodsBackApplyActivity(getContext(),paramsBean.getOrdernumber(),paramsBean.getId()+"");
                    finish();
                }));
        //换货
        addDisposable(RxView.clicks(viewBinding.llExchangeGoods).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    GoodsExchangeApplyActivity.goGoodsExchangeApplyActivity(getContext(),paramsBean.getOrdernumber(),paramsBean.getId()+"");
                    finish();
                }));
        //返回
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Back closes the screen without starting an apply screen.
                    finish();
                }));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_type;
    }
}
