/*
 * A per-screen view model that holds page state and Rx subscriptions. pageChange publishes a
 * ProgressStateBean to refreshState, which BaseActivity and BaseFragment observe and turn into UI
 * actions. Subscriptions passed to addDisposable are disposed together in onCleared.
 */
package com.jm.ef.store_lib.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.jm.ef.store_lib.bean.ProgressStateBean;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseViewModel extends AndroidViewModel {
    /**
     * The field is package-private, so other classes in this package can reach it directly.
     */
    CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private MutableLiveData<ProgressStateBean> refreshState = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    public MutableLiveData<ProgressStateBean> getRefreshState() {
        return refreshState;
    }

    /**
     * 改变页面状态
     */
    public void pageChange(UIState state, Object t) {
        // LiveData.setValue must be called on the main thread. An inactive observer gets only the
        // latest state, so quick successive calls can skip earlier ones.
        refreshState.setValue(new ProgressStateBean(state, t));
    }

    /**
     * 添加订阅，ViewModel清除时统一释放
     */
    public void addDisposable(Disposable disposable) {
        // Null or already disposed subscriptions are not tracked.
        if (disposable == null) {
            return;
        }
        if (disposable.isDisposed()) {
            return;
        }

        if (mCompositeDisposable == null) {
            return;
        }
        // After onCleared the composite is disposed, so later subscriptions are disposed at once
        // instead of being added.
        if (mCompositeDisposable.isDisposed()) {
            disposable.dispose();
            return;
        }

        mCompositeDisposable.add(disposable);

    }

}
