package com.jm.ef.store_lib.ui.activity.goods.show;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.NiceShowOrderBean;
import com.jm.ef.store_lib.http.AbsObserver;

/**
 * ClassName:NiceShowOrderViewModel
 */
public class NiceShowOrderViewModel extends BaseViewModel {

    /**
     * This holds the next page to ask for. It grows only after a successful answer, and refresh
     * sets it back to 1.
     */
    private int page = 1;

    private NiceShowOrderModel mNiceShowOrderModel;

    private MutableLiveData<NiceShowOrderBean> mData;

    public NiceShowOrderViewModel(@NonNull Application application) {
        super(application);

        mNiceShowOrderModel = new NiceShowOrderModel();
        mData = new MutableLiveData<>();
    }

    private String id;

    public MutableLiveData<NiceShowOrderBean> getData() {
        return mData;
    }

    public void EvaluateList(String id) {

        this.id = id;
        final int requestPage = page;
        mNiceShowOrderModel.EvaluateList(id, requestPage, new AbsObserver<NiceShowOrderBean>(this, UIState.NONE) {
            @Override
            protected void onSuccessBean(NiceShowOrderBean bean) {
                // The page number is written into the bean so the activity can tell whether to
                // replace or append. It is taken when the request is made, and an answer whose
                // page no longer matches the counter is dropped.
                if (requestPage != page) {
                    return;
                }
                bean.setPage(requestPage);
                // An empty first page shows the empty state. An empty later page is still posted
                // and still raises the counter.
                if (page == 1 && bean.getEvaluatelist().size() <= 0){
                    pageChange(UIState.EMPTY, "");
                }else {
                    mData.postValue(bean);
                    page++;
                }
            }

            @Override
            protected void onErrorRequest(Throwable e) {
            }
        });
    }

    /**
     * Keeps the id stored by the first EvaluateList call, so refresh repeats the same query from
     * page 1.
     */
    public void refresh() {
        page = 1;
        EvaluateList(id);
    }

    public void load() {
        EvaluateList(id);
    }
}
