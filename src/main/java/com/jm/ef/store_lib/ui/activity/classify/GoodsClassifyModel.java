/*
 * Thin data source for the classify screen: it forwards both requests to the HttpHelper singleton
 * and returns the Observables unsubscribed, so the caller chooses the threads.
 */
package com.jm.ef.store_lib.ui.activity.classify;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.ClassifyEntity;
import com.jm.ef.store_lib.bean.GoodsSingleListBean;
import com.jm.ef.store_lib.http.HttpHelper;

import io.reactivex.Observable;

public class GoodsClassifyModel extends BaseModel {
    public Observable<BaseBean<ClassifyEntity>> CategoryView(int tid) {
        return HttpHelper.getInstance().CategoryView(tid);
    }

    public Observable<BaseBean<GoodsSingleListBean>> CategoryCommodityList(int tid, int cid, int page) {
        // Each goods request asks for a fixed page size of 20.
        return HttpHelper.getInstance().CategoryCommodityList(tid, cid, page, 20);
    }
}
