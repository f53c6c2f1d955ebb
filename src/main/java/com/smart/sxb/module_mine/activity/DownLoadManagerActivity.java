/*
 * Shows a two-tab download manager: a pager holds RealTestDownloadFragment and
 * RushDownloadFragment under the labels in tags, with the tab strip bound to the pager. initData
 * sets up the toolbar and pager in that order, and initListener makes the back button finish the
 * screen.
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
import com.smart.sxb.databinding.ActivityDownloadManageBinding;
import com.smart.sxb.module_mine.fragment.RealTestDownloadFragment;
import com.smart.sxb.module_mine.fragment.RushDownloadFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 下载管理
 */
public class DownLoadManagerActivity extends XYDBaseActivity<ActivityDownloadManageBinding> {

    /**
     * Labels pair with the fragments added in initData, so their order must match.
     */
    private String[] tags = {"试卷", "讲义"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FGPagerAdapter mFGPagerAdapter;

    public static void goDownLoadManagerActivity(Context context) {
        context.startActivity(new Intent(context, DownLoadManagerActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_download_manage;
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected void initData() {
        ImmersionBar.with(this).titleBar(bindingView.layoutToolbar.toolbar).statusBarDarkFont(true).init();
        bindingView.layoutToolbar.toolbarTitle.setText("下载管理");
        mFragments.add(RealTestDownloadFragment.getInstance());
        mFragments.add(RushDownloadFragment.getInstance());
        mFGPagerAdapter = new FGPagerAdapter(getSupportFragmentManager(), mFragments, tags);
        bindingView.vpPager.setAdapter(mFGPagerAdapter);
        // A limit of 2 keeps both pages alive once created, so switching tabs does not rebuild
        // either fragment.
        bindingView.vpPager.setOffscreenPageLimit(2);
        // Called after setAdapter, so the pager already has its pages when the strip is attached.
        bindingView.slTab.setViewPager(bindingView.vpPager);
    }

    @Override
    protected void initListener() {
        // Only the first tap in each 1500 ms window reaches finish.
        addDisposable(RxView.clicks(bindingView.layoutToolbar.ivBack)
                .throttleFirst(AppConstant.ThrottleFirst, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));
    }
}
