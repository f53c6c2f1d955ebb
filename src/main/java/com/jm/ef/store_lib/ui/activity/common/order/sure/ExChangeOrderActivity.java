/*
 * Shows the gift exchange confirmation screen. The goods type, name and coin cost arrive as string
 * extras and are displayed, with the type choosing one of three images. Tapping the address area
 * opens the address chooser, and the result is stored in the view model and shown on screen. The
 * pay button hands the goods id to the view model, which needs both that id and a chosen address
 * before it sends the exchange request.
 */
package com.jm.ef.store_lib.ui.activity.common.order.sure;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.MyAddressBean;
import com.jm.ef.store_lib.databinding.ActivityExChangeOrderBinding;
import com.jm.ef.store_lib.ui.activity.common.address.list.AddressManageActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class ExChangeOrderActivity extends BaseActivity<ExChangeViewModel, ActivityExChangeOrderBinding> {
    private String index;      //商品类型
    private String goodsId;    //商品ID
    private String goodsName;    //商品名称
    /**
     * Used only for display; the exchange request sends just goodsId and the address id.
     */
    private String goodsCoin;    //兑换所需金币

    @Override
    protected void error() {
        super.error();
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        viewBinding.toolbar.toolbarTitle.setText("奖品兑换");
        // Without an intent, all four fields stay null.
        if (getIntent() != null) {
            index = getIntent().getStringExtra("index");
            goodsId = getIntent().getStringExtra("goodsId");
            goodsName = getIntent().getStringExtra("goodsName");
            goodsCoin = getIntent().getStringExtra("goodsCoin");
        }
    }

    @Override
    protected void registerData() {
        // The values "1", "2" and "3" pick the goods image; any other value leaves the image
        // unset.
        switch (index) {
            case "1":
                viewBinding.ivImg.setBackgroundResource(R.drawable.ic_exchange_1);
                break;
            case "2":
                viewBinding.ivImg.setBackgroundResource(R.drawable.ic_exchange_2);
                break;
            case "3":
                viewBinding.ivImg.setBackgroundResource(R.drawable.ic_exchange_3);
                break;
        }
        viewBinding.tvCommodityName.setText(goodsName);
        // The coin cost goes into tvType exactly as it arrived.
        viewBinding.tvType.setText(goodsCoin);

    }

    @Override
    protected void registerListener() {
        this.addDisposable(RxView.clicks(viewBinding.toolbar.ivBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    finish();
                }));
        // The chooser's reply is handled in onActivityResult below.
        this.addDisposable(RxView.clicks(viewBinding.vAddress)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    AddressManageActivity.goAddressChoose(getContext());
                }));
        this.addDisposable(RxView.clicks(viewBinding.tvPay)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The check for a goods id and an address happens in the view model.
                    mViewModel.setGiftExchange(goodsId);
                }));


    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ex_change_order;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are read, and the request code must match the
        // address chooser's.
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            if (requestCode == AddressManageActivity.RquestCode) {
                // The address arrives as a Serializable extra under "AddressBean"; a missing one
                // is ignored.
                MyAddressBean.AddresslistBean addressBean = (MyAddressBean.AddresslistBean) data.getSerializableExtra("AddressBean");
                if (addressBean != null) {
                    // Storing it first gives the view model the address id that the exchange
                    // request requires.
                    mViewModel.setAddresslistBean(addressBean);
                    // INVISIBLE hides the add-address prompt but keeps its space in the layout.
                    viewBinding.tvAddAddress.setVisibility(View.INVISIBLE);
                    viewBinding.tvName.setText(addressBean.getContacts());
                    viewBinding.tvPhone.setText(addressBean.getPhone());
                    // The district and the detailed address are joined with no separator.
                    viewBinding.tvAddress.setText(addressBean.getDistrict() + addressBean.getDetailed());
                    // The tag shows when isdefault is 1, as in the address list.
                    viewBinding.tvTag.setVisibility(addressBean.getIsdefault() == 1 ? View.VISIBLE : View.INVISIBLE);
                }

            }
        }

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
