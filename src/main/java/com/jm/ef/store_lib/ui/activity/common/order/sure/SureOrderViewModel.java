/*
 * Holds the confirm-order state: the loaded order in mData, the coupon list in mTickt, and the
 * selected address id and coupon id, which both start at 0. GetOrder loads the order and takes the
 * initial address id from it, and the screen overwrites both ids through setAddresslistBean and
 * setCashId. PayOrder needs a nonzero address id and a loaded order. It then calls DefineOrder,
 * and on success asks the page to present PayTypeActivity with the order id and two formatted
 * amount lines.
 */
package com.jm.ef.store_lib.ui.activity.common.order.sure;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.PagePresentEntity;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.CouponListBean;
import com.jm.ef.store_lib.bean.MyAddressBean;
import com.jm.ef.store_lib.bean.OrderSureBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.ui.activity.common.order.paytype.PayTypeActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SureOrderViewModel extends BaseViewModel {

	/**
	 * A value of 0 means no address is chosen, and PayOrder stops with a toast until it changes.
	 */
	private int aid = 0;
	private int cashId = 0;
	private SureOrderModel mSureOrderModel = new SureOrderModel();
	private MutableLiveData<OrderSureBean> mData = new MutableLiveData<>();
	private MutableLiveData<CouponListBean> mTickt = new MutableLiveData<>();

	public SureOrderViewModel(@NonNull Application application) {
		super(application);
	}

	public void setAddresslistBean(MyAddressBean.AddresslistBean bean) {
		aid = bean.getId();
	}

	public MutableLiveData<OrderSureBean> getData() {
		return this.mData;
	}

	public MutableLiveData<CouponListBean> getTickt() {
		return this.mTickt;
	}

	public void PayOrder() {
		if (0 == aid) {
			pageChange(UIState.TOAST, "请选择收货地址");
			return;
		}
		// mData.getValue() is null before GetOrder succeeds; payment waits until the order has loaded.
		OrderSureBean data = mData.getValue();
		if (data == null) {
			return;
		}
		final OrderSureBean.OrderinfoBean orderSureBean = data.getOrderinfo();
		// cashId goes into the cashid parameter of DefineOrder: the coupon picked, or 0 for none.
		mSureOrderModel.DefineOrder(orderSureBean.getOid(), aid, cashId, new AbsObserver<String>(this, UIState.PROGRESS) {
			@Override
			protected void onSuccessBean(String response) {
				// The strings carry HTML font tags. A paidin of "12.50" puts "￥12.50" inside the
				// coloured span.
				String paidin = String.format("支付金额: <font color=\"#FF6043\">￥%s</font>", orderSureBean.getPaidin());
				String paidincoin = String.format("支付学币: <font color=\"#FF6043\">%s个</font>", orderSureBean.getPaidincoin());
				HashMap<String, String> params = new HashMap<>();
				// Concatenating with "" turns the int id into a String, because the params map
				// holds only strings.
				params.put("orderId", orderSureBean.getOid() + "");
				params.put("moneyInfo", paidin);
				params.put("coinInfo", paidincoin);
				List<Integer> list = new ArrayList<>();
				list.add(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				PagePresentEntity postEntity = new PagePresentEntity(PayTypeActivity.class, params, list, false);
				pageChange(UIState.PRESENT, postEntity);
			}

			@Override
			protected void onErrorRequest(Throwable e) {

			}
		});
	}

	public void setCashId(int cashId) {
		this.cashId = cashId;
	}

	public void MyCashCoupon() {
		mSureOrderModel.MyCashCoupon(new AbsObserver<CouponListBean>(this, UIState.PROGRESS) {
			@Override
			protected void onSuccessBean(CouponListBean result) {
				// postValue lets the update come from any thread, and observers get it on the main
				// thread.
				mTickt.postValue(result);
			}

			@Override
			protected void onErrorRequest(Throwable e) {
			}
		});
	}

	public void GetOrder(String ordernumber) {
		// This call passes UIState.NONE, where the payment and coupon calls pass PROGRESS.
		mSureOrderModel.GetOrder(ordernumber, new AbsObserver<OrderSureBean>(this, UIState.NONE) {
			@Override
			protected void onSuccessBean(OrderSureBean result) {
				// Taking aid from the order's address lets an order that already has one be paid
				// without a new pick. If that aid is 0, PayOrder still asks for an address.
				aid = result.getOrderinfo().getAddressinfo().getAid();
				mData.postValue(result);
			}

			@Override
			protected void onErrorRequest(Throwable e) {
			}
		});
	}
}
