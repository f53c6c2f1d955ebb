/*
 * The payment-success screen shows a price text passed in as HTML and requests the success info
 * for the paid order. It lists the returned commodities in a two-column grid. onCreated reads the
 * "orderId" and "priceInfo" extras and starts PaySuccess, and registerData fills the grid from the
 * result. The see-order and goods buttons open the order detail or goods classify screen and then
 * finish, so this screen does not stay in the back stack. Tapping a grid item opens that item's
 * goods detail page.
 */
package com.jm.ef.store_lib.ui.activity.common.order.pay;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.StoreHomeRecommendAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivityPaySuccessBinding;
import com.jm.ef.store_lib.ui.activity.classify.GoodsClassifyActivity;
import com.jm.ef.store_lib.ui.activity.common.order.detail.OrderDetailActivity;
import com.jm.ef.store_lib.ui.activity.goods.detail.GoodsDetailActivity;
import com.jm.ef.store_lib.util.ScrUtils;
import com.jm.ef.store_lib.view.GridSpacingItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class PaySuccessActivity extends BaseActivity<PaySuccessViewModel, ActivityPaySuccessBinding> implements BaseQuickAdapter.OnItemClickListener {


    private StoreHomeRecommendAdapter mAdapter;
    private String orderId;
    private String priceInfo;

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
        return R.layout.activity_pay_success;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(viewBinding.toolbar.toolbar)
                .init();
        viewBinding.toolbar.toolbarTitle.setText("支付成功");
        orderId = getIntent().getStringExtra("orderId");
        priceInfo = getIntent().getStringExtra("priceInfo");
        GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 2, GridLayoutManager.VERTICAL, false);
        viewBinding.rvRecommend.setLayoutManager(layoutManager);
        // The spacing is 10 dp converted to pixels, for example 30 px on a screen with density 3.
        viewBinding.rvRecommend.addItemDecoration(new GridSpacingItemDecoration(2, ScrUtils.Dp2Px(this, 10), false));
        mAdapter = new StoreHomeRecommendAdapter(null);
        mAdapter.setOnItemClickListener(this);
        viewBinding.rvRecommend.setAdapter(mAdapter);
        // priceInfo carries HTML markup, which is rendered as styled text rather than shown as
        // tags.
        viewBinding.tvText.setText(Html.fromHtml(priceInfo));
        mViewModel.PaySuccess(orderId);
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this, bean -> {
            // Each new bean replaces the whole grid with its commodity list.
            mAdapter.setNewData(bean.getSuccessinfo().getCommoditylist());
        });
    }

    @Override
    protected void registerListener() {
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
        // This button is throttled like the back button: taps within 500 ms of the first one are
        // dropped, so the order detail opens only once.
        addDisposable(RxView.clicks(viewBinding.tvSeeOrder).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            OrderDetailActivity.goOrderDetailActivity(getContext(), orderId);
            finish();
        }));
        addDisposable(RxView.clicks(viewBinding.tvGoods).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            GoodsClassifyActivity.goGoodsClassifyActivity(getContext(), 0);
            finish();
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the list last passed to setNewData, and the tapped item's id selects
        // the goods page.
        GoodsDetailActivity.goGoodsDetailActivity(getContext(), mAdapter.getData().get(position).getId());
    }
}
