/*
 * Gives data-bound fragments one lifecycle: inflate the binding in onCreateView, then in
 * onViewCreated register with EventBus, apply the status bar and call initData and initListener.
 * onLazyLoadOnce fires once the fragment is resumed, visible to the user and not hidden, whichever
 * of onResume or setUserVisibleHint completes that state. onDestroyView unregisters EventBus and
 * disposes the collected subscriptions.
 */
package com.smart.sxb.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the data-bound fragments: binds getRootLayoutResID, optionally registers EventBus, sets
 * the status bar (initImmersionBar, again whenever the fragment is shown), then runs initData and
 * initListener. onLazyLoadOnce runs the first time the fragment is visible to the user.
 */
public abstract class XYDBaseFragment<SV extends ViewDataBinding> extends Fragment {
    protected String TAG;
    protected Context mContext;
    protected Activity mActivity;
    protected Fragment me;
    protected SV bindingView;
    protected CompositeDisposable compositeDisposable;
    /**
     * Never reset, so onLazyLoadOnce runs once per fragment instance, even if its view is
     * destroyed and recreated.
     */
    private boolean lazyLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        TAG = getClass().getSimpleName();
        mContext = context;
        mActivity = getActivity();
        me = this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned root to the
        // container itself.
        bindingView = DataBindingUtil.inflate(inflater, getRootLayoutResID(), container, false);
        return bindingView.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check stops a second register of the same instance, which EventBus
        // rejects with an exception.
        if (isUseEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initImmersionBar();
        initData();
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may change the hint before the fragment is resumed; in that case onResume
        // performs the check instead.
        if (isResumed()) {
            lazyLoad();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment refreshes only the status bar; it does not call lazyLoad,
        // which waits for the next onResume or hint change.
        if (!hidden) {
            initImmersionBar();
        }
    }

    private void lazyLoad() {
        // Example: in a ViewPager the neighbouring page is resumed with hint false, so nothing
        // loads; once it is swiped to, setUserVisibleHint(true) arrives while it is resumed and
        // the load runs.
        if (!lazyLoaded && getUserVisibleHint() && !isHidden()) {
            lazyLoaded = true;
            onLazyLoadOnce();
        }
    }

    /**
     * 第一次对用户可见时调用
     */
    protected void onLazyLoadOnce() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        dispose();
    }

    public void dispose() {
        if (compositeDisposable != null) {
            // Nulling the field makes a later addDisposable, after the view is recreated, build a
            // new container; adding to an already disposed one would dispose the new subscription
            // at once.
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    public abstract void initImmersionBar();

    protected abstract int getRootLayoutResID();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 是否使用EventBus
     *
     * @return true 使用
     */
    protected abstract boolean isUseEventBus();

    protected abstract void initListener();

    /** Opens the system details screen of this app, where a denied permission can be granted. */
    protected void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", context.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
