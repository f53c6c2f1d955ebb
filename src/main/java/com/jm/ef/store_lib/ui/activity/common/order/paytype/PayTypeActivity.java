/*
 * Lets the user pick how to pay an existing order and starts the payment. The order id and two
 * HTML price texts arrive as intent extras. The radio group decides which price is shown and which
 * pay type code the view model holds. The pay button hands only the order id to the view model,
 * which sends the request with its stored code. Until the radio group changes, the page shows the
 * money price and holds type 2.
 */
package com.jm.ef.store_lib.ui.activity.common.order.paytype;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.RadioGroup;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.databinding.ActivityPayTypeBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class PayTypeActivity extends BaseActivity<PayTypeViewModel, ActivityPayTypeBinding> implements RadioGroup.OnCheckedChangeListener {
    private String orderId;
    /**
     * moneyInfo is shown for pay types 1 and 2; coinInfo only for type 3.
     */
    private String moneyInfo;
    private String coinInfo;

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();
        viewBinding.toolbar.toolbarTitle.setText("支付方式");
        viewBinding.rgPay.setOnCheckedChangeListener(this);
        orderId = getIntent().getStringExtra("orderId");
        moneyInfo = getIntent().getStringExtra("moneyInfo");
        coinInfo = getIntent().getStringExtra("coinInfo");
        viewBinding.tvMoney.setText(Html.fromHtml(moneyInfo));
        // Matches the view model's own default of 2, so paying without touching the radio group
        // still sends a known type and price text.
        mViewModel.setPayType(2, moneyInfo);
    }

    @Override
    protected void registerData() {
    }

    @Override
    protected void registerListener() {
        // throttleFirst lets only the first tap in each 500 ms window through, so a double tap
        // does not send the pay request twice.
        addDisposable(
                RxView.clicks(viewBinding.tvPay)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> mViewModel.PayOrder(orderId))
        );

        addDisposable(
                RxView.clicks(viewBinding.toolbar.ivBack)
                        .throttleFirst(500, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> finish())
        );
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_pay_type;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch keeps the stored type and the displayed price in step; an id matching none
        // of the three leaves both unchanged.
        if (checkedId == R.id.rb_zfb) {
            mViewModel.setPayType(1, moneyInfo);
            viewBinding.tvMoney.setText(Html.fromHtml(moneyInfo));
        } else if (checkedId == R.id.rb_wx) {
            mViewModel.setPayType(2, moneyInfo);
            viewBinding.tvMoney.setText(Html.fromHtml(moneyInfo));
        } else if (checkedId == R.id.rb_xb) {
            mViewModel.setPayType(3, coinInfo);
            viewBinding.tvMoney.setText(Html.fromHtml(coinInfo));
        }
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }
}
