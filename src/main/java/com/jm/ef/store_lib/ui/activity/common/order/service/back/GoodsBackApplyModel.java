/*
 * Thin pass-through from the return-request view model to the shared HttpHelper. One call fetches
 * the return page data and the other submits the request with its pictures; each reports to the
 * observer it is given.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.back;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.ImageChooseBean;
import com.jm.ef.store_lib.bean.ServicePageBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

import java.util.List;
import java.util.Map;

public class GoodsBackApplyModel extends BaseModel {
    public void ReturnsOrderView(Map<String, Object> map, AbsObserver<ServicePageBean> observer) {
        HttpHelper.getInstance().ReturnsOrderView(map, observer);
    }

    public void ReturnsOrder(List<ImageChooseBean> imgList, Map<String, Object> map, AbsObserver<String> observer) {
        HttpHelper.getInstance().ReturnsOrder(imgList, map, observer);
    }
}
