/*
 * Forwards the user-center request and the caller's observer to the shared HttpHelper instance,
 * keeping no state.
 */
package com.jm.ef.store_lib.ui.activity.common.user;

import com.jm.ef.store_lib.base.BaseModel;
import com.jm.ef.store_lib.bean.StoreMineEntity;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.http.HttpHelper;

public class StoreUserModel extends BaseModel {

    public void UserCenter(AbsObserver<StoreMineEntity> absObserver){
        HttpHelper.getInstance().storeUser(absObserver);
    }
}
