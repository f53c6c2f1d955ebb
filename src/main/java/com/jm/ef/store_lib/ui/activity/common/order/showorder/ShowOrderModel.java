/*
 * Thin data layer for review submission that forwards the pictures, order id, order number and
 * review text to the shared HTTP helper.
 */
package com.jm.ef.store_lib.ui.activity.common.order.showorder;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.ImageChooseBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

import java.util.List;

public class ShowOrderModel extends BaseModel {
    /*
    订单晒单
     */

    public void CommodityEvaluate(List<ImageChooseBean> data, int id, String ordernumber, String review, AbsObserver<String> observer) {
        // The result and any error reach the caller only through observer.
        HttpHelper.getInstance().CommodityEvaluate(data,id,ordernumber,review, observer);
    }
}
