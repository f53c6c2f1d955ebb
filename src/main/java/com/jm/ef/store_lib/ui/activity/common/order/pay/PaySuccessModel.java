/*
 * The data layer for the payment-success screen hands the order id and caller's observer to
 * HttpHelper's PaySuccess request.
 */
package com.jm.ef.store_lib.ui.activity.common.order.pay;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.PaySuccessBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

public class PaySuccessModel extends BaseModel {

    public void PaySuccess(String id, AbsObserver<PaySuccessBean> observer) {
        HttpHelper.getInstance().PaySuccess(id, observer);
    }
}
