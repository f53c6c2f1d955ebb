/*
 * Shows a pull-to-refresh, load-more list of show-order evaluations for the item whose id arrives
 * in the launching intent. onCreated sets up the toolbar, the state helper and the list, then asks
 * NiceShowOrderViewModel for the first page. Each page the view model posts comes back through
 * registerData, which replaces the list for page 1 and appends otherwise. Pull-down calls refresh,
 * which resets the view model's page counter to 1, and pull-up calls load, which asks for the next
 * page.
 */
package com.jm.ef.store_lib.ui.activity.goods.show;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.NiceShowOrderAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivityNiceShowOrderBinding;
import com.jm.ef.store_lib.util.ViewHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * ClassName:NiceShowOrderActivity
 * 晒单精选详情
 */
public class NiceShowOrderActivity extends BaseActivity<NiceShowOrderViewModel, ActivityNiceShowOrderBinding> implements OnRefreshListener, OnLoadMoreListener {

    private ViewHelper mViewHelper;
    private NiceShowOrderAdapter mAdapter;
    private String id;

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {

        // The view model stores this id on each EvaluateList call, so later refresh and load calls
        // reuse it without the activity passing it again.
        id = getIntent().getStringExtra("id");

        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();

        viewBinding.toolbar.toolbarTitle.setText("晒单精选");

        // ViewHelper switches the helper container between success, error and empty views;
        // registerData, error and empty all rely on it being created here.
        mViewHelper = new ViewHelper(viewBinding.helperContainer);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        viewBinding.rvShowOrder.setLayoutManager(layoutManager);

        // Starts with no data; the first posted page fills it through setNewData.
        mAdapter = new NiceShowOrderAdapter(null);

        viewBinding.rvShowOrder.setAdapter(mAdapter);

        setSwipeRefreshLayout(viewBinding.smartRefreshLayout);
        viewBinding.smartRefreshLayout.setOnRefreshListener(this);
        viewBinding.smartRefreshLayout.setOnLoadMoreListener(this);

        mViewModel.EvaluateList(id);
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this, data -> {
            // The view model stamps the page on the bean from its counter at request time, so 1
            // means a first load or a refresh.
            if (data.getPage() == 1) {
                mAdapter.setNewData(data.getEvaluatelist());
                mViewHelper.showSuccessView();
            } else {
                mAdapter.addData(data.getEvaluatelist());
            }
        });
    }

    @Override
    protected void registerListener() {
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap calls
        // finish once.
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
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
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_nice_show_order;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mViewModel.load();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mViewModel.refresh();
    }
}
