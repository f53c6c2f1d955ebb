/*
 * Loads the address list through AddressManageModel and publishes only non-empty results on a
 * LiveData that the activity observes. An empty list becomes the EMPTY page state instead, so
 * observers never receive an empty list.
 */
package com.jm.ef.store_lib.ui.activity.common.address.list;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.MyAddressBean;
import com.jm.ef.store_lib.http.AbsObserver;

public class AddressManageViewModel extends BaseViewModel {
    private MutableLiveData<MyAddressBean> mData = new MutableLiveData<>();
    private AddressManageModel mModel = new AddressManageModel();

    public AddressManageViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<MyAddressBean> getData() {
        return mData;
    }

    public void AddressList() {
        mModel.AddressList(new AbsObserver<MyAddressBean>(this, UIState.NONE) {
            @Override
            protected void onSuccessBean(MyAddressBean addressBean) {
                if (addressBean.getAddresslist().size() > 0) {
                    // postValue lets the result be set from whichever thread runs this callback;
                    // observers receive it on the main thread.
                    mData.postValue(addressBean);
                } else {
                    // Reporting EMPTY here, not posting the bean, is what sends the activity to
                    // its empty view.
                    pageChange(UIState.EMPTY, "空的");
                }
            }

            @Override
            protected void onErrorRequest(Throwable e) {

            }
        });
    }
}
