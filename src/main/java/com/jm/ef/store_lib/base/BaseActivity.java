/*
 * A base activity that sets a data-bound layout as the content view and gets its view model from
 * ViewModelProviders, using the first type argument of the concrete subclass. onCreate runs the
 * subclass hooks in a fixed order. It then observes the view model's refresh state and turns each
 * UIState into a UI action: a progress dialog, a SmartRefreshLayout refresh or load, ending all
 * loading, finishing, starting another activity or a toast. EventBus registration is chosen by
 * useEventBus and undone in onDestroy.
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
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.gyf.immersionbar.ImmersionBar;
import com.jm.ef.store_lib.event.EventMsg;
import com.jm.ef.store_lib.util.ProgressUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity<VM extends BaseViewModel, VB extends ViewDataBinding>
        extends AppCompatActivity {
    public VM mViewModel;
    public VB viewBinding;
    /**
     * This is null until setSwipeRefreshLayout is called, and until then refresh, load and
     * compelet do nothing for it.
     */
    private SmartRefreshLayout mSwipeRefreshLayout;
    /**
     * This is created on the first PROGRESS state, so compelet only dismisses a dialog after one
     * has been shown.
     */
    private ProgressUtils mProgressUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy reads useEventBus again, so it must return the same value both times for
        // register and unregister to pair up.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // If any step throws, the exception is printed, the steps after it are skipped and the
        // activity is finished.
        try {
            ImmersionBar.with(this).statusBarDarkFont(isDarkStatus()).init();
            // The binding must exist before onCreated, and the view model before
            // bindPageRefreshLoad, which dereferences mViewModel.
            viewBinding = DataBindingUtil.setContentView(this, getLayout());
            // With this set, LiveData used in layout expressions updates the views while the
            // activity is active.
            viewBinding.setLifecycleOwner(this);
            createViewModel();
            onCreated(savedInstanceState);
            bindPageRefreshLoad();
            registerData();
            registerListener();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    protected abstract boolean isDarkStatus();

    protected abstract int getLayout();

    protected abstract void onCreated(@Nullable Bundle savedInstanceState);

    protected abstract void registerData();

    protected abstract void registerListener();

    protected abstract boolean useEventBus();


    public void createViewModel() {
        if (mViewModel == null) {
            // The class is read from the declared superclass. For example, HomeActivity extends
            // BaseActivity<HomeViewModel, ActivityHomeBinding> gives HomeViewModel as argument 0.
            Type type = getClass().getGenericSuperclass();
            Class modelClass;
            if (type instanceof ParameterizedType) {
                modelClass = (Class<VM>) ((ParameterizedType) type).getActualTypeArguments()[0];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // The instance is scoped to this activity, so a recreated activity gets the same view
            // model back.
            mViewModel = (VM) ViewModelProviders.of(this).get(modelClass);
        }
    }

    /**
     * 绑定页面刷新和加载
     */
    private void bindPageRefreshLoad() {
        // The observer is tied to this activity's lifecycle, so states are delivered only while it
        // is started.
        mViewModel.getRefreshState().observe(this, progressStateBean -> {
            runOnUiThread(() -> {
                // The type of mObject depends on the state: a String for PROGRESS and TOAST, and a
                // PagePresentEntity for PRESENT. Other states ignore it, and a mismatched payload
                // throws ClassCastException.
                switch (progressStateBean.mState) {
                    //正常加载状态，显示盖在UI上的加载中状态页
                    case PROGRESS:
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
                        compelet();
                        break;
                    case ERROR:
                        error();
                        break;
                    case EMPTY:
                        empty();
                        break;
                    case FINISH:
                        getContext().finish();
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
     * 点击该view时销毁当前Activity
     */
    public void clickFinish(View view) {
        if (view == null) {
            return;
        }
        // This replaces any click listener the view already had.
        view.setOnClickListener(v -> finish());
    }

    public void setSwipeRefreshLayout(SmartRefreshLayout mSwipeRefreshLayout) {
        this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    /**
     * 耗时加载页面，加载中菊花页面
     */
    protected void progress(String msg) {
        if (mProgressUtils == null) {
            mProgressUtils = new ProgressUtils(this);
        }
        // TextUtils.isEmpty is true for both null and "", and either one shows the dialog's
        // default text.
        if (!TextUtils.isEmpty(msg)) {
            mProgressUtils.showProgressDialog(msg);
        } else {
            mProgressUtils.showProgressDialog();
        }
    }

    /**
     * 下拉需要刷新
     */
    protected void refresh() {
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.autoRefresh();
        }
    }

    /**
     * 上拉需要加载更多
     */
    protected void load() {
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
    protected void compelet() {
        // Each step is skipped when its object is null, so this can be called whether or not
        // anything was started.
        if (mProgressUtils != null) {
            mProgressUtils.dismissProgressDialog();
        }
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.finishRefresh();
            mSwipeRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 空数据了，一般指上拉加载没有更多后
     */
    protected void empty() {
        // By default an empty result only ends loading, the same as COMPLETE. A subclass overrides
        // this to show an empty view.
        compelet();
    }

    /**
     * 加载出错，结束加载状态
     */
    protected void error() {
        compelet();
    }

    /**
     * 页面跳转/ 销毁当前页面
     */
    protected void presentPage(PagePresentEntity presentEntity) {
        // An entity that is null or has no target class is ignored without any message.
        if (presentEntity == null) {
            return;
        }
        if (presentEntity.ClassName == null) {
            return;
        }
        Intent intent = new Intent(this, presentEntity.ClassName);

        HashMap<String, String> params = presentEntity.Params;
        if (params != null && params.size() > 0) {
            // Each entry becomes a String extra. For example, {"id":"42"} lets the target read
            // getStringExtra("id") as "42".
            for (String key : params.keySet()) {
                intent.putExtra(key, params.get(key));
            }
        }
        List<Integer> flags = presentEntity.flags;
        if (flags != null && flags.size() > 0) {
            for (Integer flag : flags) {
                // addFlags ORs each value into the intent's existing flags.
                intent.addFlags(flag);
            }
        }

        startActivity(intent);
        // When finishSelf is true, the new page replaces this one in the back stack.
        if (presentEntity.finishSelf) {
            finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public <T> void senEvent(int code, T t) {
        EventBus.getDefault().post(new EventMsg<T>(code, t));
    }

    public void addDisposable(Disposable disposable) {
        // A disposable added before createViewModel has run is dropped, not stored.
        if (mViewModel != null) {
            mViewModel.addDisposable(disposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The binding is released when the activity is destroyed, so the views can no longer be
        // reached through viewBinding.
        if (viewBinding != null) {
            viewBinding.unbind();
            viewBinding = null;
        }

        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }

    //显示应用的详情页面
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and above open the system app details screen for this package. Older releases use
        // the settings app's InstalledAppDetails activity with the package name as an extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            //9 以后，直接跳转系统设置页
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }


    public Activity getContext() {
        return BaseActivity.this;
    }
}
