/*
 * Shows a three-level goods browser: a vertical list of parent categories, a horizontal strip of
 * child tags and a vertical, pageable goods list. Each click, refresh and load-more is forwarded
 * to GoodsClassifyViewModel, which makes the requests and publishes three LiveData streams.
 * registerData binds each stream to one adapter, so the activity keeps no selection or paging
 * state beyond the starting index read from the intent. The goods observer uses the page number
 * carried by each result to decide between replacing and appending.
 */
package com.jm.ef.store_lib.ui.activity.classify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.StoreClassifyGoodsAdapter;
import com.jm.ef.store_lib.adapter.StoreClassifyParentAdapter;
import com.jm.ef.store_lib.adapter.StoreClassifyTagAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.databinding.ActivityGoodsClassifyBinding;
import com.jm.ef.store_lib.ui.activity.goods.detail.GoodsDetailActivity;
import com.jm.ef.store_lib.util.ViewHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Acts as its own refresh and load-more listener; both callbacks are attached to the refresh
 * layout at the end of onCreated.
 */
public class GoodsClassifyActivity extends BaseActivity<GoodsClassifyViewModel, ActivityGoodsClassifyBinding>
        implements OnRefreshListener, OnLoadMoreListener {
    private StoreClassifyParentAdapter mAdapter;
    private StoreClassifyTagAdapter mClassifyTagAdapter;
    private StoreClassifyGoodsAdapter mStoreClassifyGoodsAdapter;
    private ViewHelper mViewHelper;
    /**
     * Starting parent index from the intent; 0 when the extra is absent.
     */
    private int pos = 0;

    /**
     * position is stored as "pos" and is used as an index into the parent category list, not as a
     * category id.
     */
    public static void goGoodsClassifyActivity(Context context, int position) {
        Intent intent = new Intent(context, GoodsClassifyActivity.class);
        intent.putExtra("pos", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(viewBinding.toolsbar.toolbar)
                .init();
        pos = getIntent().getIntExtra("pos", 0);
        // Wraps the helper container so the goods observer can switch between the empty view and
        // the success view.
        mViewHelper = new ViewHelper(viewBinding.helperContainer);
        viewBinding.toolsbar.toolbarTitle.setText("商品分类");
        setSwipeRefreshLayout(viewBinding.smartRefreshLayout);
        //一级分类
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewBinding.rvParentTypes.setLayoutManager(linearLayoutManager);
        mAdapter = new StoreClassifyParentAdapter(null);
        viewBinding.rvParentTypes.setAdapter(mAdapter);
        // A parent click checks that row, reloads its child tags and restarts the goods list at
        // page 1.
        mAdapter.setOnItemClickListener((adapter, view, position) -> mViewModel.parentTagChoose(position, UIState.REFRESH));
        //二级分类
        LinearLayoutManager linearLayoutManagerClassify = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        viewBinding.slTabClassify.setLayoutManager(linearLayoutManagerClassify);
        mClassifyTagAdapter = new StoreClassifyTagAdapter(null);
        viewBinding.slTabClassify.setAdapter(mClassifyTagAdapter);
        // A tag click keeps the current parent and only swaps the child id used for goods
        // requests.
        mClassifyTagAdapter.setOnItemClickListener((adapter, view, position) -> mViewModel.CategoryCommodityListClassify(position));
        //商品列表
        LinearLayoutManager linearLayoutManagerGoods = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewBinding.rvGoodsChild.setLayoutManager(linearLayoutManagerGoods);
        mStoreClassifyGoodsAdapter = new StoreClassifyGoodsAdapter(null);
        // The goods id is read from the adapter's current data at the clicked position.
        mStoreClassifyGoodsAdapter.setOnItemClickListener((adapter, view, position) -> GoodsDetailActivity.goGoodsDetailActivity(getContext(), mStoreClassifyGoodsAdapter.getData().get(position).getId()));
        viewBinding.rvGoodsChild.setAdapter(mStoreClassifyGoodsAdapter);
        viewBinding.smartRefreshLayout.setOnRefreshListener(this);
        viewBinding.smartRefreshLayout.setOnLoadMoreListener(this);
        // First load asks for the tree with parent id 0; pos then picks which returned parent is
        // checked and drives the first goods list.
        mViewModel.CategoryView(0, pos, UIState.REFRESH);
    }

    @Override
    protected void registerData() {
        mViewModel.getData().observe(this, classifyEntities -> mAdapter.setNewData(classifyEntities));
        mViewModel.getRightTagData().observe(this, categorychildlistBeans -> {
            mClassifyTagAdapter.setNewData(categorychildlistBeans);
            // The tag strip is hidden when the selected parent has no children, since cid is then
            // 0 and there is nothing to pick.
            viewBinding.slTabClassify.setVisibility(categorychildlistBeans.size() == 0
                    ? View.GONE : View.VISIBLE);
        });
        mViewModel.getGoods().observe(this, beans -> {
            // Page 1 comes from a refresh, a parent change or a tag change, so the list is
            // replaced and the empty or success view is chosen. A later page is appended, e.g. a
            // load-more returning page 2 adds its items after those of page 1.
            if (beans.getPage() == 1) {
                mStoreClassifyGoodsAdapter.setNewData(beans.getCommoditylist());
                if (beans.getCommoditylist().size() <= 0) {
                    mViewHelper.showEmptyView();
                } else {
                    mViewHelper.showSuccessView();
                }
            } else {
                mStoreClassifyGoodsAdapter.addData(beans.getCommoditylist());
            }
        });
    }

    @Override
    protected void registerListener() {
        // Back button clicks finish the activity; the subscription is registered through
        // addDisposable.
        addDisposable(RxView.clicks(viewBinding.toolsbar.ivBack)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_goods_classify;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more continues from the view model's page counter with the current tid and cid.
        mViewModel.CategoryCommodityList(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh resets the counter to page 1, so its result replaces the list.
        mViewModel.CategoryCommodityList(true);
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
