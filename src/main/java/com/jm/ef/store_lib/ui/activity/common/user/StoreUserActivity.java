/*
 * Shows the store's "my" page: the user's avatar, school and profile bindings, store summary data,
 * and a two-column grid of recommended goods. Each onResume asks StoreUserViewModel to reload, and
 * three LiveData feed the screen: store data to the binding, user data to the header, and the
 * recommendation list to the adapter. Row buttons open the address list, the order list at a fixed
 * index, or after-sales service, or they post an event. Tapping a recommendation opens its detail
 * page.
 */
package com.jm.ef.store_lib.ui.activity.common.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.StoreMineRecommendAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivityStoreUserBinding;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.ui.activity.common.address.list.AddressManageActivity;
import com.jm.ef.store_lib.ui.activity.common.order.list.MyOrderActivity;
import com.jm.ef.store_lib.ui.activity.common.order.service.list.ServiceAfterActivity;
import com.jm.ef.store_lib.ui.activity.goods.detail.GoodsDetailActivity;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;
import com.jm.ef.store_lib.view.GridSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

/**
 * 商城-我的
 */
public class StoreUserActivity extends BaseActivity<StoreUserViewModel, ActivityStoreUserBinding> implements BaseQuickAdapter.OnItemClickListener  {
    /**
     * Created in onCreated with no data and filled only from getRecommendData.
     */
    private StoreMineRecommendAdapter mAdapter;

    public static void goStoreUserActivity(Context context) {
        context.startActivity(new Intent(context, StoreUserActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_store_user;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        viewBinding.toolbar.toolbarTitle.setText("我的商城");

        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        viewBinding.rvRecommend.setLayoutManager(mLayoutManager);
        // Spacing of 10 dp, converted to pixels for the current screen density, is set between
        // items in the 2 columns.
        viewBinding.rvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, ScrUtils.Dp2Px(getContext(), 10), false));
        mAdapter = new StoreMineRecommendAdapter(null);
        mAdapter.setOnItemClickListener(this);
        viewBinding.rvRecommend.setAdapter(mAdapter);
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this, storeMineEntity -> {
            viewBinding.setStoreUser(storeMineEntity);
        });
        mViewModel.getUserData().observe(this, userData -> {
            GlideUtil.loadImageCircular(getContext(), userData.headimg, R.drawable.ic_default_ai_head, viewBinding.ivUserHead);
            // An empty or null school shows a fixed placeholder text instead.
            viewBinding.tvInfo.setText(TextUtils.isEmpty(userData.school)?"未选择学校":userData.school);
            viewBinding.setUser(userData);
        });
        // The view model posts recommendations only once, so later reloads in onResume do not
        // reset the grid.
        mViewModel.getRecommendData().observe(this,list->{
            mAdapter.setNewData(list);
        });
    }

    @Override
    protected void registerListener() {
        // Each click stream passes only its first click per 500 ms, so rapid taps open a screen
        // only once.
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));
        addDisposable(RxView.clicks(viewBinding.tvAddress)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> AddressManageActivity.goAddressManageActivity(getContext())));
        // This row opens no screen here; it posts an event message built with 9005 through
        // EventBusUtils.
        addDisposable(RxView.clicks(viewBinding.tvTicket)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> EventBusUtils.post(new EventMessage<>(9005))));
        // The four order rows open the same order screen and differ only in the index, 0 to 3,
        // that they pass.
        addDisposable(RxView.clicks(viewBinding.tvAllOrder)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> MyOrderActivity.goMyOrderActivity(getContext(), 0)));
        addDisposable(RxView.clicks(viewBinding.tvNoPay)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> MyOrderActivity.goMyOrderActivity(getContext(), 1)));
        addDisposable(RxView.clicks(viewBinding.tvWl)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> MyOrderActivity.goMyOrderActivity(getContext(), 2)));
        addDisposable(RxView.clicks(viewBinding.tvShowOrder)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> MyOrderActivity.goMyOrderActivity(getContext(), 3)));
        addDisposable(RxView.clicks(viewBinding.tvHelp)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> ServiceAfterActivity.goServiceAfterActivity(getContext())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the data refreshes after returning from the order, address
        // or service screens; the view model shows progress only on the first load.
        mViewModel.UserCenter();
    }

    /**
     * Opens goods detail for the tapped recommendation.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current list, the recommendations set by setNewData.
        GoodsDetailActivity.goGoodsDetailActivity(getContext(), mAdapter.getData().get(position).getId());
    }
}
