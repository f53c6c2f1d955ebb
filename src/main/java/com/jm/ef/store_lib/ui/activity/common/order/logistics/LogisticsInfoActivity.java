/*
 * Shows the shipping track of one order. onCreated reads the "ordernumber" and "type" extras,
 * starts the OrderTrajectory request and sets up a vertical list. registerData binds the returned
 * bean to the layout, fills the list with its trajectory entries and switches the helper container
 * to its success view. error() shows the empty view instead. Tapping a row offers to call the
 * numbers found in that row's station text.
 */
package com.jm.ef.store_lib.ui.activity.common.order.logistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.LogisticsInfoAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.LogisticsInfoBean;
import com.jm.ef.store_lib.databinding.ActivityLogisticsInfoBinding;
import com.jm.ef.store_lib.util.CommonUtil;
import com.jm.ef.store_lib.util.ViewHelper;
import com.jm.ef.store_lib.view.dialog.PhoneCallDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LogisticsInfoActivity extends BaseActivity<LogisticsInfoViewModel, ActivityLogisticsInfoBinding> implements BaseQuickAdapter.OnItemClickListener {


    private ViewHelper mViewHelper;
    private LogisticsInfoAdapter mAdapter;
    private String orderNumber;
    private String type;

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(viewBinding.toolBar.toolbar)
                .init();
        viewBinding.toolBar.toolbarTitle.setText("运输中");
        orderNumber = getIntent().getStringExtra("ordernumber");
        type = getIntent().getStringExtra("type");
        mViewHelper = new ViewHelper(viewBinding.helperContainer);
        // Starting the request before the adapter exists is fine, because the result arrives
        // through postValue, which delivers on the main thread only after onCreated returns.
        mViewModel.OrderTrajectory(orderNumber, type);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewBinding.rvList.setLayoutManager(layoutManager);
        // The list starts with no data, and setNewData in registerData replaces it when the bean
        // arrives.
        mAdapter = new LogisticsInfoAdapter(null);
        mAdapter.setOnItemClickListener(this);
        viewBinding.rvList.setAdapter(mAdapter);
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this, (LogisticsInfoBean bean) -> {
            viewBinding.setInfo(bean);
            mAdapter.setNewData(bean.getOrderinfo().getTrajectorylist());
            mViewHelper.showSuccessView();
        });
    }

    @Override
    protected void registerListener() {
        addDisposable(RxView.clicks(viewBinding.toolBar.ivBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
    }

    @Override
    protected void error() {
        super.error();
        // The empty view is shown in the helper container after the base class's error handling.
        mViewHelper.showEmptyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list last passed to setNewData, so the station text comes from the
        // tapped row.
        List<String> numbers = CommonUtil.getAllNumber(mAdapter.getData().get(position).getStation());
        // No numbers in the station text means there is nothing to call, so no dialog is shown.
        if (numbers.size() == 0) {
            return;
        }
        PhoneCallDialog.newInstance().setPhone(numbers).show(getSupportFragmentManager(), "phone");
    }
}
