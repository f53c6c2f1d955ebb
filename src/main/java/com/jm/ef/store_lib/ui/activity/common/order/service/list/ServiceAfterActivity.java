/*
 * Shows the paged list of after-sales return and exchange orders and opens a detail screen for a
 * tapped row. onCreated builds the list, adapter and refresh layout. registerData then watches the
 * view model's LiveData, replacing the rows when a result is tagged page 1 and appending them
 * otherwise. Pull-to-refresh and load-more forward to the view model's refresh and load, and the
 * error and empty hooks switch the helper container's view.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.ServiceAfterAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivityServiceAfterBinding;
import com.jm.ef.store_lib.ui.activity.common.order.service.detail.ServiceOrderDetailActivity;
import com.jm.ef.store_lib.util.ViewHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * <p>描述：售后服务</p>
 */
public class ServiceAfterActivity extends BaseActivity<ServiceAfterViewModel, ActivityServiceAfterBinding>
        implements OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Holds the rows on screen; onItemClick reads the tapped order from its data by position.
     */
    private ServiceAfterAdapter mAdapter;
    /**
     * Swaps the helper container between the success, error and empty views.
     */
    private ViewHelper mViewHelper;

    /**
     * Starts the screen with no extras, since the list loads itself through the view model.
     */
    public static void goServiceAfterActivity(Context context) {
        Intent intent = new Intent(context, ServiceAfterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        mViewHelper = new ViewHelper(viewBinding.helperContainer);
        viewBinding.toolbar.toolbarTitle.setText("售后服务");
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewBinding.rvServiceList.setLayoutManager(manager);
        // Starts with no data; rows arrive only through the observer in registerData.
        mAdapter = new ServiceAfterAdapter(null);
        mAdapter.setOnItemClickListener(this);
        viewBinding.rvServiceList.setAdapter(mAdapter);
        setSwipeRefreshLayout(viewBinding.smartRefreshLayout);
        viewBinding.smartRefreshLayout.setOnRefreshListener(this);
        viewBinding.smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this, data -> {
            // Page 1 means a first load or a refresh, so the old rows are replaced; later pages
            // are appended. Only page 1 switches to the success view.
            if (data.getPage() == 1) {
                mAdapter.setNewData(data.getReturnorderlist());
                mViewHelper.showSuccessView();
            } else
                mAdapter.addData(data.getReturnorderlist());
        });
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
    }

    @Override
    protected void error() {
        super.error();
        mViewHelper.showErrorView("");
    }

    @Override
    protected void empty() {
        super.empty();
        mViewHelper.showEmptyView();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_service_after;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; the view model keeps the page counter.
        mViewModel.load();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets the view model to page 1, so the next posted result replaces the list.
        mViewModel.refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the order id as a string and a title chosen by type: 1 gives the return detail
        // title, any other value gives the exchange detail title.
        ServiceOrderDetailActivity.goServiceOrderDetailActivity(getContext(), mAdapter.getData().get(position).getId() + "", mAdapter.getData().get(position).getType() == 1 ? "退货详情" : "换货详情");
    }
}
