/*
 * Base screen that other activities extend to get shared setup, toolbar handling and request
 * helpers. onCreate fills the context fields and calls init, which registers the screen with
 * FinishActivityManager and creates the HTTP client and progress helper, so both are ready once a
 * subclass's super.onCreate returns. The get, post, postJson and uploadFile helpers check the
 * network, optionally show a progress dialog, send through OkHttpUtils and route every callback
 * into handlerRespSuccess or handlerRespFailed, keyed by the caller's reqcode. Subclasses override
 * those two hooks and isRegisteredEventBus. EventBus registration in init is paired with
 * unregistering in onDestroy, which also disposes the RxJava subscriptions collected through
 * addDisposable.
 */
package com.smart.sxb.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.http.HttpCallback;
import com.smart.sxb.http.OkHttpUtils;
import com.smart.sxb.util.FinishActivityManager;
import com.smart.sxb.util.NetUtils;
import com.smart.sxb.util.OnViewHelperListener;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.ViewHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnViewHelperListener so the ViewHelper built in getViewHelper can call back into
 * onLoading.
 */
public class BaseActivity extends AppCompatActivity implements OnViewHelperListener {


    public Toolbar mToolbar;
    public App application;
    public OkHttpUtils okHttpUtils;
    public ProgressUtils progressUtils;
    /**
     * Stays null until the first addDisposable call, which is why dispose checks for null.
     */
    protected CompositeDisposable compositeDisposable;
    /**
     * Both me and mContext point at this activity, and onCreate sets them before init runs.
     */
    protected Activity me;
    protected Context mContext;
    protected TextView mToolbarTitle;
    protected LinearLayout status_bar;
    protected LinearLayout ll_toolbar;


    private ViewHelper mViewHelper;

    /**
     * Returns the root of the layout passed to setContentView, the first child of
     * android.R.id.content, or null if no layout has been set yet.
     */
    private View getContentView() {
        return ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Builds the helper lazily, once, around the root present at the first call, and a later
     * setContentView does not rebuild it. Before any layout is set it returns null and creates
     * nothing.
     */
    public ViewHelper getViewHelper() {
        View contentView = getContentView();
        if (contentView != null) {
            if (mViewHelper == null) {
                mViewHelper = new ViewHelper(contentView);
                mViewHelper.setOnViewHelperListener(this);
            }
            return mViewHelper;
        }
        return null;
    }



    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        me = this;
        // The window pans so the focused field stays visible, instead of resizing the layout when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);//允许截图

        // Runs after super.onCreate, so a subclass can use okHttpUtils and progressUtils as soon
        // as its own super.onCreate call returns.
        init();

    }



    /**
     * Hook with a false default. A subclass returns true to receive EventBus events, and it must
     * return the same value every time so that register in init and unregister in onDestroy stay
     * paired.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }


    public void init() {


        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }
        mContext = this;

        FinishActivityManager.getManager().addActivity(this);
        // The cast assumes the manifest's application class is App; any other class throws
        // ClassCastException here.
        application = (App) getApplicationContext();
        okHttpUtils = OkHttpUtils.getInstance(mContext);
        progressUtils = new ProgressUtils(mContext);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);

        // Each of these lookups returns null when the layout lacks that id, so a layout without a
        // toolbar skips all the setup below.
        mToolbar = findViewById(R.id.toolbar);
        status_bar = findViewById(R.id.status_bar);
        ll_toolbar = findViewById(R.id.ll_toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mToolbar.setSubtitle("");
            // The built-in titles are cleared so that only the centred toolbar_title TextView
            // shows text, through setTitle.
            mToolbar.setTitle("");
            getSupportActionBar().setTitle("");
            getSupportActionBar().setSubtitle("");
            // Enabling the up button makes the back icon call onSupportNavigateUp, which finishes
            // the screen.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            mToolbar.setNavigationIcon(R.mipmap.ic_back_black);

            // The translucent status bar and the status_bar padding view are set up only on KitKat
            // or newer, and only when a toolbar exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                StatusbarUtils.enableTranslucentStatusbar(this);
                StatusbarUtils.setStuBar(this, true);
                StatusbarUtils.initStatus(this, status_bar);
            }

        }
        mToolbarTitle = findViewById(R.id.toolbar_title);
    }

    /**
     * Writes to the custom title TextView instead of the action bar, and does nothing if the
     * layout has no toolbar_title.
     */
    @Override
    public void setTitle(CharSequence title) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(titleId);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Uses a short toast. If showing it throws, as it does on a thread without a Looper, the toast
     * is shown from the main thread instead.
     */
    public void showMessage(String message) {
        try {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            runOnUiThread(() -> Toast.makeText(this, message, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Resolves the string resource and uses a long duration, unlike the String overload.
     */
    public void showMessage(int message) {
        Toast.makeText(mContext, getString(message), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroy() {
        // EventBus is unregistered only when isRegisteredEventBus says it was registered, and
        // pending Rx work is then disposed.
        super.onDestroy();
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }

        dispose();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage event) {}

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage event) {
    }

    /**
     * An empty dialog message means no progress dialog is shown.
     */
    protected void get(String url, Map<String, String> params, int reqcode) {
        get(url, params, "", reqcode);

    }

    protected void get(String url, Map<String, String> params, String dialogMessage, int reqcode) {
        // With no network nothing is sent, and the failure hook gets code 1024 and the "network
        // unavailable" text instead.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            handlerRespFailed(reqcode, 1024,"网络不可用");
            return;
        }
        if (!TextUtils.isEmpty(dialogMessage)) {
            progressUtils.showProgressDialog(dialogMessage);
        }

        // The request is tagged with the subclass's simple name, so a subclass MainActivity tags
        // its calls "MainActivity".
        okHttpUtils.get(getClass().getSimpleName(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                // The dialog is closed before the hook runs, so a subclass handler can show its
                // own UI.
                if (!TextUtils.isEmpty(dialogMessage) && progressUtils != null) {
                    progressUtils.dismissProgressDialog();
                }
                handlerRespSuccess(reqcode, data, msg);
            }

            @Override
            public void onError(int code, String error) {
                if (!TextUtils.isEmpty(dialogMessage)) {
                    progressUtils.dismissProgressDialog();
                }
                handlerRespFailed(reqcode, code,error);
            }

        });
    }

    protected void post(String url, Map<String, String> params, int reqcode) {
        post(url, params, "", reqcode);
    }

    protected void post(String url, Map<String, String> params, String dialogMessage, int reqcode) {
        if (!NetUtils.isNetworkAvailable(mContext)) {
            handlerRespFailed(reqcode, 1024,"网络不可用");
            return;
        }
        if (!TextUtils.isEmpty(dialogMessage)) {
            progressUtils.showProgressDialog(dialogMessage);
        }

        okHttpUtils.post(getClass().getSimpleName(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!TextUtils.isEmpty(dialogMessage)) {
                    progressUtils.dismissProgressDialog();
                }
                handlerRespSuccess(reqcode, data, msg);
            }

            @Override
            public void onError(int code, String error) {
                if (!TextUtils.isEmpty(dialogMessage)) {
                    progressUtils.dismissProgressDialog();
                }
                handlerRespFailed(reqcode, code,error);
            }
        });
    }

