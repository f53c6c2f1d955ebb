/*
 * Hosts a web page like MyWebActivity but gates it by the user's role and supports more bridge
 * actions. The launch helpers refuse role 4 with a notice; registerData sends parameters at once
 * for role 2, asks the server whether identity is confirmed for role 1, and closes for any other
 * role. An unconfirmed identity shows a WisdomSchoolDialog, and a sticky EventBus event carrying a
 * role then triggers confirmIdentity, which sends parameters with first set to 1. Beyond "request"
 * and "invite", the page can preview photos and pick images: the bridge callback is kept in a
 * field, the picker result arrives in onActivityResult, and the images are compressed, uploaded
 * and their URLs returned through that callback.
 */
package com.smart.sxb.activity.web;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.base.BaseWebActivity;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.util.MyGlideEngine;
import com.smart.sxb.R;
import com.smart.sxb.activity.home.luck.WebViewModel;
import com.smart.sxb.bean.Childrenlist;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.databinding.ActivityCommonWebBinding;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.dialog.WisdomSchoolDialog;
import com.smart.sxb.module_answer.activity.PhotoViewActivity;
import com.smart.sxb.module_answer.bean.PicBean;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.LogUtils;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UploadHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;

public class SchoolWebActivity extends BaseWebActivity<WebViewModel, ActivityCommonWebBinding> {
    public static final String PARAM = "Param";
    public static final String URL = "url";
    public static final String TITLE = "titleStr";
    /**
     * Int extra read with a default of 0 and forwarded to the page as "istask".
     */
    public static final String ISTASK = "isTask";
    private String url;
    private String Param = "";
    /**
     * Holds the bridge callback from the latest "cameraAndAlbum" request until onActivityResult
     * answers it; a second request before the result arrives replaces it.
     */
    private CallBackFunction function;
    /**
     * Created on the first upload batch and reused for later ones.
     */
    private UploadHelper uploadHelper;
    /**
     * Shown by requestHandle when identity is unconfirmed and dismissed by confirmIdentity on both
     * success and failure.
     */
    WisdomSchoolDialog dialog;

    private int istask;

    @Override
    protected int getLayout() {
        return R.layout.activity_common_web;
    }

