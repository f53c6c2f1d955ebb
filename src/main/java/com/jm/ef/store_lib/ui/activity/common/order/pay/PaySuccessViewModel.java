/*
 * Holds the payment-success result. PaySuccess asks the model for the order's success info and
 * posts each successful bean into mData, which the activity observes to fill its grid.
 */
package com.jm.ef.store_lib.ui.activity.common.order.pay;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.bean.PaySuccessBean;
import com.jm.ef.store_lib.http.AbsObserver;

public class PaySuccessViewModel extends BaseViewModel {

    private PaySuccessModel mPaySuccessModel = new PaySuccessModel();
    private MutableLiveData<PaySuccessBean> mData = new MutableLiveData<>();

    public PaySuccessViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<PaySuccessBean> getData() {
        return mData;
    }

    public void PaySuccess(String id) {
        mPaySuccessModel.PaySuccess(id, new AbsObserver<PaySuccessBean>() {
            @Override
            protected void onSuccessBean(PaySuccessBean bean) {
                // postValue may be called off the main thread, and observers receive the bean on
                // the main thread.
                mData.postValue(bean);
            }

            // Errors post nothing, so the grid keeps whatever it last showed.
            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }
}
