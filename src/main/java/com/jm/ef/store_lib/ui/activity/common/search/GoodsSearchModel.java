/*
 * Forwards a search term and its response observer to the shared HttpHelper instance, keeping no
 * state of its own.
 */
package com.jm.ef.store_lib.ui.activity.common.search;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.SearchResultBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

public class GoodsSearchModel extends BaseModel {
    public void SearchView(String content,AbsObserver<SearchResultBean> absObserver){
        HttpHelper.getInstance().SearchView(content,absObserver);
    }
}
