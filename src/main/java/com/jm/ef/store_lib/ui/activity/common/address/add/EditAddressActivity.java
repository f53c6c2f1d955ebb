/*
 * Screen for creating or editing a shipping address. An address passed in the intent pre-fills the
 * bound layout and seeds the view model, and the first area level is requested at startup. Tapping
 * the area field opens a CityChooseDialog. Each level picked there triggers a lookup of its child
 * areas, and the result reaches the open dialog through the LiveData observer. Save reads the form
 * and leaves validation and submission to the view model. Delete asks for confirmation first.
 */
package com.jm.ef.store_lib.ui.activity.common.address.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.AreaAddressBean;
import com.jm.ef.store_lib.bean.MyAddressBean;
import com.jm.ef.store_lib.databinding.ActivityEditAddfressBinding;
import com.jm.ef.store_lib.view.dialog.CityChooseDialog;
import com.jm.ef.store_lib.view.dialog.CurrencyDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EditAddressActivity extends BaseActivity<EditAddressViewModel, ActivityEditAddfressBinding>
        implements CityChooseDialog.OnAreaChooseListener{

    private CityChooseDialog mCityChooseDialog;

    /**
     * With a null bean no extra is added, so the screen opens blank and onCreated skips
     * pre-filling.
     */
    public static void goEditAddressActivity(Context context, @Nullable MyAddressBean.AddresslistBean bean) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        if (bean != null)
            intent.putExtra("Address", bean);
        context.startActivity(intent);
    }

    private MyAddressBean.AddresslistBean mAddresslistBean;
    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .titleBar(viewBinding.toolbar.toolbar)
                .init();
        viewBinding.toolbar.toolbarTitle.setText("编辑地址");

        // The bean must reach the view model, because save and delete read its id and its four
        // area levels from there.
        if (getIntent().hasExtra("Address")) {
            mAddresslistBean = (MyAddressBean.AddresslistBean) getIntent().getSerializableExtra("Address");
            viewBinding.setAddress(mAddresslistBean);
            mViewModel.setAddresslistBean(mAddresslistBean);
        }
        // Id 0 requests the first level of areas; chooseArea later requests children by the chosen
        // id.
        mViewModel.getUC04List(0);
    }

    @Override
    protected void registerData() {
        // The observer follows this activity's lifecycle. Results that arrive before any dialog
        // exists are not forwarded here, but they stay available through getBean.
        mViewModel.getAreaData().observe(this, bean -> {
            if (mCityChooseDialog != null) {
                mCityChooseDialog.updateListArea(bean);
            }
        });
    }

    @Override
    protected void registerListener() {
        // Each click stream takes the first tap and drops further taps for 500 ms, so a double tap
        // does not submit twice or stack dialogs.
        addDisposable(RxView.clicks(viewBinding.toolbar.ivBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> finish()));

        addDisposable(RxView.clicks(viewBinding.tvArea)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // A new dialog is built on every tap, seeded with the view model's current
                    // picks and the most recently loaded area list.
                    mCityChooseDialog = CityChooseDialog.newInstance();
                    mCityChooseDialog.setOnAreaChooseListener(this);
                    mCityChooseDialog.setResultList(mViewModel.getAreaResult());
                    mCityChooseDialog.updateListArea(mViewModel.getBean());
                    mCityChooseDialog.show(getSupportFragmentManager(), "city");
                }));

        addDisposable(RxView.clicks(viewBinding.tvAddAddress)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> addAddress()));

        addDisposable(RxView.clicks(viewBinding.tvDeleteAddress)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> showNotice()));
    }

    private void addAddress() {

        String name = viewBinding.etName.getText().toString().trim();
        String phone = viewBinding.etPhone.getText().toString().trim();
        String address = viewBinding.etAddress.getText().toString().trim();
        // Checked maps to status 2 and unchecked to 1; the view model sends this value unchanged.
        int status = viewBinding.ivCheck.isChecked() ? 2 : 1;

        mViewModel.AddAddress(name, phone, address, status);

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
    protected int getLayout() {
        return R.layout.activity_edit_addfress;
    }

    @Override
    public void chooseArea(AreaAddressBean.AddresslistBean bean, int position) {
        mViewModel.getUC04List(bean.id);
    }

    @Override
    public void onResult(List<AreaAddressBean.AddresslistBean> results) {
        mViewModel.setAreaResult(results);
        String area = String.format("%s\t%s\t%s\t%s", results.get(0).name,
                results.get(1).name, results.get(2).name, results.get(3).name);
        viewBinding.tvArea.setText(area);
    }

    private void showNotice() {
        // Confirming calls DeleteAddress, which does nothing when no address was passed in.
        CurrencyDialog dialog = new CurrencyDialog(getContext(), "温馨提示", "是否要删除此收货地址？", "取消", "删除");
        dialog.setOnConfirmCancelClickListener(new CurrencyDialog.OnConfirmCancelClickListener() {
            @Override
            public void setClick() {
                mViewModel.DeleteAddress();
            }

            @Override
            public void setCancel() {

            }
        });
        // A stray tap outside the dialog cannot dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
