/*
 * Hosts a web test page in a bridged WebView and carries out the native actions that the page asks
 * for through the "smdWebCall" handler. Each request arrives as JSON and is routed by its action
 * to one of several features: opening another screen, copying text and sharing, picking and
 * uploading images, a handwriting board laid over the page, a small key-value cache kept with
 * Hawk, or an HTTP call made with OkHttp. Image picking and the handwriting board finish later, so
 * their bridge callback is kept in a field and answered from onActivityResult or savePic. The
 * stroke counters are kept in step with DrawView through the hasDraw callback, which also sets
 * which toolbar buttons look usable.
 */
package com.smart.sxb.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.JsonParseException;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.dialog.CurrencyDialog;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.download.Constant;
import com.smart.sxb.handwrite.DrawView;
import com.smart.sxb.handwrite.config.NoteApplication;
import com.smart.sxb.handwrite.impl.DrawActionInterface;
import com.smart.sxb.handwrite.state.EraserState;
import com.smart.sxb.handwrite.state.PathState;
import com.smart.sxb.handwrite.utils.CommandUtils;
import com.smart.sxb.handwrite.utils.DrawDataUtils;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_answer.activity.PhotoViewActivity;
import com.smart.sxb.module_answer.bean.PicBean;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.FileUtil;
import com.smart.sxb.util.MyGlideEngine;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UploadHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

import retrofit2.HttpException;

import top.zibin.luban.Luban;

/**
 * Serves as the page's bridge handler, as the click listener for the handwriting toolbar, and as
 * the listener DrawView reports stroke counts to.
 */
public class StudentTestActivity extends BaseActivity implements BridgeHandler, View.OnClickListener, DrawActionInterface {
    private static final String TAG = "StudentTestActivity";

    /**
     * Param is the JSON text passed on to the page; qid names the saved handwriting files and is
     * set on each whiteboard request from the page's pid followed by the user's uid.
     */
    private String Param, url, qid;

    BridgeWebView webView;
    ProgressBar myProgressBar;
    private ProgressUtils mProgressUtils;
    private DrawView mDrawView;
    private TextView mClearTextView, mPenEraserTextView, mCancelTextView, mRecoverTextView, mSaveTextView;
    private ConstraintLayout whiteConstraintLayout, clNotice;
    private ImageView mBackImageView;
    /**
     * True while the pen tool is active; tv_pen_eraser flips it together with the DrawView state.
     */
    private boolean isPen = true;
    /**
     * Strokes currently shown, which undo lowers and redo raises; allCount is every stroke
     * recorded, so redo has something to restore only while allCount is greater than drawCount.
     */
    private int drawCount = 0;
    private int allCount = 0;

