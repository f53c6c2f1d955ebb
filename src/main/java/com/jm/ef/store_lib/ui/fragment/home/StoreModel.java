/*
 * Thin access layer for the store home tab: each method passes its observer unchanged to the
 * shared HttpHelper, one for the home page and one for the cart count.
 */
package com.jm.ef.store_lib.ui.fragment.home;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.StoreHomeEntity;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

/**
 * ClassName:StoreModel
 */
public class StoreModel extends BaseModel {

    public void getHomeData(AbsObserver<StoreHomeEntity> observer) {
        HttpHelper.getInstance().HomeView(observer);
    }

    public void ShoppCarNumber(AbsObserver<Integer> observer) {
        HttpHelper.getInstance().ShoppCarNumber(observer);
    }
}
