/*
 * Builds the query for one page of evaluations from the given id and page number, with a fixed
 * page size of 20, and hands it with the observer to the shared HttpHelper.
 */
package com.jm.ef.store_lib.ui.activity.goods.show;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.NiceShowOrderBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * ClassName:NiceShowOrderModel
 */
public class NiceShowOrderModel extends BaseModel {

    public void EvaluateList(String id, int page, AbsObserver<NiceShowOrderBean> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("page", page);
        params.put("pageSize", 20);
        HttpHelper.getInstance().EvaluateList(params, observer);
    }
}
