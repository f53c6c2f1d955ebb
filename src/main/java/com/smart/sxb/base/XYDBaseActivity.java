/*
 * Gives data-bound activities one setup order: record the screen with FinishActivityManager,
 * inflate and bind the layout, register with EventBus when asked, then call initData and
 * initListener. The EventBus registration and the subscriptions collected by addDisposable are
 * released in onDestroy. getViewHelper wraps the bound root view on first use, and initToolBar
 * wires the title bar when a subclass calls it.
 */
package com.smart.sxb.base;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.util.FinishActivityManager;
import com.smart.sxb.util.ViewHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the data-bound screens: binds getLayoutId, optionally registers EventBus, then runs
 * initData and initListener; subscriptions added with addDisposable end with the screen.
 */
public abstract class XYDBaseActivity<SV extends ViewDataBinding> extends AppCompatActivity {
    protected String TAG;
    protected Activity me;
    /**
     * Stays null unless a subclass calls initToolBar, and stays null even then if the layout has
     * no R.id.toolbar.
     */
    protected Toolbar toolbar;
    protected SV bindingView;
    protected CompositeDisposable compositeDisposable;
    private ViewHelper mViewHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = getClass().getSimpleName();
        me = this;
        FinishActivityManager.getManager().addActivity(this);
        // bindingView is assigned before initData runs, so subclasses can use it there.
        bindingView = DataBindingUtil.setContentView(this, getLayoutId());
        // Registration comes before initData, so subscriber methods are already live while the
        // subclass sets up.
        if (isUseEventBus()) {
            EventBus.getDefault().register(this);
        }
        initData();
        initListener();
    }

    /**
     * The layout's title bar: shows the title, and its back button finishes the screen.
     */
    protected void initToolBar(String title) {
        toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        ImageView ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(v -> finish());
        }
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        }
    }

    /**
     * The loading / empty / error states, shown in the place of the bound layout's root.
     */
    public ViewHelper getViewHelper() {
        if (mViewHelper == null) {
            // android.R.id.content holds the layout inflated by setContentView as its first child,
            // so call this only after onCreate has set the content view.
            mViewHelper = new ViewHelper(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        }
        return mViewHelper;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on isUseEventBus giving the same answer as in onCreate, so that register and
        // unregister pair up.
        if (isUseEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        dispose();
    }

    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Inflated by DataBindingUtil.setContentView; its generated binding class must be SV.
     */
    protected abstract int getLayoutId();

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
}
