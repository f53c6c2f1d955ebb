/*
 * Base activity for screens that host a web page and answer its JavaScript bridge calls. onCreate
 * sets the status bar, inflates the layout through data binding and obtains the view model named
 * by the first type argument. It then calls the subclass hooks onCreated, registerData and
 * registerListener, wiring the state observer between them. The view model drives the screen by
 * posting ProgressStateBean values, which bindPageRefreshLoad turns into dialogs, refresh-layout
 * calls, toasts, navigation or finishing. Bridge messages arrive in handler as JSON, go first to
 * the subclass's webHandle, and then to the built-in back, cache and navigation actions.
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
import android.webkit.WebSettings;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.gyf.immersionbar.ImmersionBar;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventConst;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.util.LogUtil;
import com.jm.ef.store_lib.util.MainUtil;
import com.jm.ef.store_lib.util.ProgressUtils;
import com.jm.ef.store_lib.util.UploadHelper;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseWebActivity<VM extends BaseViewModel,VB extends ViewDataBinding> extends AppCompatActivity implements BridgeHandler {
    protected CallBackFunction function;
    public VM mViewModel;
    public VB viewBinding;
    private UploadHelper uploadHelper;
    /**
     * Stays null unless a subclass calls setSwipeRefreshLayout; while it is null, refresh, load
     * and compelet skip the layout.
     */
    private SmartRefreshLayout mSwipeRefreshLayout;

    public static final String PROVIDER_AUTHORITIES="com.smart.sxb.fileProvider";
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // useEventBus must return the same value here and in onDestroy, or registration and
        // unregistration get out of step.
        if(useEventBus()){
            EventBus.getDefault().register(this);
        }
        // Any exception during setup finishes the screen; EventBus was registered before this
        // block, and onDestroy unregisters it.
        try {
            ImmersionBar.with(this).statusBarDarkFont(isDarkStatus()).init();
            viewBinding = DataBindingUtil.setContentView(this, getLayout());
            // Lets the LiveData bound in the layout update with this activity's lifecycle.
            viewBinding.setLifecycleOwner(this);
            createViewModel();
            onCreated(savedInstanceState);
            // Must come after createViewModel because it reads mViewModel.
            bindPageRefreshLoad();
            registerData();
            registerListener();
        }catch (Exception e){
            e.printStackTrace();
            finish();
        }
    }

    protected abstract void onCreated(@Nullable Bundle savedInstanceState);

    protected abstract void registerData();
    protected abstract void registerListener();

    protected abstract boolean isDarkStatus();

    protected abstract boolean useEventBus();

    protected abstract int getLayout();

    /**
     * onCreate never calls this; a subclass calls it once initWebSettings can return its WebView's
     * settings, and can still change settings afterwards.
     */
    protected void initWeb(){
        WebSettings settings=initWebSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setAllowContentAccess(true); //是否可访问Content Provider的资源，默认值 true
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache, whatever the
        // app cache settings above.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public abstract WebSettings initWebSettings();

    @SuppressWarnings("unchecked")
    public void createViewModel(){
        // A view model that is already assigned is kept.
        if(mViewModel==null){
            // This works only when the concrete class directly extends BaseWebActivity with type
            // arguments. For example, FooActivity extends BaseWebActivity<FooViewModel,
            // ActivityFooBinding> yields FooViewModel. For a plain subclass of FooActivity the
            // superclass is not parameterized, so BaseViewModel.class is used.
            Type type=getClass().getGenericSuperclass();
            Class modelCls=BaseViewModel.class;
            if (type instanceof ParameterizedType) {
                modelCls=(Class) ((ParameterizedType)type).getActualTypeArguments()[0];

            }
            // ViewModelProviders scopes the instance to this activity, so a configuration change
            // returns the same view model.
            mViewModel=(VM) ViewModelProviders.of(this).get(modelCls);
        }
    }

    private void bindPageRefreshLoad(){
        // runOnUiThread runs the body at once when the caller is already on the UI thread. The
        // payload cast depends on the state: String for PROGRESS and TOAST, PagePresentEntity for
        // PRESENT. A mismatched payload throws ClassCastException.
        mViewModel.getRefreshState().observe(this,bean->runOnUiThread(()->{
            switch (bean.mState){
                case PROGRESS:
                    progress((String) bean.mObject);
                    break;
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
                    presentPage((PagePresentEntity) bean.mObject);
                    break;
                case TOAST:
                    showToast((String) bean.mObject);
                    break;
                case NONE:
                    break;
            }
        }));
    }

    private ProgressUtils mProgressUtils;
    public void clickFinish(View view){
        if(view==null){
            return;
        }
        // A null view is ignored; otherwise a tap on it finishes this activity.
        view.setOnClickListener(v->finish());
    }

    public void setSwipeRefreshLayout(SmartRefreshLayout swipeRefreshLayout){
        mSwipeRefreshLayout=swipeRefreshLayout;
    }

    public Context getAppContext(){
        return getApplicationContext();
    }

    /**
     * The dialog helper is created on first use and reused; an empty or null message uses the
     * no-argument form.
     */
    protected void progress(String msg) {
        if(mProgressUtils==null){
            mProgressUtils=new ProgressUtils(this);
        }
        if(!TextUtils.isEmpty(msg)){
            mProgressUtils.showProgressDialog(msg);
        }else {
            mProgressUtils.showProgressDialog();
        }
    }

    protected void refresh() {
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.autoRefresh();
        }
    }

    protected void load() {
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.autoLoadMore();
        }
    }

    /**
     * Dismisses the progress dialog, if one was ever created, and stops both refresh and load-more
     * on the layout.
     */
    protected void compelet() {
        if(mProgressUtils!=null){
            mProgressUtils.dismissProgressDialog();
        }
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.finishRefresh();
            mSwipeRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Has the same effect as compelet unless overridden.
     */
    protected void empty() {
        compelet();
    }

    /**
     * Has the same effect as compelet unless overridden.
     */
    protected void error() {
        compelet();
    }

    /**
     * Returns silently for a null entity or class. Each param becomes a String extra, and each
     * flag is added with addFlags, so the flags combine by OR. The target starts before finish, so
     * finishSelf closes this screen only after the launch.
     */
    protected void presentPage(PagePresentEntity pagePresentEntity) {
        if(pagePresentEntity==null){
            return;
        }
        if(pagePresentEntity.ClassName==null){
            return;
        }
        LogUtil.e(pagePresentEntity.ClassName.getName());
        Intent intent=new Intent(this,pagePresentEntity.ClassName);
        HashMap<String,String> params=pagePresentEntity.Params;
        if(params!=null&&params.size()>0){
            for (String key:params.keySet()){
                intent.putExtra(key,params.get(key));
            }
        }
        List<Integer> flags=pagePresentEntity.flags;
        if(flags!=null&&flags.size()>0){
            for (Integer flag:flags){
                intent.addFlags(flag);
            }
        }
        startActivity(intent);
        if(pagePresentEntity.finishSelf){
            finish();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getContext(),msg,Toast.LENGTH_SHORT).show();
    }


    /**
     * A disposable passed in before the view model exists is ignored.
     */
    public void addDisposable(Disposable disposable){
        if(mViewModel!=null){
            mViewModel.addDisposable(disposable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(viewBinding!=null){
            // unbind detaches the binding from the observables it listens to.
            viewBinding.unbind();
            viewBinding=null;
        }
        if(useEventBus()){
            EventBus.getDefault().unregister(this);
        }
    }

    private void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings",
                    "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(intent);

    }

    /**
     * Returns the activity itself, which the FINISH state and showToast use.
     */
    public Activity getContext(){
        return this;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        // Every message reaches webHandle first, even for actions handled below, so a subclass
        // sees back or push before this class acts.
        WebHttpRequestData requestData = JSON.parseObject(data, WebHttpRequestData.class);
        requestData.setFunction(function);
        webHandle(requestData, requestData.getFunction());
        switch (requestData.getAction()) {
            case "back":
                finish();
                break;
            // Deletes the stored entry if it is present, then closes the screen even when no key
            // was given.
            case "clearCache":
                if(requestData.getParams()!=null&&requestData.getParams().containsKey("key")){
                    if(Hawk.contains(requestData.getParams().get("key"))){
                        Hawk.delete(requestData.getParams().get("key"));
                    }
                }
                finish();
                break;
            case "saveCache":
                // Writes only when both key and data are present; otherwise nothing is stored and
                // no reply is sent.
                if(requestData.getParams()!=null&&requestData.getParams().containsKey("key")&&requestData.getParams().containsKey("data")){
                    Hawk.put(requestData.getParams().get("key"),requestData.getParams().get("data"));
                }
                break;
            case "getCache":
                // For key k, replies with the stored string, or with {} when k is absent or holds
                // an empty string. If params lack key, no reply is sent at all.
                if(requestData.getParams()!=null&&requestData.getParams().containsKey("key")){
                    if(Hawk.contains(requestData.getParams().get("key"))){
                        String cachedData=Hawk.get(requestData.getParams().get("key"));
                        if(function!=null){
                            if(!TextUtils.isEmpty(cachedData)){
                                function.onCallBack(cachedData);
                            }else {
                                function.onCallBack("{}");
                            }
                        }
                    }else {
                        if(function!=null){
                            function.onCallBack("{}");
                        }
                    }
                }
                break;
            // present and push behave the same: both go through goTargetPage with type 1, which
            // requires a logged-in user.
            case "present":
            case "push":
                goTargetPage(requestData.getActivity(),requestData.getParams(),requestData.isCloseSelf(),1);
                break;
            case "alert":
                showToast(requestData.getContent());
                break;
        }
    }

    private void goTargetPage(String name, HashMap<String, String> params, boolean closeSelf, int type) {
        // With type 1 and no login, a logout event is posted and nothing opens; the only caller
        // here passes 1.
        if(type==1&&!MainUtil.isLogin()){
            EventBusUtils.post(new EventMessage<>(EventConst.event_code_login_out));
            return;
        }
        Class cls;
        try {
            // name must be a fully qualified class name; an unknown name is printed and the screen
            // stays open, with closeSelf ignored.
            cls = Class.forName(name);
            Intent intent=new Intent(this,cls);
            if(params!=null&&params.size()>0){
                for (String key:params.keySet()){
                    intent.putExtra(key,params.get(key));
                }
            }
            startActivity(intent);
            if(closeSelf){
                finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives each request with its bridge callback already attached, before the built-in actions
     * run.
     */
    public abstract void webHandle(WebHttpRequestData data, CallBackFunction function);
}
