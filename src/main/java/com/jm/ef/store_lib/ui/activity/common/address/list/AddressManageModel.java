/*
 * Passes the shipping-address list request to the shared HttpHelper singleton, which reports to
 * the given observer.
 */
package com.jm.ef.store_lib.ui.activity.common.address.list;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.MyAddressBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

public class AddressManageModel extends BaseModel {

    /**
     * 收货地址
     */
    public void AddressList(AbsObserver<MyAddressBean> observer) {
        HttpHelper.getInstance().AddressList(observer);
    }
}