    /**
     * Snapshot of drawCount taken when the whiteboard opens; the back button compares against it
     * to decide whether to ask about saving.
     */
    private int lastCount = 0;
    private boolean hasUploadHandWrite = false;
    /**
     * Bridge callback from the latest cameraAndAlbum or whiteboard request. A newer request of
     * either kind replaces it, so only the most recent one is answered.
     */
    private CallBackFunction function;
    /**
     * Created on first use inside the background upload threads.
     */
    private UploadHelper uploadHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up every view by id.
        setContentView(R.layout.activity_student_test);
        StatusbarUtils.enableTranslucentStatusbar(this);
        StatusbarUtils.setStuBar(this, true);
        initView();
    }

    public void initView() {
        mProgressUtils = new ProgressUtils(this);
        // The dialog stays up until the page reports full progress in onProgressChanged.
        mProgressUtils.showProgressDialog();
        Param = getIntent().getStringExtra("Param");
        url = getIntent().getStringExtra("url");
        webView = (BridgeWebView) findViewById(R.id.x5_webview);
        myProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mDrawView = (DrawView) findViewById(R.id.dv_view);
        mClearTextView = (TextView) findViewById(R.id.tv_clear);
        mBackImageView = findViewById(R.id.iv_back);
        mPenEraserTextView = (TextView) findViewById(R.id.tv_pen_eraser);
        mCancelTextView = (TextView) findViewById(R.id.tv_cancel);
        mRecoverTextView = (TextView) findViewById(R.id.tv_recover);
        mSaveTextView = (TextView) findViewById(R.id.tv_save);
        whiteConstraintLayout = findViewById(R.id.cl_hand_write);
        clNotice = findViewById(R.id.ll_notice);

        clNotice.setOnClickListener(this);
        mClearTextView.setOnClickListener(this);
        mPenEraserTextView.setOnClickListener(this);
        mCancelTextView.setOnClickListener(this);
        mRecoverTextView.setOnClickListener(this);
        mSaveTextView.setOnClickListener(this);
        mBackImageView.setOnClickListener(this);

        // The pen draws white strokes at size 3.
        mDrawView.changePaintColor(getResources().getColor(R.color.white));
        mDrawView.changePaintSize(3f);
        mDrawView.setDrawActionInterface(this);
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                // At 100 percent the bar is hidden and the opening dialog closed; below that only
                // the bar's value changes.
                if (progress >= 100) {
                    myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    mProgressUtils.dismissProgressDialog();
                }
                myProgressBar.setProgress(progress);//设置进度值
            }
        });
        webView.loadUrl(url);

        //注册js ，开始  native 注册： handle 名称与 js 中相同
        webView.registerHandler("smdWebCall", this);
        /**
         * 传递 json 字符串到js ，调用js 方法
         * */
        if (!TextUtils.isEmpty(Param)) {
            // Pushes the launch Param into the page's "sendParams" handler; the page's reply is
            // ignored. Skipped when no Param was given.
            webView.callHandler("sendParams", Param, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {

                }
            });
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up button walks back through page history first and closes the screen only
        // when there is none; it always reports the event as handled.
        if (webView.canGoBack()) {//表示按返回键时的操作
            webView.goBack();//后退
            return true;
        }
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        //表示按返回键时的操作
        if (webView.canGoBack()) {
            webView.goBack();//后退
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        //释放 WebView
        if (webView != null) {
            // The WebView is stopped, emptied and destroyed before the activity itself is torn
            // down.
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * App Activity 提供跳转方法
     *
     * @param context 当前对象
     * @param param   js 传递的 json 字符串
     * @param url     网页地址
     */
    public static void laucherActivity(Context context, String param, String url) {
        // The extra names "Param" and "url" are the ones initView reads back.
        Intent intent = new Intent(context, StudentTestActivity.class);
        intent.putExtra("Param", param);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * js 调用 native 原生方法
     * 1.控制 native 拍照等方法
     * 2.控制返回、进入下一页面
     * 3.native 网络请求操作
     *
     * @param data     js 传递的json 数据
     * @param function 网络访问返回的json 回调 js
     */
    @Override
    public void handler(String data, CallBackFunction function) {
        // The page's JSON is mapped onto WebHttpRequestData, and its action string picks the
        // branch below.
        WebHttpRequestData entry = JSON.parseObject(data, WebHttpRequestData.class);
        // Only these two actions reply later, from other methods, so only they keep their callback
        // in the field.
        if ("cameraAndAlbum".equals(entry.getAction()) || "whiteboard".equals(entry.getAction())) {
            this.function = function;
        }
        switch (entry.getAction()) {
            case "alert":
                break;
            case "push"://进入下一个 native 页面，js 传递参数
            case "present"://进入下一个 native 页面，js 传递参数
                // The page names the target by its fully qualified class name, and can ask for
                // this screen to close after it.
                goTargetPage(entry.getActivity(), entry.getParams(), entry.isCloseSelf());
                break;
            case "invite"://邀请注册，共享等
                // The "text" parameter is copied to the clipboard with a hint to paste it in a
                // chat app, and then the share dialog opens.
                clipToBoard(this, entry.getParams().get("text"), "复制成功,去微信或QQ粘贴发送");
                //分享
                ShareDialog sd = ShareDialog.newInstance(true);
                sd.showShareText(true);
                sd.show(getSupportFragmentManager(), "share");
                break;
            case "back"://返回原生前页面
                finish();
                break;
            case "camera"://相机拍照
                break;
            case "cameraAndAlbum"://相机与相册选择

                // Storage and camera permissions are asked for first. The picker is started with
                // request code 200, which onActivityResult matches.
                addDisposable(new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                Matisse.from(this) //选择图片
                                        .choose(EnumSet.of(MimeType.JPEG, MimeType.PNG))
                                        .capture(true)//使用相机
                                        .countable(true)//true:选中后显示数字;false:选中后显示对号
                                        .captureStrategy(
                                                new CaptureStrategy(true, "com.smart.sxb.fileProvider"))//拍照存储策略
                                        .maxSelectable(TextUtils.isEmpty(entry.getContent()) ? 1 : Integer.parseInt(entry.getContent()))// 图片选择的最多数量
                                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                        .thumbnailScale(0.85f)
                                        .theme(R.style.Matisse_Zhihu)//主题
                                        .imageEngine(new MyGlideEngine())//加载方式
                                        .forResult(200); //requestCode
                            } else {
                                ToastUtils.show(App.getAppContext(), "需要相应的权限");
                            }
                        }));
                break;
            case "previewPhoto"://大图浏览
                // The page's image addresses and starting index are wrapped in a PicBean for the
                // full-size viewer.
                Intent i = new Intent(this, PhotoViewActivity.class);
                PicBean bean = new PicBean();
                bean.setPicList(entry.getUrls());
                bean.setPos(entry.getImageIndex());
                i.putExtra("Intent_PicList", bean);
                startActivity(i);

                break;
            case "whiteboard": //打开手写

                // The usage notice shows only while the flag has never been stored; tapping the
                // notice stores false, so it is not shown again.
                if (!Hawk.contains("isFirstHandWrite")) {
                    if (Hawk.get("isFirstHandWrite", true)) {
                        clNotice.setVisibility(View.VISIBLE);
                    }
                }
                // Marks the stroke count at opening so the back button can tell whether anything
                // changed since.
                lastCount = drawCount;
                //加载
                qid = entry.getParams().get("pid") + AppUtil.getUserModel().getUid();
                String path = Constant.FILE_PIC_PATH + File.separator + qid + ".png";
                try {
                    File file = new File(path);
                    if (file.exists()) {
                        // Swaps the trailing "png" for "xml", so ".../127.png" becomes
                        // ".../127.xml", the stroke data stored beside the image.
                        String x = path.substring(0, path.length() - 3) + "xml";
                        File xFile = new File(x);
                        if (xFile.exists()) {
                            //还原
                            DrawDataUtils.getInstance().structureReReadXMLData("file://" + x);
                            try {
                                mDrawView.drawFromData();
                                mDrawView.addCommand();
                            } catch (Exception ex) {

                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // The board is shown whether or not an earlier drawing was restored.
                whiteConstraintLayout.setVisibility(View.VISIBLE);
                break;
            case "clearCache"://清空
                // Removes the stored entry for the given key if there is one, then closes the
                // screen in every case.
                if (entry.getParams() != null) {
                    if (entry.getParams().containsKey("key")) {
                        if (Hawk.contains(entry.getParams().get("key"))) {
                            Hawk.delete(entry.getParams().get("key"));
                        }
                    }
                }
                finish();
                break;
            case "saveCache"://本地存储
                if (entry.getParams() != null) {
                    if (entry.getParams().containsKey("key") && entry.getParams().containsKey("data")) {
                        // Stores data under key only when both are present; otherwise the request
                        // is silently dropped.
                        Hawk.put(entry.getParams().get("key"), entry.getParams().get("data"));
                    }
                }
                break;
            case "getCache"://获取本地存储

                // Replies with the stored text, or with "{}" when the key is unknown or its value
                // is empty. No reply is sent when params or the key are missing. Here function is
                // the parameter, not the field.
                if (entry.getParams() != null) {
                    if (entry.getParams().containsKey("key")) {
                        if (Hawk.contains(entry.getParams().get("key"))) {
                            String json = Hawk.get(entry.getParams().get("key"));
                            if (function != null) {
                                if (!TextUtils.isEmpty(json)) {
                                    function.onCallBack(json);
                                } else {
                                    function.onCallBack("{}");
                                }
                            }
                        } else {
                            if (function != null) {
                                function.onCallBack("{}");
                            }
                        }
                    }
                }
                break;
            case "request"://网络请求
                // The reply goes straight to this request's callback, not to the stored one.
                nativeRequest(entry, function);
                break;
        }
    }

    /**
     * 清除画布
     */
    private void clearCanvas() {
        //清空画布
        mDrawView.setCanvasCode(3);
        mDrawView.invalidate();
        //清空全部回退恢复命令
        dataReset();
        mDrawView.setDrawCount(0);
        mDrawView.setAllCount(0);
        allCount = 0;
        drawCount = 0;
        changeState(4, false);
    }

    /**
     * @param name     页面名称
     * @param params   传递数据
     * @param isFinish 当前页面是否关闭
     */
    private void goTargetPage(String name, HashMap<String, String> params, boolean isFinish) {
        try {
            // Class.forName needs the full class name; an unknown name is only logged and nothing
            // opens.
            Class c = Class.forName(name);
            Intent intent = new Intent(this, c);
            if (params != null && params.size() > 0) {
                // Parameters are turned back into JSON under "Param", the extra name this screen
                // also reads, and are left out when empty.
                intent.putExtra("Param", JSON.toJSONString(params));
            }
            startActivity(intent);
            if (isFinish) {
                finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * native 网络请求访问
     *
     * @param entry    js 调用时传递的数据
     * @param function 返回结果回调 js
     */
    private void nativeRequest(WebHttpRequestData entry, CallBackFunction function) {
        // The request runs synchronously inside the Observable on the io scheduler, and results
        // are delivered on the main thread.
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            OkHttpClient mOkHttpClient = HttpMethods.getInstance().getOkHttpClient();
            // A missing address ends the stream with an error, which onError turns into a message.
            if (TextUtils.isEmpty(entry.getUrl())) {
                emitter.onError(new IllegalArgumentException("url is empty"));
                return;
            }
            String url;
            // Any address containing "http" is used as given; anything else is treated as a path
            // under BASE_URL, so "/api/list" becomes BASE_URL followed by "/api/list".
            if (entry.getUrl().contains("http")) {//完整地址不拼接 base url
                url = entry.getUrl();
            } else {
                url = HttpUrl.BASE_URL + entry.getUrl();
            }
            Request request = null;
            // Only the exact lowercase "post" sends a form body; every other method value, null
            // included, becomes a GET.
            if ("post".equals(entry.getMethods())) {
                FormBody.Builder builder = new FormBody.Builder();
                if (entry != null && entry.getParams() != null) {
                    Set<String> keys = entry.getParams().keySet();
                    Iterator<String> iterator = keys.iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        builder.add(key, entry.getParams().get(key));
                    }
                }
                FormBody body = builder.build();
                request = new Request.Builder().url(url).post(body).build();
            } else {
                StringBuffer sb = new StringBuffer();
                if (entry != null && entry.getParams() != null) {
                    Set<String> keys = entry.getParams().keySet();
                    Iterator<String> iterator = keys.iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Each pair is URL-encoded as UTF-8 and followed by "&". For example {a:
                        // "1 2"} gives "a=1+2&", so the URL ends in "?a=1+2&", and with no params
                        // it ends in a bare "?".
                        sb.append(String.format("%s=%s&", URLEncoder.encode(key, "utf-8"), URLEncoder.encode(String.valueOf(entry.getParams().get(key)), "utf-8")));
                    }
                }
                request = new Request.Builder().url(url + "?" + sb.toString()).get().build();
            }
            Call call = mOkHttpClient.newCall(request);
            try {
                // Blocking execution is acceptable because this runs on an io thread.
                Response response = call.execute();
                if (response != null) {
                    if (response.isSuccessful()) {
                        // A successful body is read as UTF-8 and emitted once. The stream never
                        // completes, so onComplete is never reached.
                        String json = new String(response.body().bytes(), "utf-8");
                        Log.e(TAG, "nativeRequest: " + json);
                        emitter.onNext(json);
                    } else {
                        // Non-2xx answers become an IOException carrying the status code.
                        emitter.onError(new IOException("请求失败:" + response.code()));
                    }
                } else {
                    emitter.onError(new IOException("请求失败"));
                }
            } catch (IOException e) {
                e.printStackTrace();
                emitter.onError(e);
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Shows the progress dialog as soon as the request is subscribed; both
                        // onNext and onError hide it again.
                        showProgress(true);
                    }

                    @Override
                    public void onNext(String o) {
                        // A body code of 300 posts a logout event, but the JSON is still passed on
                        // to the page afterwards.
                        if (JSON.parseObject(o, Base.class).getCode() == 300) {
                            EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
                        }

                        //返回json
                        function.onCallBack(o.replaceAll("\r\n", ""));
                        showProgress(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Maps the failure type to a toast, falling back to the exception's own
                        // message. The finally block hides the progress dialog even if showing a
                        // message throws.
                        try {
                            if (e instanceof SocketTimeoutException) {//请求超时

                            } else if (e instanceof ConnectException) {//网络连接超时
                                showMessage("网络连接超时");
                            } else if (e instanceof SSLHandshakeException) {//安全证书异常

                                showMessage("安全证书异常");
                            } else if (e instanceof HttpException) {//HTTP 错误
                                int code = ((HttpException) e).code();
                                if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                                    showMessage("网络异常，请检查您的网络状态");
                                } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                                    showMessage("请求的地址不存在");
                                } else {
                                    showMessage("请求失败");
                                }
                            } else if (e instanceof UnknownHostException) {
                                showMessage("域名解析失败");
                            } else if (e instanceof JsonParseException || e instanceof JSONException) {
                                showMessage("json解析异常");
                            } else {
                                showMessage("error:" + e.getMessage());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            showProgress(false);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posting to the UI thread lets callers on any thread toggle the dialog.
     */
    private void showProgress(boolean show) {
        runOnUiThread(() -> {
            if (show) {
                mProgressUtils.showProgressDialog();
            } else {
                mProgressUtils.dismissProgressDialog();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the picker started with request code 200 that returned successfully with
        // data.
        if (data != null && requestCode == 200 && resultCode == Activity.RESULT_OK) {
            List<String> mSelected = new ArrayList<>(Matisse.obtainPathResult(data));
            if (mSelected.size() > 0) {
                // Each picked path becomes a File and is compressed with Luban on the io
                // scheduler, and toList waits for all of them. The uploads then run one by one on
                // a new thread because they block, and the joined addresses go back through the
                // stored callback on the UI thread.
                addDisposable(Observable.fromIterable(mSelected).subscribeOn(Schedulers.io())
                        .map(FileUtil::getFileByPath)
                        .map(file -> Luban.with(getBaseContext()).load(file).get())
                        .toList().toObservable()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> new Thread(() -> {
                            if (uploadHelper == null) {
                                uploadHelper = new UploadHelper();
                            }
                            // Each chosen image is uploaded; several addresses go back joined by commas.
                            List<String> urls = new ArrayList<>();
                            for (File file : list) {
                                urls.add(uploadHelper.uploadHeadUrl(file.getAbsolutePath()));
                            }
                            runOnUiThread(() -> {
                                //返回url
                                function.onCallBack(TextUtils.join(",", urls));
                            });
                        }).start()));
            }
        }

    }


    /**
     * Empties the saved and cut stroke data and both undo and redo lists; these singletons are
     * shared with DrawView, so the canvas history is lost as well.
     */
    private void dataReset() {
        DrawDataUtils.getInstance().getSaveDrawDataList().clear();
        DrawDataUtils.getInstance().getShearDrawDataList().clear();
        CommandUtils.getInstance().getRedoCommandList().clear();
        CommandUtils.getInstance().getUndoCommandList().clear();
    }

    /**
     * 改变手写工具栏按钮图标与文字颜色状态
     *
     * @param position 1:清空 2:画笔/橡皮擦 3:撤销 4:恢复
     * @param bool     是否可用（画笔/橡皮擦时表示橡皮擦）
     */
    private void changeState(int position, boolean bool) {
        // Position picks the toolbar button and bool its look: white versus gray for clear, undo
        // and redo. For pen and eraser it picks which tool's icon and label to show.
        Drawable left;
        switch (position) {
            case 1:
                if (bool) {
                    left = ContextCompat.getDrawable(me, R.drawable.ic_hw_delete_white);
                } else {
                    left = ContextCompat.getDrawable(me, R.drawable.ic_hw_delete_gray);
                }
                mClearTextView.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                mClearTextView.setTextColor(bool ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_hw_gray));
                break;
            case 2:
                if (bool) {
                    left = ContextCompat.getDrawable(me, R.drawable.ic_hw_pen);
                } else {
                    left = ContextCompat.getDrawable(me, R.drawable.ic_hw_eraser_white);
                }
                mPenEraserTextView.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                mPenEraserTextView.setText(bool ? "画笔" : "橡皮擦");
                break;
            case 3:
                if (bool) {
                    left = ContextCompat.getDrawable(me, R.drawable.ic_hw_left_white);
                } else {
                    left = ContextCompat.getDrawable(me, R.drawable.ic_hw_left_gray);
                }
                mCancelTextView.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                mCancelTextView.setTextColor(bool ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_hw_gray));
                break;
            case 4:
                if (bool) {
                    left = ContextCompat.getDrawable(me, R.drawable.ic_hw_right_white);
                } else {
                    left = ContextCompat.getDrawable(me, R.drawable.ic_hw_right_gray);
                }
                mRecoverTextView.setCompoundDrawablesWithIntrinsicBounds(null, left, null, null);
                mRecoverTextView.setTextColor(bool ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_hw_gray));
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                //退出
                if ((lastCount != drawCount) && drawCount != 0) {
                    CurrencyDialog dialog = new CurrencyDialog(me, "温馨提示", "答题纸还未保存，是否保存", "稍后保存", "保存");
                    dialog.setOnConfirmCancelClickListener(new CurrencyDialog.OnConfirmCancelClickListener() {
                        @Override
                        public void setClick() {
                            savePic();
                        }

                        @Override
                        public void setCancel() {
                            // Choosing "later" only hides the board; the strokes stay in memory
                            // and on the canvas.
                            whiteConstraintLayout.setVisibility(View.INVISIBLE);
                        }
                    });
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } else {
                    whiteConstraintLayout.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.ll_notice:
                clNotice.setVisibility(View.GONE);
                // Stores false so the notice no longer appears on later whiteboard openings.
                Hawk.put("isFirstHandWrite", false);
                break;
            case R.id.tv_clear:
                //清空画布
                mDrawView.setCanvasCode(3);
                mDrawView.invalidate();
                //清空全部回退恢复命令
                dataReset();
                mDrawView.setDrawCount(0);
                mDrawView.setAllCount(0);
                allCount = 0;
                drawCount = 0;
                changeState(4, false);
                break;
            case R.id.tv_pen_eraser:
                //画笔橡皮擦切换
                if (!isPen) {
                    mDrawView.setCurrentState(PathState.getInstance());
                    changeState(2, false);
                    isPen = true;
                } else {
                    mDrawView.setCurrentState(EraserState.getInstance());
                    changeState(2, true);
                    isPen = false;
                }
                break;
            case R.id.tv_cancel:
                mDrawView.setCanvasCode(1);
                mDrawView.invalidate();
                // Undo lowers the shown count but never below zero.
                if (drawCount > 0) {
                    drawCount -= 1;
                    mDrawView.setDrawCount(drawCount);
                }
                break;
            case R.id.tv_recover:
                mDrawView.setCanvasCode(2);
                mDrawView.invalidate();
                // Redo raises the count only up to allCount; at the limit the current value is
                // sent again unchanged.
                if (allCount > drawCount) {
                    drawCount += 1;
                    mDrawView.setDrawCount(drawCount);
                } else {
                    mDrawView.setDrawCount(drawCount);
                }
                break;
            case R.id.tv_save:
                savePic();
                break;
        }
    }

    private void savePic() {
        // DrawView writes the drawing to the qid file from the latest whiteboard request, and the
        // upload runs on a new thread. The page gets the address and the board is hidden only when
        // a callback is stored; the dialog is closed in every case.
        progressUtils.showProgressDialog("答题纸保存中..");
        new Thread(() -> {
            // 保存用户绘制的信息
            String path = mDrawView.save(Constant.FILE_PIC_PATH + File.separator + qid + ".png", NoteApplication.TEMPORARY_PATH);
            // If nothing was written, the dialog is closed and the page receives no reply.
            if (path != null && new File(path).exists()) {
                if (uploadHelper == null) {
                    uploadHelper = new UploadHelper();
                }
                String pics = uploadHelper.uploadHeadUrl(path);
                runOnUiThread(() -> {
                    if (function != null) {
                        function.onCallBack(pics);
                        whiteConstraintLayout.setVisibility(View.GONE);
                    }
                    progressUtils.dismissProgressDialog();
                });
            } else {
                runOnUiThread(() -> progressUtils.dismissProgressDialog());
            }

        }).start();
    }

    @Override
    public void hasDraw(int drawCount, int allCount) {
        // Called by DrawView with its counts. Clear and undo look usable while drawCount is above
        // zero, and redo while allCount is greater: drawCount 2 with allCount 4 enables all three.
        this.allCount = allCount;
        this.drawCount = drawCount;
        if (this.drawCount > 0) {
            changeState(1, true);
            changeState(3, true);
        } else {
            changeState(1, false);
            changeState(3, false);
        }
        if (this.allCount > this.drawCount) {
            changeState(4, true);
        } else {
            changeState(4, false);
        }
    }

    /**
     * 复制文本到剪贴板并提示
     *
     * @param context 当前对象
     * @param text    复制的文本
     * @param message 提示信息
     */
    public static void clipToBoard(Context context, String text, String message) {
        // The text is trimmed before copying, and the message is then shown as a toast.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(text.trim());
        ToastUtils.show(context, message);
    }
}
