/*
 * Shows the user's orders as five tabbed pages. Each page is an OrderListFragment built with its
 * index, 0 to 4, and titled by the matching entry in tags. goMyOrderActivity passes the tab to
 * open in the "position" extra. onCreated reads that extra, builds the pager and selects that tab.
 */
package com.jm.ef.store_lib.ui.activity.common.order.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.FGPagerAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivityMyOrderBinding;
import com.jm.ef.store_lib.ui.fragment.order.OrderListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class MyOrderActivity extends BaseActivity<MyOrderViewModel, ActivityMyOrderBinding> {

    private FGPagerAdapter mFGPagerAdapter;
    private int position = 0;
    /**
     * Titles are in pager order: index i labels the fragment built with getInstance(i), so both
     * must keep five entries in the same order.
     */
    private String[] tags = {"全部", "待付款", "待签收", "晒单", "已取消"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();


    /**
     * With CLEAR_TOP plus SINGLE_TOP, an existing instance in the task has the activities above it
     * removed and is reused instead of being stacked again.
     */
    public static void goMyOrderActivity(Context context, int position) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("position", position);
        context.startActivity(intent);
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
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(viewBinding.toolbar.toolbar)
                .init();
        viewBinding.toolbar.toolbarTitle.setText("我的订单");
        // A missing extra falls back to 0, the first tab; for example, position 1 opens the second
        // tab.
        position = getIntent().getIntExtra("position", 0);
        // A limit of 5 keeps all five pages alive once built, so switching tabs does not rebuild
        // them.
        viewBinding.vpPager.setOffscreenPageLimit(5);
        mFragments.add(OrderListFragment.getInstance(0));
        mFragments.add(OrderListFragment.getInstance(1));
        mFragments.add(OrderListFragment.getInstance(2));
        mFragments.add(OrderListFragment.getInstance(3));
        mFragments.add(OrderListFragment.getInstance(4));
        mFGPagerAdapter = new FGPagerAdapter(getSupportFragmentManager(), mFragments, tags);
        viewBinding.vpPager.setAdapter(mFGPagerAdapter);
        viewBinding.slTab.setViewPager(viewBinding.vpPager);
        viewBinding.slTab.setCurrentTab(position);
    }

    @Override
    protected void registerData() {

    }

    @Override
    protected void registerListener() {
        // throttleFirst drops taps within 500 ms of the first one, so a double tap calls finish
        // only once.
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
    }

}
