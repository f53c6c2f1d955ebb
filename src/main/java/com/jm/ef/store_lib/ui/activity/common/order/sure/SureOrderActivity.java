/*
 * Shows the confirm-order screen for the order number passed in the launching Intent. onCreated
 * asks the view model to load that order, and registerData observes the result to bind it, fill
 * the commodity list and show the loaded view. Taps on back, address, pay and the coupon row go to
 * finish, the address chooser, PayOrder and the coupon fetch; each is limited to one per 500 ms. A
 * coupon list from the view model opens a TicketDialog, whose chosen id is stored back through
 * setCashId. An address picked in AddressManageActivity comes back through onActivityResult, which
 * updates the view model's address id and fills the address card.
 */
package com.jm.ef.store_lib.ui.activity.common.order.sure;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.base.BaseActivity;
import com.jm.ef.store_lib.bean.MyAddressBean;
import com.jm.ef.store_lib.bean.OrderSureBean;
import com.jm.ef.store_lib.databinding.ActivitySureOrderBinding;
import com.jm.ef.store_lib.ui.activity.common.address.list.AddressManageActivity;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ViewHelper;
import com.jm.ef.store_lib.view.dialog.TicketDialog;
import com.jm.ef.store_lib.view.fulllist.NestFullListViewAdapter;
import com.jm.ef.store_lib.view.fulllist.NestFullViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class SureOrderActivity extends BaseActivity<SureOrderViewModel, ActivitySureOrderBinding> {

	/**
	 * Read from the "ordernumber" extra and passed to GetOrder unchanged, so a missing extra sends
	 * null.
	 */
	private String orderNumber;

	private ViewHelper mViewHelper;

	@Override
	protected boolean useEventBus() {
		return false;
	}

	@Override
	protected boolean isDarkStatus() {
		return true;
	}

	@Override
	protected void onCreated(@Nullable Bundle savedInstanceState) {
		ImmersionBar.with(this).titleBar(viewBinding.toolbar.toolbar).init();

		// Switches helperContainer between its states: showSuccessView once order data arrives,
		// and showErrorView from error().
		mViewHelper = new ViewHelper(viewBinding.helperContainer);

		viewBinding.toolbar.toolbarTitle.setText("确认订单");
		orderNumber = getIntent().getStringExtra("ordernumber");
		// The order is requested on every create, and the result comes back through getData(),
		// which registerData observes.
		mViewModel.GetOrder(orderNumber);
	}

	@Override
	protected void registerData() {
		mViewModel.getData().observe(this, bean -> {
			viewBinding.setData(bean);
			// A new adapter is built for each emission, so a reload replaces the commodity rows
			// rather than adding to them.
			viewBinding.nfList.setAdapter(new NestFullListViewAdapter<OrderSureBean.OrderinfoBean.CommoditylistBean>(R.layout.item_sure_order_commodity, bean.getOrderinfo().getCommoditylist()) {
				@Override
				public void onBind(int pos, OrderSureBean.OrderinfoBean.CommoditylistBean commodityBean, NestFullViewHolder holder) {
					GlideUtil.loadImage(SureOrderActivity.this.getContext(), commodityBean.getImage(), (ImageView) holder.getView(R.id.iv_img));
					holder.setText(R.id.tv_name, commodityBean.getName());
					// A quantity of 3 shows as "x3".
					holder.setText(R.id.tv_num, String.format("x%d", commodityBean.getNumber()));
					holder.setText(R.id.tv_type, commodityBean.getDescribes());
					holder.setText(R.id.tv_price, "¥" + commodityBean.getPrice());
				}
			});

			mViewHelper.showSuccessView();
		});

		mViewModel.getTickt().observe(this, bean -> {
			// Each coupon fetch opens a new dialog, and the id it returns becomes the cashId that
			// PayOrder sends.
			TicketDialog.newInstance().setList(bean.getCashcouponlist()).showSelf(getSupportFragmentManager(), id -> mViewModel.setCashId(id));
		});
	}

	@Override
	protected void registerListener() {
		// throttleFirst keeps the first click in each 500 ms window and drops the rest, so a
		// double tap does not repeat the action.
		addDisposable(RxView.clicks(viewBinding.toolbar.ivBack)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(o -> finish()));

		addDisposable(RxView.clicks(viewBinding.vAddress)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(o -> AddressManageActivity.goAddressChoose(getContext())));

		addDisposable(RxView.clicks(viewBinding.tvPay)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(o -> mViewModel.PayOrder()));

		addDisposable(RxView.clicks(viewBinding.llTicket)
				.throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribeOn(AndroidSchedulers.mainThread())
				.subscribe(o -> mViewModel.MyCashCoupon()));
	}

	@Override
	protected void error() {
		super.error();
		mViewHelper.showErrorView("");
	}

	@Override
	protected int getLayout() {
		return R.layout.activity_sure_order;
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results and results without an Intent are ignored.
		if (resultCode != Activity.RESULT_OK || null == data) return;
		if (requestCode == AddressManageActivity.RquestCode) {
			MyAddressBean.AddresslistBean bean = (MyAddressBean.AddresslistBean) data.getSerializableExtra("AddressBean");
			if (bean != null) {
				// The id is stored first, so PayOrder sees a nonzero aid and no longer stops at
				// the address toast.
				mViewModel.setAddresslistBean(bean);

				viewBinding.tvAddAddress.setVisibility(View.INVISIBLE);

				viewBinding.tvName.setText(bean.getContacts());
				viewBinding.tvPhone.setText(bean.getPhone());
				// District and detailed address are joined with no separator.
				viewBinding.tvAddress.setText(bean.getDistrict() + bean.getDetailed());

				// The tag is shown only when getIsdefault() equals 1, as in the address list; INVISIBLE
				// keeps its space in the layout.
				viewBinding.tvTag.setVisibility(bean.getIsdefault() == 1 ? View.VISIBLE : View.INVISIBLE);
			}
		}
	}
}
