/*
 * Shows the user's coupons in four swipeable tabs, each a CouponFragment for a different status
 * code, with a tab strip bound to the pager. initData builds the fragments in the same order as
 * the labels in title, and initListener wires the toolbar back button.
 */
package com.smart.sxb.module_mine.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.smart.sxb.R;
import com.smart.sxb.adapter.FGPagerAdapter;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.databinding.ActivityCouponBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 优惠券
 */
public class CouponActivity extends XYDBaseActivity<ActivityCouponBinding> {

    /**
     * The pager receives this array alongside the fragment list, so keep the labels in the same
     * order as the fragments added in initData.
     */
    private String[] title = {"未使用", "已使用", "已赠送", "已过期"};
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FGPagerAdapter mFGPagerAdapter;

    public static void goCouponActivity(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(bindingView.layoutToolbar.toolbar).statusBarDarkFont(true).init();
        bindingView.layoutToolbar.toolbarTitle.setText("优惠券");

        fragments.add(CouponFragment.getInstance(1));
        fragments.add(CouponFragment.getInstance(2));
        fragments.add(CouponFragment.getInstance(3));
        // Status -1 is the code CouponFragment documents for expired coupons, matching the fourth
        // label.
        fragments.add(CouponFragment.getInstance(-1));
        mFGPagerAdapter = new FGPagerAdapter(getSupportFragmentManager(), fragments, title);
        // A limit of 4 keeps every tab's fragment alive once created, so switching tabs does not
        // rebuild a page.
        bindingView.vpPager.setOffscreenPageLimit(4);
        bindingView.vpPager.setAdapter(mFGPagerAdapter);
        bindingView.slTab.setViewPager(bindingView.vpPager);

    }

    @Override
    protected void initListener() {
        // throttleFirst lets only the first tap in any 1500 ms window through, so rapid taps call
        // finish once.
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> finish()));
    }
}
