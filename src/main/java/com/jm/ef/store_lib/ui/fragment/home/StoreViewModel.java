/*
 * Holds the store home tab's data as two LiveData values, the home section list and the cart item
 * count, each filled by a request through StoreModel. Values are set with postValue, so results
 * can arrive on any thread and are delivered to observers on the main thread.
 */
package com.jm.ef.store_lib.ui.fragment.home;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.StoreHomeData;
import com.jm.ef.store_lib.bean.StoreHomeEntity;
import com.jm.ef.store_lib.http.AbsObserver;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName:StoreViewModel
 */
public class StoreViewModel extends BaseViewModel {

    private StoreModel mStoreModel;

    private MutableLiveData<List<StoreHomeData>> mData;
    private MutableLiveData<Integer> mCartCount;

    public StoreViewModel(@NonNull Application application) {
        super(application);

        mStoreModel = new StoreModel();

        mData = new MutableLiveData<>();
        mCartCount = new MutableLiveData<>();
    }

    public MutableLiveData<List<StoreHomeData>> getData() {
        return mData;
    }


    public MutableLiveData<Integer> getCartCount() {
        return mCartCount;
    }

    public void getHomeData(UIState uiState, String msg) {
        // A new list is made on each call, so each post replaces the shown sections rather than
        // adding to the previous ones.
        List<StoreHomeData> data = new ArrayList<>();
        mStoreModel.getHomeData(new AbsObserver<StoreHomeEntity>(this, uiState, msg) {
            @Override
            protected void onSuccessBean(StoreHomeEntity entity) {
                // Sections go in a fixed order: banner, menu, new, then recommended, each with an
                // empty title and the matching list from the home view.
                data.add(new StoreHomeData(StoreHomeData.BANNER, "", entity.getHomeview().getBannerlist()));
                data.add(new StoreHomeData(StoreHomeData.MENU, "", entity.getHomeview().getCategorylist()));
                data.add(new StoreHomeData(StoreHomeData.NEW, "", entity.getHomeview().getCommoditylist()));
                data.add(new StoreHomeData(StoreHomeData.RECOMMEND, "", entity.getHomeview().getCommoditylistrecommend()));
                mData.postValue(data);
            }

            @Override
            protected void onErrorRequest(Throwable e) {
            }
        });
    }

    public void ShoppCarNumber() {

        // With no stored token, no request is made and 0 is posted, which hides the badge in
        // StoreFragment.
        if (TextUtils.isEmpty(Hawk.get("Hawk_Token"))){
            mCartCount.postValue(0);
            return;
        }

        mStoreModel.ShoppCarNumber(new AbsObserver<Integer>(this, UIState.NONE) {
            @Override
            protected void onSuccessBean(Integer count) {
                mCartCount.postValue(count);
            }

            @Override
            protected void onErrorRequest(Throwable e) {
            }
        });
    }
}
