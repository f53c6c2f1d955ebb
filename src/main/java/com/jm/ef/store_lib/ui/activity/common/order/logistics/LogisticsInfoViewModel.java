/*
 * Holds the logistics result for the screen. OrderTrajectory asks the model for the order's track
 * and posts each successful bean into mData, which the activity observes.
 */
package com.jm.ef.store_lib.ui.activity.common.order.logistics;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.LogisticsInfoBean;
import com.jm.ef.store_lib.http.AbsObserver;

public class LogisticsInfoViewModel extends BaseViewModel {

    private LogisticsInfoModel mModel = new LogisticsInfoModel();
    private MutableLiveData<LogisticsInfoBean> mData = new MutableLiveData<>();

    public LogisticsInfoViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<LogisticsInfoBean> getData() {
        return mData;
    }

    public void OrderTrajectory(String id, String type) {
        mModel.OrderTrajectory(id, type, new AbsObserver<LogisticsInfoBean>(this, UIState.NONE) {
            @Override
            protected void onSuccessBean(LogisticsInfoBean bean) {
                // postValue may be called from any thread, and LiveData delivers the value to
                // observers on the main thread.
                mData.postValue(bean);
            }

            // A failure posts nothing, so mData keeps its previous value, or stays without one.
            @Override
            protected void onErrorRequest(Throwable e) {
            }
        });
    }
}
