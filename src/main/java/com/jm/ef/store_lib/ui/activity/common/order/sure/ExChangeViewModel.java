/*
 * Checks and sends a gift exchange. It keeps the id of the chosen delivery address and, when the
 * pay action arrives, rejects a missing goods id or address with a toast before calling the model.
 * A successful request shows a toast and closes the page; request errors get no handling here.
 */
package com.jm.ef.store_lib.ui.activity.common.order.sure;

import android.app.Application;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.MyAddressBean;
import com.jm.ef.store_lib.http.AbsObserver;

public class ExChangeViewModel extends BaseViewModel {

    private final ExChangeModel mExChangeModel = new ExChangeModel();
    /**
     * A value of 0 means no address has been chosen yet; only setAddresslistBean changes it.
     */
    private int aid = 0;

    public ExChangeViewModel(@NonNull Application application) {
        super(application);
    }


    public void setAddresslistBean(MyAddressBean.AddresslistBean addresslistBean) {
        aid = addresslistBean.getId();
    }
    public void setGiftExchange(String id) {
        if (TextUtils.isEmpty(id)) {
            pageChange(UIState.TOAST, "商品Id不存在");
            return;
        }

        if (aid == 0) {
            pageChange(UIState.TOAST, "请选择收货地址");
            return;
        }
        // Passes UIState.NONE where the review submission passes PROGRESS.
        mExChangeModel.setGiftExchange(id,aid, new AbsObserver<String>(this, UIState.NONE) {
            @Override
            protected void onSuccessBean(String s) {
                pageChange(UIState.TOAST,"兑换成功");
                pageChange(UIState.FINISH,"");
            }

            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }
}
