/*
 * Shows the user's shipping addresses as a vertical list in one of two modes set by the "type"
 * extra: management (0), where tapping a row opens the edit screen, or choosing (1), where tapping
 * a row returns that address to the caller. Every onResume asks the view model to reload the list,
 * so addresses added or edited elsewhere appear on return. The view model's LiveData fills the
 * adapter and switches the helper container to its success view, while the empty() and error()
 * overrides switch it to the empty or error view.
 */
package com.jm.ef.store_lib.ui.activity.common.address.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.adapter.AddressManageAdapter;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivityAddressManageBinding;
import com.jm.ef.store_lib.ui.activity.common.address.add.EditAddressActivity;
import com.jm.ef.store_lib.util.ViewHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 管理地址
 */
public class AddressManageActivity  extends BaseActivity<AddressManageViewModel, ActivityAddressManageBinding> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private ViewHelper mViewHelper;
    private AddressManageAdapter mManageAdapter;
    /**
     * 0 means manage and 1 means choose; onCreated reads it from the intent and onItemClick
     * branches on it.
     */
    private int type = 0;
    /**
     * Request code passed to startActivityForResult by goAddressChoose, so the caller can match
     * the result in onActivityResult.
     */
    public static int RquestCode = 101;

    public static void goAddressManageActivity(Activity activity) {
        activity.startActivity(new Intent(activity, AddressManageActivity.class));
    }

    /**
     * Type 1 makes a row tap return the tapped address under the "AddressBean" extra with
     * RESULT_OK.
     */
    public static void goAddressChoose(Activity activity) {
        Intent intent = new Intent(activity, AddressManageActivity.class);
        intent.putExtra("type", 1);
        activity.startActivityForResult(intent, RquestCode);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // Defaults to 0 (manage) when the extra is absent, as when the screen is opened through
        // goAddressManageActivity.
        type  = getIntent().getIntExtra("type", 0);
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        viewBinding.toolbar.toolbarTitle.setText("地址管理");
        mViewHelper = new ViewHelper(viewBinding.helperContainer);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewBinding.rvList.setLayoutManager(layoutManager);
        // The adapter starts with no rows; they arrive later through the LiveData observer in
        // registerData.
        mManageAdapter = new AddressManageAdapter(null);
        mManageAdapter.setOnItemClickListener(this);
        mManageAdapter.setOnItemChildClickListener(this);
        viewBinding.rvList.setAdapter(mManageAdapter);
    }

    @Override
    protected void registerData() {
        // The view model posts only non-empty lists, so this observer always shows the success
        // view; empty results reach the empty() override instead.
        mViewModel.getData().observe(this, it -> {
            mManageAdapter.setNewData(it.getAddresslist());
            mViewHelper.showSuccessView();
        });
    }

    @Override
    protected void registerListener() {
        addDisposable(RxView.clicks(viewBinding.tvAddAddress)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o ->{
                    EditAddressActivity.goEditAddressActivity(getContext(), null);
                }));

        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> { finish(); }));
    }

    @Override
    protected void error() {
        super.error();
        mViewHelper.showErrorView("");
    }

    @Override
    protected void empty() {
        super.empty();
        mViewHelper.showEmptyView("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreated refreshes the list on first display and again
        // after returning from the edit screen.
        mViewModel.AddressList();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_address_manage;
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
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(type == 0) {
            EditAddressActivity.goEditAddressActivity(getContext(), mManageAdapter.getData().get(position));
        } else {
            // In choose mode the tapped address goes back in the result intent and the screen
            // closes.
            Intent intent = new Intent();
            intent.putExtra("AddressBean", mManageAdapter.getData().get(position));
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap on a row's child view opens the edit screen in both modes, unlike a tap on the row
        // itself.
        EditAddressActivity.goEditAddressActivity(getContext(), mManageAdapter.getData().get(position));
    }
}