    /**
     * Same flow as post, but sends the JSONObject through okHttpUtils.postJson.
     */
    protected void postJson(String url, JSONObject params, String dialogMessage, int reqcode) {
        if (!NetUtils.isNetworkAvailable(mContext)) {
            handlerRespFailed(reqcode, 1024,"网络不可用");
            return;
        }
        if (!TextUtils.isEmpty(dialogMessage)) {
            progressUtils.showProgressDialog(dialogMessage);
        }

        okHttpUtils.postJson(getClass().getSimpleName(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!TextUtils.isEmpty(dialogMessage)) {
                    progressUtils.dismissProgressDialog();
                }
                handlerRespSuccess(reqcode, data, msg);
            }

            @Override
            public void onError(int code, String error) {
                if (!TextUtils.isEmpty(dialogMessage)) {
                    progressUtils.dismissProgressDialog();
                }
                handlerRespFailed(reqcode, code,error);
            }
        });
    }

    /**
     * Delegates with an empty params map.
     */
    protected void uploadFile(String url, List<String> files, String fileName, String dialogMessage, int reqcode) {
        uploadFile(url, files, new HashMap<String, String>(), fileName, dialogMessage, reqcode);
    }

    /**
     * Differs from the other helpers: with no network it only shows a toast and never calls
     * handlerRespFailed. The dialog is shown with a second argument of false, and the request tag
     * is an empty string.
     */
    protected void uploadFile(String url, List<String> files, Map<String, String> params, String fileName, String dialogMessage, int reqcode) {
        if (!NetUtils.isNetworkAvailable(mContext)) {
            showMessage("网络不可用");
            return;
        }
        if (!TextUtils.isEmpty(dialogMessage)) {
            progressUtils.showProgressDialog(dialogMessage, false);
        }

        okHttpUtils.uploadFile("", url, files, params, fileName, new HttpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!TextUtils.isEmpty(dialogMessage)) {
                    progressUtils.dismissProgressDialog();
                }
                handlerRespSuccess(reqcode, data, msg);
            }

            @Override
            public void onError(int code, String error) {
                if (!TextUtils.isEmpty(dialogMessage)) {
                    progressUtils.dismissProgressDialog();
                }
                handlerRespFailed(reqcode, code, error);
            }
        });
    }

    /**
     * Default ignores responses. A subclass tells requests apart by reqcode; data is the body and
     * msg the server's message.
     */
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
    }

    /**
     * Code 300 posts EventMessage 1001 instead of a toast. Any other error is toasted unless its
     * text contains "closed" or the login screen is showing. For example, no network gives 1024
     * with a text lacking "closed", so it is toasted. A null err throws in contains, and the catch
     * prints it and shows nothing.
     */
    protected void handlerRespFailed(int reqcode, int code, String err) {
        try {
            if (code == 300) {
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
            } else if (!err.contains("closed")&&!App.getInstance().isLoginActivtyShow()) {
                showMessage(err);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty default for the ViewHelper callback.
     */
    @Override
    public void onLoading() {
    }


    /**
     * After this, RxJava's CompositeDisposable disposes any disposable added later at once.
     */
    public void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * Creates the container on first use and collects subscriptions that onDestroy will dispose.
     */
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }
}
