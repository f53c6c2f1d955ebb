/*
 * Passes the confirm-order requests straight to the HttpHelper singleton, and each result goes to
 * the AbsObserver the caller supplies.
 */
package com.jm.ef.store_lib.ui.activity.common.order.sure;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.CouponListBean;
import com.jm.ef.store_lib.bean.OrderSureBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

public class SureOrderModel extends BaseModel {

	public void getSurePageData(String fid,
						 String count,
						 AbsObserver<OrderSureBean> callback) {
		// Forwards to HttpHelper.SubmitOrder with fid and count unchanged.
		HttpHelper.getInstance().SubmitOrder(fid, count, callback);
	}

	public void DefineOrder(int orderId, int addressId, int cashId, AbsObserver<String> callback) {
		HttpHelper.getInstance().DefineOrder(orderId, addressId, cashId, callback);
	}

	public void MyCashCoupon(AbsObserver<CouponListBean> callback) {
		// The three numeric arguments are fixed here, and callers cannot change them.
		HttpHelper.getInstance().MyCashCoupon(1, 1, 100, callback);
	}

	public void GetOrder(String ordernumber, AbsObserver<OrderSureBean> callback) {
		HttpHelper.getInstance().GetOrder(ordernumber, callback);
	}
}
