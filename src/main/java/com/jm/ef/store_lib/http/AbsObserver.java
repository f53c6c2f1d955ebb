/*
 * Adapts RxJava's Observer to responses wrapped in BaseBean and drives an optional BaseViewModel's
 * page state around each request. onSubscribe registers the disposable with the view model and
 * shows the caller's state, or stops at once when the network watcher reports no connection.
 * onNext unwraps a code-200 response and passes its data to onSuccessBean. Any other code goes to
 * onCodeOther, which toasts the server message and treats code 300 as a lost login. Errors set the
 * view model's ERROR and TOAST states before onErrorRequest runs, and a normal finish sets
 * COMPLETE. With no view model, only the subclass callbacks run.
 */
package com.jm.ef.store_lib.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jm.ef.store_lib.base.BaseViewModel;
import com.jm.ef.store_lib.base.UIState;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.event.EventConst;
import com.jm.ef.store_lib.event.EventMessage;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * @ClassName: AbsObserver
 */
public abstract class AbsObserver<T> implements Observer<BaseBean<T>> {
    private BaseViewModel mBaseViewModel;
    private UIState state;
    private String msg;

    /**
     * state and msg go to pageChange when the request is subscribed. Every pageChange call checks
     * for a null view model, so passing null turns all page updates off.
     */
    public AbsObserver(@Nullable BaseViewModel baseViewModel, UIState state) {
        this.mBaseViewModel = baseViewModel;
        this.state = state;
    }

    /**
     * Leaves the view model, state and msg null, so only onSuccessBean, onTargetNull and
     * onErrorRequest run, and the offline check in onSubscribe is skipped.
     */
    public AbsObserver() {
    }

    public AbsObserver(@Nullable BaseViewModel baseViewModel, UIState state, String msg) {
        this.mBaseViewModel = baseViewModel;
        this.state = state;
        this.msg = msg;
    }

    /**
     * Returns true only for code 200. Any other code goes to onCodeOther, which returns false, and
     * onNext then drops the response.
     */
    protected boolean onBaseBean(@NonNull BaseBean baseBean) {
        if (baseBean.getCode() == 200) {
            return true;
        }
        return onCodeOther(baseBean);
    }

    protected boolean onCodeOther(BaseBean baseBean) {
        if (baseBean != null) {
            // Code 300 posts the login-out event and finishes the page, and it still falls
            // through to the toast below.
            if(baseBean.getCode()==300){
                EventBus.getDefault().post(new EventMessage<>(EventConst.event_code_login_out));
                if (mBaseViewModel != null) {
                    mBaseViewModel.pageChange(UIState.FINISH, "");
                }
            }
            if (mBaseViewModel != null) {
                mBaseViewModel.pageChange(UIState.TOAST, baseBean.getMsg());
            }
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mBaseViewModel == null) {
            return;
        }
        mBaseViewModel.addDisposable(d);
        mBaseViewModel.pageChange(state, msg);
        // Runs after pageChange(state, msg), so the loading state is shown first and then replaced
        // by ERROR. Disposing stops the pending request, so onErrorRequest is called here directly
        // with a network-error Throwable.
        if (!NetWorkConnectionWatcher.netWorkAvailable && !d.isDisposed()) {
            onErrorRequest(new Throwable("网络异常"));
            mBaseViewModel.pageChange(UIState.ERROR, "");
            d.dispose();
        }
    }

    @Override
    public void onNext(BaseBean<T> baseBean) {
        if (onBaseBean(baseBean)) {
            T t = baseBean.getData();
            // A 200 response with null data goes to onTargetNull instead, and its boolean return
            // is ignored here.
            if (t != null) {
                onSuccessBean(t);
            } else {
                onTargetNull();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Without a view model, only the subclass error callback runs.
        if (mBaseViewModel == null) {
            onErrorRequest(e);
            return;
        }
        // ERROR is set before the toast that shows the throwable's message, and the subclass
        // callback runs last.
        mBaseViewModel.pageChange(UIState.ERROR, "");
        mBaseViewModel.pageChange(UIState.TOAST, e.getMessage());
        onErrorRequest(e);
    }

    @Override
    public void onComplete() {
        if (mBaseViewModel == null) {
            return;
        }
        mBaseViewModel.pageChange(UIState.COMPLETE, "");
    }

    /**
     * Default hook for a successful response that carries no data; it does nothing unless a
     * subclass overrides it.
     */
    protected boolean onTargetNull() {
        return false;
    }

    protected abstract void onErrorRequest(Throwable e);

    protected abstract void onSuccessBean(T t);
}