    @Override
    protected boolean isDarkStatus() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * 跳转启动该activity
     *
     * @param context 上下文
     * @param url     h5链接地址
     */
    public static void goWebActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, SchoolWebActivity.class);
        // For role 2 a preset PARAM extra is attached, but registerData rebuilds Param for role 2
        // before sending, so the page receives the rebuilt JSON instead.
        if (AppUtil.getUserModel().getRole() == 2) {//传递参数
            intent.putExtra(PARAM, "{\"role\":,\"first\":\"0\",\"uid\":}");
        } else if (AppUtil.getUserModel().getRole() == 4) {
            ToastUtils.show(context, "此功能对教师暂不开放！");
            return;
        }
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Same as the three-argument helper plus the ISTASK extra; the three-argument version leaves
     * it out, so onCreated reads 0.
     */
    public static void goWebActivity(Context context, String title, String url, int istask) {
        Intent intent = new Intent(context, SchoolWebActivity.class);
        if (AppUtil.getUserModel().getRole() == 2) {//传递参数
            intent.putExtra(PARAM, "{\"role\":,\"first\":\"0\",\"uid\":}");
        } else if (AppUtil.getUserModel().getRole() == 4) {
            ToastUtils.show(context, "此功能对教师暂不开放！");
            return;
        }
        intent.putExtra(TITLE, title);
        intent.putExtra(URL, url);
        intent.putExtra(ISTASK, istask);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        //设置沉浸式状态栏
        ImmersionBar.with(this).titleBar(viewBinding.comToolbar.toolbar).init();

        //设置标题
        if (!ObjectHelper.isEmpty(getIntent().getStringExtra(TITLE))) {
            viewBinding.comToolbar.toolbarTitle.setText(getIntent().getStringExtra(TITLE));
        }
        viewBinding.comIvBackFinish.setVisibility(View.GONE);
        viewBinding.comToolbar.toolbar.setVisibility(View.VISIBLE);

        // Created here so requestHandle and confirmIdentity find it ready when a server reply
        // arrives.
        dialog = new WisdomSchoolDialog(this);

        initWeb();
        Param = getIntent().getStringExtra(PARAM);
        url = getIntent().getStringExtra(URL);
        // Read after initWeb but before registerData builds the parameters that include it.
        istask = getIntent().getIntExtra(ISTASK, 0);
        viewBinding.comWeb.loadUrl(url);
    }

    @Override
    protected void registerData() {
        // The role is checked again here; role 1 must pass the server's confirmation check before
        // any parameters reach the page.
        if (AppUtil.getUserModel().getRole() == 1) {//需先确认身份
            requestHandle();
        } else if (AppUtil.getUserModel().getRole() == 2) {//传递参数
            // Builds a JSON object with first 0, role, uid and istask; launched through the
            // four-argument helper with istask 1, the page gets "istask":1, while the
            // three-argument helper gives 0.
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("first", 0);
            paramMap.put("role", AppUtil.getUserModel().getRole());
            paramMap.put("uid", AppUtil.getUserModel().getUid());
            paramMap.put("istask", istask);
            Param = JSON.toJSONString(paramMap);
            viewBinding.comWeb.callHandler("sendParams", Param, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                    LogUtils.LOGE("SchoolWeb", data);
                }
            });
        } else {
            // Any role other than 1 or 2 closes the screen after a notice.
            showToast("此功能对教师暂不开放");
            finish();
        }
    }

    private void requestHandle() {
        Observable observable = HttpMethods.getInstance().getHttpApi().isConfirm();
        OnNetCallback callback = new OnNetCallback(this) {
            @Override
            protected void onSuccess(Base base) {
                // Only a data value of exactly "0" opens the confirmation dialog; empty data or
                // any other value is treated as confirmed and parameters are sent.
                if (ObjectHelper.isNotEmpty(base.getData()) && "0".equals(base.getData())) {//身份未认证
                    dialog.show();
                } else { //传递参数
                    Map<String, Object> paramMap = new HashMap<>();
                    paramMap.put("first", 0);
                    paramMap.put("role", AppUtil.getUserModel().getRole());
                    paramMap.put("uid", AppUtil.getUserModel().getUid());
                    paramMap.put("istask", istask);
                    Param = JSON.toJSONString(paramMap);
                    viewBinding.comWeb.callHandler("sendParams", Param, new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {
                            LogUtils.LOGE("SchoolWeb", data);
                        }
                    });
                }
            }

            @Override
            protected void onFault(String message) {
                showToast(message);
            }
        };
        // The callback is added as a disposable so the request is released together with the
        // activity.
        addDisposable(callback);
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    @Override
    protected void registerListener() {
        // The hidden back icon finishes directly, while the toolbar's back goes through
        // onBackPressed and so walks the page history first.
        addDisposable(RxView.clicks(viewBinding.comIvBackFinish).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            finish();
        }));
        addDisposable(RxView.clicks(viewBinding.comToolbar.ivBack).throttleFirst(500, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            onBackPressed();
        }));
    }

    @Override
    public void webHandle(WebHttpRequestData requestData, CallBackFunction function) {
        String action = requestData.getAction();
        switch (action) {
            case "request":
                //网络请求
                mViewModel.nativeRequest(requestData);
                break;
            case "invite":
                //邀请好友
                clipToBoard(this, requestData.getParams().get("text"), "复制成功,去微信或QQ粘贴发送");
                ShareDialog dialog = ShareDialog.newInstance(true);
                dialog.showShareText(true);
                dialog.show(getSupportFragmentManager(), "share");
                break;
            case "previewPhoto":
                //预览大图
                Intent intent = new Intent(this, PhotoViewActivity.class);
                // The page's image URLs and selected index travel to the viewer in a PicBean under
                // "Intent_PicList".
                PicBean picBean = new PicBean();
                picBean.setPicList(requestData.getUrls());
                picBean.setPos(requestData.getImageIndex());
                intent.putExtra("Intent_PicList", picBean);
                startActivity(intent);
                break;
            case "cameraAndAlbum":
                //相机相册
                this.function = requestData.getFunction();
                //获取权限
                addDisposable(new RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(next -> {
                    // RxPermissions emits true only when both storage and camera are granted;
                    // otherwise the picker does not open and the stored callback is never
                    // answered.
                    if (next) {
                        // The page's count string is parsed as the selection limit, so a
                        // non-numeric count throws here; request code 200 must match the check in
                        // onActivityResult, and the capture authority must match the app's
                        // declared file provider.
                        Matisse.from(this).choose(EnumSet.of(MimeType.JPEG, MimeType.PNG)).capture(true)//启动相机
                                .countable(true).maxSelectable(Integer.parseInt(requestData.getCount())).captureStrategy(new CaptureStrategy(true, "com.smart.sxb.fileProvider")).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).theme(R.style.Matisse_Zhihu).imageEngine(new MyGlideEngine()).forResult(200);
                    } else {
                        showToast("需要相应的权限");
                    }
                }));
                break;
        }
    }

    @Override
    public WebSettings initWebSettings() {
        WebSettings webSettings = viewBinding.comWeb.getSettings();
        viewBinding.comWeb.setDefaultHandler(new DefaultHandler());
        viewBinding.comWeb.registerHandler("smdWebCall", this);
        // "changeChild" parses the page's JSON into a child record and stores it as the current
        // child; no reply is sent to the page.
        viewBinding.comWeb.registerHandler("changeChild", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Childrenlist.MychildrenlistBean child = JSON.parseObject(data, Childrenlist.MychildrenlistBean.class);
                AppUtil.setUserChildren(child);
            }
        });
        return webSettings;
    }

    @Override
    public void onBackPressed() {
        if (viewBinding.comWeb.canGoBack()) {
            viewBinding.comWeb.goBack();
        } else {
            // With no page history left, the default back handling closes the screen.
            super.onBackPressed();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (viewBinding.comWeb.canGoBack()) {
            viewBinding.comWeb.goBack();
        } else {
            super.onSupportNavigateUp();
        }
        // Returns true in both branches so the up action is always reported as handled.
        return true;
    }

    private void clipToBoard(Context context, String text, String info) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text.trim());
        ToastUtils.show(context, info);
    }

    /**
     * Sticky delivery also hands over an event posted before this screen registered; MAIN mode
     * runs it on the UI thread, where the dialog and web view may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage message) {
        switch (message.getCode()) {
            case EventCode.event_code_get_role:
                // The event data must be an Integer for this cast to succeed.
                Integer role = (Integer) message.getData();
                confirmIdentity(role);
                break;
            default:
                break;
        }
    }

    private void confirmIdentity(Integer role) {
        Observable observable = HttpMethods.getInstance().getHttpApi().confirmidentity(role);
        OnNetCallback callback = new OnNetCallback(this) {
            @Override
            protected void onSuccess(Base base) {
                SchoolWebActivity.this.showToast(base.getMsg());
                // The dialog is dismissed on both outcomes so it never stays open after a reply.
                dialog.dismiss();
                Map<String, Object> paramMap = new HashMap<>();
                // first is 1 here, unlike the 0 sent by registerData and requestHandle, and this
                // payload carries no istask key.
                paramMap.put("first", 1);
                paramMap.put("role", role);
                paramMap.put("uid", AppUtil.getUserModel().getUid());
                Param = JSON.toJSONString(paramMap);
                viewBinding.comWeb.callHandler("sendParams", Param, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        LogUtils.LOGE("SchoolWeb", data);
                    }
                });
            }

            @Override
            protected void onFault(String message) {
                showToast(message);
                dialog.dismiss();
            }
        };
        addDisposable(callback);
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request code 200 is handled; a cancelled pick leaves the
        // stored callback unanswered.
        if (data != null && requestCode == 200 && resultCode == RESULT_OK) {//拍照成功或从相册中成功获取图片
            List<String> listPath = new ArrayList<>(Matisse.obtainPathResult(data));
            if (listPath.size() > 0) {
                // Paths are turned into files and compressed with Luban on the io scheduler,
                // gathered into one list, then uploaded on a separate plain thread, one file after
                // another in selection order.
                addDisposable(Observable.fromIterable(listPath)
                        .subscribeOn(Schedulers.io())
                        .map(FileUtil::getFileByPath)
                        .map(file -> Luban.with(getBaseContext()).load(file).get())
                        .toList().toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(files -> new Thread(() -> {
                            if (uploadHelper == null) {
                                uploadHelper = new UploadHelper();
                            }
                            List<String> urls = new ArrayList<>();
                            for (File file : files) {
                                // URLs are appended in file order, so two picked images give a
                                // JSON array like ["urlA","urlB"] whose positions match the
                                // selection.
                                String url = uploadHelper.uploadHeadUrl(file.getAbsolutePath());
                                urls.add(url);
                            }
                            //在此大括号内执行UI更新操作
                            runOnUiThread(() -> function.onCallBack(JSON.toJSONString(urls)));
                        }).start(), throwable -> showToast("图片处理失败")));
            }
        }
    }
}
