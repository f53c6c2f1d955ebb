/*
 * Loads after-sales orders twenty per page and posts each result to LiveData for the list screen.
 * The constructor fires the first request. refresh resets the page counter to 1 and reloads, and
 * load requests whatever page the counter holds.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.list;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.ServiceBean;
import com.jm.ef.store_lib.http.AbsObserver;

import java.util.HashMap;
import java.util.Map;

public class ServiceAfterViewModel extends BaseViewModel {
    /**
     * Next page to request; it only advances after a non-empty page arrives.
     */
    private int page = 1;
    private ServiceAfterModel mModel;
    private MutableLiveData<ServiceBean> mData;

    public ServiceAfterViewModel(@NonNull Application application) {
        super(application);
        mModel = new ServiceAfterModel();
        mData = new MutableLiveData<>();
        SalesOrder();
    }

    public MutableLiveData<ServiceBean> getData() {
        return mData;
    }

    private void SalesOrder() {
        Map<String, Object> map = new HashMap<>();
        // Captures the page at send time. A reply for a page the counter has since left is dropped
        // at the check below, for example when a refresh resets the counter to 1 while page 3 is
        // in flight.
        final int requestPage = page;
        map.put("page", requestPage);
        map.put("pageSize", 20);
        mModel.SalesOrder(map, new AbsObserver<ServiceBean>(this, UIState.NONE) {
            @Override
            protected void onSuccessBean(ServiceBean data) {
                if (requestPage != page) {
                    return;
                }
                // Only an empty first page counts as empty, and an empty later page is still
                // posted but does not advance the counter.
                if (page == 1 && data.getReturnorderlist().size() <= 0) {
                    pageChange(UIState.EMPTY, "");
                } else {
                    data.setPage(page);
                    // Tagging the result with its page lets the activity choose between replacing
                    // and appending.
                    mData.postValue(data);
                    if (data.getReturnorderlist().size() > 0) {
                        page++;
                    }
                }
            }

            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }

    public void refresh() {
        page = 1;
        SalesOrder();
    }

    public void load() {
        SalesOrder();
    }
}
