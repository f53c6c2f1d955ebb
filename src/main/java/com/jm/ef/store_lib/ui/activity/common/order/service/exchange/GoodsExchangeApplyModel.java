/*
 * A thin data layer that hands the page-data request and the exchange submission, with its photo
 * list and form fields, straight to the shared HttpHelper singleton, which delivers results to the
 * given observer.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.exchange;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.ImageChooseBean;
import com.jm.ef.store_lib.bean.ServicePageBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

import java.util.List;
import java.util.Map;

public class GoodsExchangeApplyModel extends BaseModel {

    public void ReturnsOrderView(Map<String, Object> params, AbsObserver<ServicePageBean> observer) {
        HttpHelper.getInstance().ReturnsOrderView(params, observer);
    }

    public void ReturnsOrder(List<ImageChooseBean> fileList, Map<String, Object> params, AbsObserver<String> observer) {
        HttpHelper.getInstance().ReturnsOrder(fileList, params, observer);
    }
}
