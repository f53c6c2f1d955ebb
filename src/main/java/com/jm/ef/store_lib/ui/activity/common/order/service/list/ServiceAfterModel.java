/*
 * Thin model that forwards the after-sales order query map and its observer to the shared
 * HttpHelper instance's SalesOrder request.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.list;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.ServiceBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

import java.util.Map;

public class ServiceAfterModel extends BaseModel {
    public void SalesOrder(Map<String, Object> map, AbsObserver<ServiceBean> observer) {
        HttpHelper.getInstance().SalesOrder(map, observer);
    }
}
