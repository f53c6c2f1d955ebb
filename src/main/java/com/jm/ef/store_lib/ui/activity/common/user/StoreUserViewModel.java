/*
 * Loads data for the store's "my" page. It posts local user data from MainUtil when logged in,
 * then requests the user center through StoreUserModel and splits the response into store data and
 * a recommendation list.
 */
package com.jm.ef.store_lib.ui.activity.common.user;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.StoreMineEntity;
import com.jm.ef.store_lib.bean.UserData;
import com.jm.ef.store_lib.http.AbsObserver;
import com.jm.ef.store_lib.util.MainUtil;

import java.util.List;

public class StoreUserViewModel extends BaseViewModel {
    StoreUserModel mStoreUserModel;
    private MutableLiveData<StoreMineEntity> mData;
    private MutableLiveData<UserData> mUserData;
    private MutableLiveData<List<StoreMineEntity.UsercenterBean.CommoditylistBean>> mRecommendData;

    /**
     * True until the first response, success or error, arrives; it selects the progress UI for the
     * first request and none afterwards.
     */
    private boolean isFirst = true;

    public StoreUserViewModel(@NonNull Application application) {
        super(application);
        mStoreUserModel = new StoreUserModel();
        mData = new MutableLiveData<>();
        mUserData = new MutableLiveData<>();
        mRecommendData = new MutableLiveData<>();
    }

    public MutableLiveData<StoreMineEntity> getData() {
        return mData;
    }

    public MutableLiveData<UserData> getUserData() {
        return mUserData;
    }

    public MutableLiveData<List<StoreMineEntity.UsercenterBean.CommoditylistBean>> getRecommendData() {
        return mRecommendData;
    }

    public void UserCenter() {
        // User data is posted only when logged in; otherwise mUserData keeps any value it already
        // had.
        if (MainUtil.isLogin()) {
            mUserData.postValue(MainUtil.getUserModel());
        }
        mStoreUserModel.UserCenter(new AbsObserver<StoreMineEntity>(this, isFirst ? UIState.PROGRESS : UIState.NONE) {
            @Override
            protected void onSuccessBean(StoreMineEntity storeMineEntity) {
                isFirst = false;
                mData.postValue(storeMineEntity);
                // Recommendations are posted only while no value is set, so later reloads keep the
                // first list; a postValue that has not yet been applied still reads as null here.
                if (mRecommendData.getValue() == null) {
                    mRecommendData.postValue(storeMineEntity.getUsercenter().getCommoditylist());
                }
            }

            @Override
            protected void onErrorRequest(Throwable throwable) {
                // Clearing isFirst on error as well means a later reload runs without the progress
                // UI.
                isFirst = false;
            }
        });
    }
}
