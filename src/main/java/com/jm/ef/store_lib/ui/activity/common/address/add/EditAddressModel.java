/*
 * Forwards area lookups and address deletion to the shared HttpHelper instance and leaves result
 * handling to the supplied observer.
 */
package com.jm.ef.store_lib.ui.activity.common.address.add;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.AreaAddressBean;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

public class EditAddressModel extends BaseModel {

    public void UC04List(int id, AbsObserver<AreaAddressBean> observer) {
        HttpHelper.getInstance().UC04List(id, observer);
    }

    public void DeleteAddress(int id, AbsObserver<String> observer) {
        HttpHelper.getInstance().DeleteAddress(id, observer);
    }

}
