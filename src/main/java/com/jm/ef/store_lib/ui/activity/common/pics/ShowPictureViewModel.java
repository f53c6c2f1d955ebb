/*
 * Holds no state or logic of its own, and its constructor only passes the Application to
 * BaseViewModel.
 */
package com.jm.ef.store_lib.ui.activity.common.pics;

import android.app.Application;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;

public class ShowPictureViewModel extends BaseViewModel {


    public ShowPictureViewModel(@NonNull Application application) {
        super(application);
    }
}
