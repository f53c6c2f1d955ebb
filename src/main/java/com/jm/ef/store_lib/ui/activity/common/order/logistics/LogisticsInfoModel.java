/*
 * The data layer for the logistics screen passes the order id, type and caller's observer straight
 * to HttpHelper's OrderTrajectory request.
 */
package com.jm.ef.store_lib.ui.activity.common.order.logistics;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.LogisticsInfoBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

public class LogisticsInfoModel extends BaseModel {

    public void OrderTrajectory(String id, String type, AbsObserver<LogisticsInfoBean> observer) {
        HttpHelper.getInstance().OrderTrajectory(id, type, observer);
    }
}
