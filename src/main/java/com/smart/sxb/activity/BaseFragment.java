/*
 * Base fragment that caches its host activity, context, HTTP helper and progress-dialog helper
 * when attached, then inflates the subclass layout and passes it to initView. The get, post and
 * postJson methods check connectivity and show a progress dialog only when given a non-empty
 * message. They send the request tagged with the subclass's simple name and pass the caller's
 * reqcode back through handlerRespSuccess or handlerRespFailed. EventBus registration is opt-in
 * through isRegisteredEventBus; onDestroy undoes it and disposes any Rx subscriptions collected
 * with addDisposable.
 */
package com.smart.sxb.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.http.HttpCallback;
import com.smart.sxb.http.OkHttpUtils;
import com.smart.sxb.util.NetUtils;
import com.smart.sxb.util.OnViewHelperListener;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.ViewHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements OnViewHelperListener {
    /**
     * Set in init from the attach context and cleared in onDetach; the cast requires every host
     * activity to extend BaseActivity.
     */
    protected BaseActivity mActivity;
    protected CompositeDisposable compositeDisposable;
    protected Context mContext;
    /**
     * Root view from the latest onCreateView; getViewHelper wraps whatever this holds at its first
     * call.
     */
    View view;
    public OkHttpUtils okHttpUtils;
    public ProgressUtils progressUtils;
    protected Toolbar mToolbar;
    protected TextView mToolbarTitle,tvClass,etSearch;
    protected LinearLayout status_bar;
    private ViewHelper mViewHelper;

    /**
     * The helper is built from the current view at the first call after each view creation;
     * calling this before onCreateView wraps a null view.
     */
    public ViewHelper getViewHelper() {
        if (mViewHelper == null) {
            mViewHelper = new ViewHelper(view);
            // Registers this fragment as the OnViewHelperListener, so helper callbacks such as
            // onLoading land here.
            mViewHelper.setOnViewHelperListener(this);
        }
        return mViewHelper;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs on every attach, so a fragment attached again gets fresh helpers and registers with
        // EventBus again.
        init(context);
    }

    public void init(Context context) {
        // isRegisteredEventBus is read here and again in onDestroy, so an override must return the
        // same value both times for register and unregister to stay paired.
        if (isRegisteredEventBus()) {
            EventBusUtils.register(this);
        }

        this.mActivity = (BaseActivity) context;
        mContext = getActivity();
        // The HTTP helper comes from getInstance rather than being built here; the progress helper
        // below is new for each attach.
        okHttpUtils = OkHttpUtils.getInstance(mContext);
        progressUtils = new ProgressUtils(mContext);
    }

    /**
     * Layout resource that onCreateView inflates; it is called again each time the view is
     * created.
     */
    protected abstract int getLayoutId();

    /**
     * Receives the freshly inflated root before it is returned to the framework, so views can be
     * looked up and filled here.
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates through the host activity rather than the supplied inflater; attachToRoot is
        // false because the framework adds the returned view to the container itself.
        this.view = LayoutInflater.from(mActivity).inflate(getLayoutId(), container, false);
        // Cleared so the next getViewHelper call wraps this new view instead of a previous one.
        mViewHelper = null;
        initView(view, savedInstanceState);
        return view;
    }
    /**
     * Expects the layout to contain the toolbar, toolbar_title, tvClass, status_bar and etSearch
     * ids; a menuId of -1 means no menu.
     */
    public void initToolbar(View view,String toolbarTitle,int menuId){
        mToolbar= (Toolbar) view.findViewById(R.id.toolbar);
        mToolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        tvClass= (TextView) view.findViewById(R.id.tvClass);
        status_bar= (LinearLayout) view.findViewById(R.id.status_bar);
        etSearch= (TextView) view.findViewById(R.id.etSearch);
        if (menuId!=-1){
            mToolbar.inflateMenu(menuId);
        }
        boolean isnull = TextUtils.isEmpty(toolbarTitle);
        if (mToolbar != null) {
            mToolbar.setSubtitle("");
            mToolbarTitle.setText(toolbarTitle);
        }
        // The title text decides which widget shows: initToolbar(v, "", -1) hides the title and
        // shows etSearch, while initToolbar(v, "Home", -1) does the reverse.
        if (isnull) {
            etSearch.setVisibility(View.VISIBLE);
            mToolbarTitle.setVisibility(View.GONE);
        } else {
            etSearch.setVisibility(View.GONE);
            mToolbarTitle.setVisibility(View.VISIBLE);
        }
        // On KitKat and later, the status bar is made translucent and the status_bar placeholder
        // is set up by StatusbarUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusbarUtils.enableTranslucentStatusbar(getActivity());
            StatusbarUtils.setStuBar(getActivity(),true);
            StatusbarUtils.initStatus(getActivity(),status_bar);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity = null;
    }

    /**
     * 子类根据服务器返回数据做出相应处理
     *
     * @param reqcode
     * @param data    服务器返回的数据
     * @param msg     服务器返回的提示信息
     */
    protected void handlerRespSuccess(int reqcode, String data, String msg) {

    }

    /**
     * 子类根据服务器返回数据做出相应处理
     *
     * @param reqcode
     * @param code    服务器约定的返回码
     * @param message 服务器约定的错误信息
     */
    protected void handlerRespFailed(int reqcode, int code, String message) {
        // A null message throws at contains, and the catch block swallows it, so nothing is shown
        // for it.
        try {
            // Code 300 posts the logout event without a message. Messages containing "closed", or
            // any failure while the login screen is showing, are dropped; all other failures are
            // shown by the host activity.
            if (code == 300) {
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
            } else if(message.contains("closed")){

            } else if(App.getInstance().isLoginActivtyShow()){

            } else {
                mActivity.showMessage(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty OnViewHelperListener callback; subclasses override it to react.
     */
    @Override
    public void onLoading() {

    }


    /**
     * Passes an empty dialog message, so no progress dialog is shown.
     */
    protected void get(String url, Map<String, String> params, int reqcode) {
        get(url, params, "", reqcode);
    }


    protected void get(String url, Map<String, String> params, final String dialogMessage, final int reqcode) {

        // When offline, the message is shown and the method returns without calling
        // handlerRespFailed, so no reqcode callback fires for this request.
        if (!NetUtils.isNetworkAvailable(mContext)) {
            mActivity.showMessage("网络不可用");
            return;
        }
        // The dismiss calls in both callbacks test the same condition, so a dialog is dismissed
        // only when one was shown.
        if (!TextUtils.isEmpty(dialogMessage))
            progressUtils.showProgressDialog(dialogMessage);

        // The callbacks close over dialogMessage and reqcode, which lets one fragment tell several
        // in-flight requests apart.
        okHttpUtils.get(getClass().getSimpleName(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!TextUtils.isEmpty(dialogMessage))
                    progressUtils.dismissProgressDialog();
                handlerRespSuccess(reqcode, data, msg);
            }

            @Override
            public void onError(int code, String message) {
                if (!TextUtils.isEmpty(dialogMessage))
                    progressUtils.dismissProgressDialog();
                handlerRespFailed(reqcode, code, message);
            }
        });
    }

    /**
     * Same as the short get: no progress dialog.
     */
    protected void post(String url, Map<String, String> params, int reqcode) {
        post( url, params,"", reqcode);
    }

    /**
     * Same flow as get, but sends the map through okHttpUtils.post.
     */
    protected void post(String url, Map<String, String> params, final String dialogMessage, final int reqcode) {

        if (!NetUtils.isNetworkAvailable(mContext)) {
            mActivity.showMessage("网络不可用");
            return;
        }
        if (!TextUtils.isEmpty(dialogMessage))
            progressUtils.showProgressDialog(dialogMessage);

        okHttpUtils.post(getClass().getSimpleName(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!TextUtils.isEmpty(dialogMessage))
                    progressUtils.dismissProgressDialog();
                handlerRespSuccess(reqcode, data, msg);
            }

            @Override
            public void onError(int code, String message) {
                if (!TextUtils.isEmpty(dialogMessage))
                    progressUtils.dismissProgressDialog();
                handlerRespFailed(reqcode, code, message);
            }
        });
    }

    protected void postJson(String url, JSONObject params,final String dialogMessage, final int reqcode) {
        if (!NetUtils.isNetworkAvailable(mContext)) {
            // Unlike get and post, being offline is reported through handlerRespFailed with code
            // 1024, so subclasses still run their failure handling.
            handlerRespFailed(reqcode,1024,"网络不可用");
            return;
        }

        if (!TextUtils.isEmpty(dialogMessage))
            progressUtils.showProgressDialog(dialogMessage);

        okHttpUtils.postJson(getClass().getSimpleName(), url, params, new HttpCallback() {
            @Override
            public void onSuccess(String data, String msg) {
                if (!TextUtils.isEmpty(dialogMessage))
                    progressUtils.dismissProgressDialog();
                handlerRespSuccess(reqcode, data, msg);
            }

            @Override
            public void onError(int code, String message) {
                if (!TextUtils.isEmpty(dialogMessage))
                    progressUtils.dismissProgressDialog();
                handlerRespFailed(reqcode, code, message);
            }
        });
    }

    /**
     * Defaults to false; a subclass returns true to receive events through onReceiveEvent and
     * onReceiveStickyEvent.
     */
    protected boolean isRegisteredEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegisteredEventBus()) {
            EventBusUtils.unregister(this);
        }
        // Disposing here ends every subscription added through addDisposable along with the
        // fragment.
        dispose();
    }
    /**
     * The composite is created lazily on the first add; once dispose has run, RxJava disposes
     * anything added to it at once.
     */
    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * The composite stays null if nothing was ever added.
     */
    private void dispose() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * 在调用了EventBus.register()的类中重写该方法，接受事件
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(EventMessage message){}

    /**
     * Sticky subscriber: on registration it also gets the last sticky EventMessage posted before
     * this fragment registered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage message){}
}
