/*
 * Submits the logistics details through the model, using an observer created in the PROGRESS
 * state.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.logistics;

import android.app.Application;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.http.AbsObserver;

public class LogisticsViewModel extends BaseViewModel {
    private LogisticsModel mModel;

    public LogisticsViewModel(@NonNull Application application) {
        super(application);
        mModel = new LogisticsModel();
    }

    public void submitLogistics(String waybill, String logistics, String id) {
        mModel.submitLogistics(waybill, logistics,id, new AbsObserver<String>(this, UIState.PROGRESS) {
            @Override
            protected void onSuccessBean(String data) {

            }

            @Override
            protected boolean onBaseBean(@NonNull BaseBean bean) {
                pageChange(UIState.TOAST, bean.getMsg());
                pageChange(UIState.FINISH, "关闭页面");
                return super.onBaseBean(bean);
            }

            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }
}
