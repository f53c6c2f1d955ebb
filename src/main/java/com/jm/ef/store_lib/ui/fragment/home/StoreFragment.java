/*
 * Runs the store home tab: a pull-to-refresh list of home sections and a cart badge in the title
 * bar. onCreated builds the list and triggers the first home load through StoreViewModel, and
 * registerData shows the section list that the view model posts. The cart count is fetched again
 * whenever the fragment resumes or is shown while not hidden, and the badge hides for a count of
 * zero or less. The title-bar icons open the user page, search and ShopCertActivity, and the user
 * and cart icons do so only when logged in.
 */
package com.jm.ef.store_lib.ui.fragment.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.StoreHomeAdapter;
import com.jm.ef.store_lib.base.BaseFragment;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.databinding.FragmentStoreBinding;
import com.jm.ef.store_lib.event.EventConst;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.ui.activity.common.cert.ShopCertActivity;
import com.jm.ef.store_lib.ui.activity.common.search.GoodsSearchActivity;
import com.jm.ef.store_lib.ui.activity.common.user.StoreUserActivity;
import com.jm.ef.store_lib.util.MainUtil;
import com.jm.ef.store_lib.util.ViewHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * ClassName:StoreFragment
 */
public class StoreFragment extends BaseFragment<StoreViewModel, FragmentStoreBinding> implements OnRefreshListener {

    private StoreHomeAdapter mStoreHomeAdapter;
    private ViewHelper mViewHelper;
    /**
     * Mirrors the last onHiddenChanged value; it starts false, so onResume fetches the cart count
     * until the fragment is first hidden.
     */
    private boolean hiden;

    @Override
    protected int getLayout() {
        return R.layout.fragment_store;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {

        ImmersionBar.with(this).titleBar(binding.clStoreTitle).statusBarDarkFont(true).init();

        mViewHelper = new ViewHelper(binding.helperContainer);

        setSwipeRefreshLayout(binding.smartRefreshLayout);

        binding.rvStoreHomeList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mStoreHomeAdapter = new StoreHomeAdapter(null);

        binding.rvStoreHomeList.setAdapter(mStoreHomeAdapter);

        // Set before loadData so that its guard lets this first load through.
        isPrepared = true;

        loadData();
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this, data -> {
            mStoreHomeAdapter.setNewData(data);
            mViewHelper.showSuccessView();
        });
        mViewModel.getCartCount().observe(this, count -> {
            // A count of 0 hides the badge but keeps its space; the text is still set, so showing
            // it again needs no extra step.
            binding.tvNum.setVisibility(count <= 0 ? View.INVISIBLE : View.VISIBLE);
            binding.tvNum.setText(String.valueOf(count));
        });
    }

    @Override
    protected void registerListener() {

        binding.smartRefreshLayout.setOnRefreshListener(this);

        addDisposable(RxView.clicks(binding.ivStoreMine)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (MainUtil.isLogin()) {
                        StoreUserActivity.goStoreUserActivity(getContext());
                    } else {
                        // When not logged in, the page is not opened; instead an event carrying
                        // the login-out code is posted on the default EventBus for whatever
                        // subscriber handles it.
                        EventBus.getDefault().post(new EventMessage(EventConst.event_code_login_out));
                    }
                }));

        addDisposable(RxView.clicks(binding.ivStoreSearch)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    GoodsSearchActivity.goGoodsSearchActivity(getContext());
                }));

        addDisposable(RxView.clicks(binding.ivStoreCart)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (MainUtil.isLogin()) {
                        ShopCertActivity.goShopCertActivity(getContext());
                    } else {
                        EventBus.getDefault().post(new EventMessage(EventConst.event_code_login_out));
                    }
                }));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Uses the REFRESH state with an empty message, where loadData uses LOAD with loading
        // text; complete later stops the pull-down animation.
        mViewModel.getHomeData(UIState.REFRESH, "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        hiden = hidden;
        // Fetches the count again when the fragment is shown, since a hide/show switch does not
        // run onResume.
        if (!hiden){
            mViewModel.ShoppCarNumber();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hiden){
            mViewModel.ShoppCarNumber();
        }
    }

    @Override
    public void complete() {
        super.complete();
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    protected void error() {
        super.error();
        mViewHelper.showErrorView("");
    }

    @Override
    protected void empty() {
        mViewHelper.showEmptyView();
    }

    @Override
    protected void loadData() {
        // Returns only when both flags are false; because onCreated sets isPrepared first, the
        // call from there always loads.
        if (!isVisble && !isPrepared) {
            return;
        }
        mViewModel.getHomeData(UIState.LOAD, "加载中");
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
