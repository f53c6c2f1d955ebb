/*
 * A base fragment that does the same setup as the activity, but in onCreateView. It inflates the
 * binding without attaching it to the container, gets the view model through ViewModelProviders
 * and runs the subclass hooks in order. It observes the view model's refresh state and maps each
 * UIState to a dialog, refresh, navigation or toast. It also turns setUserVisibleHint changes into
 * onVisible and onInVisible, and onVisible calls loadData. EventBus registration follows the view,
 * from onCreateView to onDestroyView.
 */
package com.jm.ef.store_lib.base;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jm.ef.store_lib.event.EventMsg;
import com.jm.ef.store_lib.util.ProgressUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<VM extends BaseViewModel, VB extends ViewDataBinding>
        extends Fragment {
    /**
     * This tracks the last user-visible hint and is set in setUserVisibleHint.
     */
    public boolean isVisble;
    public boolean isPrepared = false;
    public VM mViewModel;
    public VB binding;
    private SmartRefreshLayout mSwipeRefreshLayout;
    private ProgressUtils mProgressUtils;
    private boolean mRefreshStateBound = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment manager adds the returned root to the
            // container itself.
            binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
            // The fragment is the lifecycle owner for layout LiveData, so binding updates stop
            // once the fragment stops.
            binding.setLifecycleOwner(this);

            createViewModel();
            onCreated(savedInstanceState);
            bindPageRefreshLoad();
            registerData();
            registerListener();
        } catch (Exception e) {
            // A failure here is printed and rethrown, so no half-initialized view is returned.
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // Registration runs on every onCreateView and is matched by the unregister in
        // onDestroyView, so the fragment is registered once per view.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    protected abstract int getLayout();

    protected abstract void loadData();

    protected abstract void registerData();

    protected abstract void registerListener();

    protected abstract void onCreated(@Nullable Bundle savedInstanceState);

    protected abstract boolean useEventBus();


    protected void onInVisible() {
    }

    public void createViewModel() {
        if (mViewModel == null) {
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                // Argument 0 is the view model type, as in MyFragment extends
                // BaseFragment<MyViewModel, FragmentMyBinding>.
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // The view model is scoped to this fragment, not to the host activity, so it is not
            // shared with the activity or with sibling fragments. The null check keeps the same
            // instance when the view is created again.
            mViewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        }
    }

    public void setSwipeRefreshLayout(SmartRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    public Context getAppContext() {
        // getActivity() is null when the fragment is not attached, and then this throws
        // NullPointerException.
        return getActivity().getApplicationContext();
    }

    @Override
    public Activity getContext() {
        return getActivity();
    }

    public <T> void senEvent(int code, T t) {
        EventBus.getDefault().post(new EventMsg<T>(code, t));
    }

    private void bindPageRefreshLoad() {
        // The fragment itself is the owner, so the observer stays registered until the fragment,
        // not just its view, is destroyed.
        if (mRefreshStateBound) {
            return;
        }
        mRefreshStateBound = true;
        mViewModel.getRefreshState().observe(BaseFragment.this, progressStateBean -> {
            // This needs an attached activity, and callbacks only arrive while the fragment is
            // started.
            getActivity().runOnUiThread(() -> {
                switch (progressStateBean.mState) {
                    //正常加载状态，显示盖在UI上的加载中状态页
                    case PROGRESS:
                        // The payload must be a String or null. Null or empty text shows the
                        // default dialog.
                        progress((String) progressStateBean.mObject);
                        break;
                    //下拉刷新,上拉加载，刷新小菊花
                    case REFRESH:
                        refresh();
                        break;
                    case LOAD:
                        load();
                        break;
                    case COMPLETE:
                        complete();
                        break;
                    case ERROR:
                        error();
                        break;
                    case EMPTY:
                        empty();
                        break;
                    case FINISH:
                        // FINISH closes the whole host activity, not just this fragment.
                        getActivity().finish();
                        break;
                    case PRESENT:
                        presentPage((PagePresentEntity) progressStateBean.mObject);
                        break;
                    case TOAST:
                        showToast((String) progressStateBean.mObject);
                        break;
                }
            });
        });
    }

    /**
     * 耗时加载页面，加载中菊花页面
     */
    public void progress(String msg) {
        if (mProgressUtils == null) {
            // The dialog is created with the host activity, on the first PROGRESS state only.
            mProgressUtils = new ProgressUtils(getActivity());
        }
        if (!TextUtils.isEmpty(msg)) {
            mProgressUtils.showProgressDialog(msg);
        } else {
            mProgressUtils.showProgressDialog();
        }
    }

    /**
     * 下拉需要刷新
     */
    public void refresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.autoRefresh();
        }
    }

    /**
     * 上拉需要加载更多
     */
    public void load() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.autoLoadMore();
        }
    }

    /**
     * 一次耗时加载，下拉刷新，上拉加载更多的 完成，
     * 1.停止菊花
     * 2.停止刷新
     * 3.停止加载发多
     */
    public void complete() {
        // Both the dialog and the refresh layout are optional. Each is skipped when it is null.
        if (mProgressUtils != null) {
            mProgressUtils.dismissProgressDialog();
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
            mSwipeRefreshLayout.finishLoadMore();
        }
    }


    /**
     * Unlike the activity, ERROR and EMPTY do not end loading here. A subclass must call complete
     * to dismiss the dialog or stop refreshing.
     */
    protected void error() {

    }

    protected void empty() {
    }

    /**
     * 页面跳转/ 销毁当前页面
     */
    protected void presentPage(PagePresentEntity presentEntity) {
        if (presentEntity == null) {
            return;
        }
        if (presentEntity.ClassName == null) {
            return;
        }
        // The intent starts from the host activity, and the params and flags are copied onto it in
        // the same way as in BaseActivity.
        Intent intent = new Intent(getContext(), presentEntity.ClassName);

        HashMap<String, String> params = presentEntity.Params;
        if (params != null && params.size() > 0) {
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }
        }
        List<Integer> flags = presentEntity.flags;
        if (flags != null && flags.size() > 0) {
            for (Integer flag : flags) {
                intent.addFlags(flag);
            }
        }
        startActivity(intent);
        if (presentEntity.finishSelf) {
            // finishSelf finishes the host activity, which also removes this fragment.
            getContext().finish();
        }
    }

    public void showToast(String msg) {
        // The toast uses the application context, so it still shows after the activity is gone, as
        // long as getActivity() is not null when this is called.
        Toast.makeText(getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The framework can call setUserVisibleHint before onCreateView, so loadData must not
        // assume that binding or mViewModel are set yet.
        if (this.getUserVisibleHint()) {
            isVisble = true;
            onVisible();
        } else {
            isVisble = false;
            onInVisible();
        }
    }

    protected void onVisible() {
        // loadData runs each time the fragment becomes visible to the user, not only the first
        // time.
        loadData();
    }

    public void addDisposable(Disposable disposable) {
        if (mViewModel != null) {
            mViewModel.addDisposable(disposable);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view. The fragment instance can outlive it, and a later
        // onCreateView inflates a new one.
        binding.unbind();

        binding = null;
        //只有注册了，才需要进行注销
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    //显示应用的详情页面
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The API level decides between the system details screen and the settings app's
        // InstalledAppDetails activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            //9 以后，直接跳转系统设置页
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getContext().getPackageName());
        }
        startActivity(localIntent);
    }
}
