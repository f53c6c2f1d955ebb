/*
 * Thin pass-through from the view model to the HttpHelper singleton: each method forwards its
 * arguments and observer, and results arrive only through that observer.
 */
package com.jm.ef.store_lib.ui.fragment.order;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.OrderListBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

public class OrderListModel extends BaseModel {
    public OrderListModel() {
    }

    /**
     * 我的订单
     */
    public void MyOrder(int type, int page, AbsObserver<OrderListBean> absObserver) {
        HttpHelper.getInstance().MyOrder(type, page, absObserver);
    }

    /**
     * 删除订单
     */
    public void DeleteOrder(int type, int id, AbsObserver<String> absObserver) {
        // Note the argument order: type first, then id. The view model passes its delete flag as
        // type.
        HttpHelper.getInstance().DeleteOrder(type, id, absObserver);
    }

    /**
     * 确认收货
     */
    public void SignOrder(int orderId, AbsObserver<String> absObserver) {
        HttpHelper.getInstance().SignOrder(orderId, absObserver);
    }

    /**
     * 再次购买
     */
    public void AgainByOrder(int orderId, AbsObserver<String> absObserver) {
        HttpHelper.getInstance().AgainByOrder(orderId, absObserver);
    }
}
