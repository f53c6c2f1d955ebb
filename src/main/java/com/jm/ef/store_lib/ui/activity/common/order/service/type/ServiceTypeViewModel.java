/*
 * Holds no state or requests for the type chooser; it only passes the application to
 * BaseViewModel.
 */
package com.jm.ef.store_lib.ui.activity.common.order.service.type;

import android.app.Application;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;

public class ServiceTypeViewModel extends BaseViewModel {
    public ServiceTypeViewModel( @NonNull Application application) {
        super(application);
    }
}
