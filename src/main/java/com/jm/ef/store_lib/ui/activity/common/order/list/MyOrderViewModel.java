/*
 * The ViewModel for the order list screen only passes the Application to BaseViewModel and holds
 * no data.
 */
package com.jm.ef.store_lib.ui.activity.common.order.list;

import android.app.Application;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;

public class MyOrderViewModel extends BaseViewModel {

    public MyOrderViewModel(@NonNull Application application) {
        super(application);

    }
}
