/*
 * Base activity for data-bound list screens. onCreate binds the layout from getLayoutId, registers
 * EventBus if asked, then calls initData and initListener in that order. Subclasses call
 * setListAdapter to connect a RecyclerView and SmartRefreshLayout, found by fixed ids, to an
 * adapter, so refresh and load-more callbacks reach the subclass; initToolBar sets the title and
 * back button. Subscriptions added through addDisposable are disposed in onDestroy.
 */
package com.smart.sxb.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class XYDBaseListActivity<SV extends ViewDataBinding> extends AppCompatActivity
        implements OnRefreshListener,  BaseQuickAdapter.RequestLoadMoreListener {
    protected String TAG;
    protected Activity me;
    protected Toolbar toolbar;
    protected TextView toolbarTitle;
    protected ImageView ivBack;
    protected RecyclerView recyclerview;
    protected SmartRefreshLayout refreshLayout;
    protected BaseQuickAdapter<?,BaseViewHolder> mAdapter;

    protected SV bindingView;
    protected CompositeDisposable compositeDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass's simple name, so each screen has its own tag.
        TAG = getClass().getSimpleName();
        me = this;
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Clearing FLAG_SECURE lets this window be captured in screenshots and recordings.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // bindingView is set before initData and initListener run, so both can use it.
        bindingView = DataBindingUtil.setContentView(this, getLayoutId());
        // isUseEventBus is asked again in onDestroy, so it must return the same value both times
        // for register and unregister to match.
        if (isUseEventBus()) {
            EventBusUtils.register(this);
        }
        initData();
        initListener();
    }

    /**
     * Call after onCreate has set the layout, for example from initData. mAdapter is stored even
     * when rv is missing; a missing view only skips its own wiring. The subclass supplies
     * onRefresh and onLoadMoreRequested, which this abstract class declares but does not
     * implement.
     */
    protected void setListAdapter(BaseQuickAdapter<?,BaseViewHolder> adapter, RecyclerView.LayoutManager layoutManager){
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        recyclerview = (RecyclerView) findViewById(R.id.rv);
        mAdapter=adapter;
        if(null!=recyclerview){
            // Load-more binds to this RecyclerView, so it happens only when rv exists.
            mAdapter.setOnLoadMoreListener(this, recyclerview);
            recyclerview.setLayoutManager(layoutManager);
            recyclerview.setHasFixedSize(true);
            recyclerview.setNestedScrollingEnabled(false);
            recyclerview.setAdapter(mAdapter);
        }
        if(null!=refreshLayout) {
            refreshLayout.setOnRefreshListener(this);
        }
    }

    /**
     * The toolbar is only looked up, not installed as the action bar; the back icon, if present,
     * finishes the activity.
     */
    protected void initToolBar(String title){
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        if(null!=ivBack){
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        if(null!=toolbarTitle){
            toolbarTitle.setText(title);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUseEventBus()) {
            EventBusUtils.unregister(this);
        }
        dispose();
    }

    /**
     * The disposed container stays referenced, so anything added to it later is disposed at once.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * The container is created on first use, so screens that never add a subscription never
     * allocate one.
     */
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    protected abstract int getLayoutId();
    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 是否使用EventBus
     *
     * @return true 使用
     */
    protected abstract boolean isUseEventBus();

    /**
     * Called once from onCreate, right after initData.
     */
    protected abstract void initListener();

    /**
     * Returns true without adding items, so the options menu stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
