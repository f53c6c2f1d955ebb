/*
 * Hosts a JavaScript-bridged web page and carries out the page's requests natively: closing,
 * toggling the title bar, opening screens, proxying HTTP calls and starting a course purchase. The
 * page calls "smdWebCall" with an action that handler dispatches on, and calls "share" to record
 * the text used by the share dialog. nativeRequest runs the HTTP call on an IO thread and hands
 * the raw body back to the page's callback on the main thread. A purchase fetches the user's
 * profile, shows a confirm dialog, creates an order and then opens a payment screen. The page URL
 * and the Param sent to it come from the launch intent or from a MobLink scene, and Param is
 * pushed to the page in onResume.
 */
package com.smart.sxb.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.gyf.immersionbar.ImmersionBar;
import com.jm.ef.store_lib.bean.WebHttpRequestData;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.http.HttpHelper;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.smart.sxb.R;
import com.smart.sxb.activity.video.VideoPayTypeActivity;
import com.smart.sxb.activity.video.VideoPayTypeConinActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.dialog.BuyRushVideoDialog;
import com.smart.sxb.dialog.ShareDialog;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

import retrofit2.HttpException;

public class HomeType4Activity extends BaseActivity implements BridgeHandler, View.OnClickListener, SceneRestorable {

    private ImageView mBackImageView;
    private ImageView mBackFinishImageView;
    /**
     * Param is JSON text sent to the page as "sendParams" on every onResume. url and title come
     * from the intent extras, or from the scene when isWebPage is set.
     */
    private String Param, url, title;
    private RelativeLayout mLinearLayout;
    private RelativeLayout mLinearLayoutFinish;
    private ImageView mShareImageView;
    private ImageView mShareFinishImageView;
    /**
     * These three fields are filled only when the page calls the "share" handler. Until then they
     * are null when the share dialog opens.
     */
    private String titleStr;
    private String descrStr;
    private String urlStr;

    BridgeWebView webView;

    ProgressBar myProgressBar;
    private TextView titleTextView;
    /**
     * Set by onReturnSceneData so initView keeps the scene's values instead of overwriting them
     * from the intent. This matters only if the scene arrives before initView runs.
     */
    private boolean isWebPage;

    public static void laucherActivity(Context context, String Param, String url, String title) {
        Intent intent = new Intent(context, HomeType4Activity.class);
        intent.putExtra("Param", Param);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_type4);
        initView();
    }

    private ProgressUtils mProgressUtils;

    public void initView() {
        mProgressUtils = new ProgressUtils(this);
        // Dismissed in onProgressChanged once loading reaches 100.
        mProgressUtils.showProgressDialog();

        if (!isWebPage) {
            Param = getIntent().getStringExtra("Param");
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
        }

        webView = findViewById(R.id.x5_webview);
        myProgressBar = findViewById(R.id.myProgressBar);
        titleTextView = (TextView) findViewById(R.id.toolbar_title);
        mBackImageView = (ImageView) findViewById(R.id.iv_back);
        mBackFinishImageView = (ImageView) findViewById(R.id.iv_back_finish);

        mShareImageView = (ImageView) findViewById(R.id.iv_share);
        mShareFinishImageView = (ImageView) findViewById(R.id.iv_share_finish);

        mLinearLayout = (RelativeLayout) findViewById(R.id.title);
        mLinearLayoutFinish = (RelativeLayout) findViewById(R.id.title_finish);

        mBackImageView.setOnClickListener(this);
        mBackFinishImageView.setOnClickListener(this);

        mShareImageView.setOnClickListener(this);
        mShareFinishImageView.setOnClickListener(this);

        ImmersionBar.with(this).titleBar(webView).statusBarDarkFont(true).init();
        titleTextView.setText(title);
        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // After the first full load the bar is hidden and never shown again for later
                // pages in this WebView.
                if (newProgress >= 100) {
                    myProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                    mProgressUtils.dismissProgressDialog();
                }
                myProgressBar.setProgress(newProgress);//设置进度值
            }
        });
        webView.loadUrl(url);

        // "smdWebCall" dispatches through handler(). "share" only records the three share fields
        // and never answers the page's callback.
        webView.registerHandler("smdWebCall", this);
        webView.registerHandler("share", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JSONObject jsonObject = JSON.parseObject(data);
                titleStr = jsonObject.getString("title");
                descrStr = jsonObject.getString("descr");
                urlStr = jsonObject.getString("url");
            }
        });

    }

    /**
     * Holds the last smdWebCall callback. nativeRequest uses the callback passed to it instead.
     */
    private CallBackFunction function;

    @Override
    public boolean onSupportNavigateUp() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops and destroys the WebView before the activity itself is torn down.
        if (webView != null) {
            webView.stopLoading();
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        this.function = function;

        WebHttpRequestData requestData = JSON.parseObject(data, WebHttpRequestData.class);

        switch (requestData.getAction()) {

            case "back":
                finish();
                break;

            case "request":
                nativeRequest(requestData, function);
                break;
            case "showNav":
                // "0" shows the fixed title bar and "1" the floating one. Any other value leaves
                // both as they are.
                if ("0".equals(requestData.getShowNav())) {
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mLinearLayoutFinish.setVisibility(View.GONE);
                } else if ("1".equals(requestData.getShowNav())) {
                    mLinearLayout.setVisibility(View.GONE);
                    mLinearLayoutFinish.setVisibility(View.VISIBLE);
                }
                break;
            case "push":
                goTargetPage(requestData.getActivity(), requestData.getParams(), requestData.isCloseSelf());
                break;
            case "alertPay":

                // getParams must not be null here. Every price and coin value is passed on as a
                // string and parsed later in showVideoDialog.
                String name = requestData.getParams().get("name");
                String courseID = requestData.getParams().get("courseID");
                showVideoDialog(name, requestData.getParams().get("price"), requestData.getParams().get("discountprice"), courseID,requestData.getParams().get("learncoins"),requestData.getParams().get("recommdId"));
                break;
        }

    }


    /**
     * 跳转界面
     */
    private void goTargetPage(String targetActivity, HashMap<String, String> params, boolean isCloseSelf) {
        // The target is a fully qualified class name supplied by the page, and each param becomes
        // a String extra. An unknown class is only logged, and this screen stays open even if
        // isCloseSelf is true.
        try {
            Class<?> mActivity = Class.forName(targetActivity);
            Intent intent = new Intent(this, mActivity);
            if (params != null && params.size() > 0) {
                Iterator<String> iterator = params.keySet().iterator();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    intent.putExtra(key, params.get(key));
                }
            }
            startActivity(intent);
            if (isCloseSelf) {
                finish();
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * 网络请求
     */
    private void nativeRequest(WebHttpRequestData requestData, CallBackFunction function) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                // A getUseParentToken of 1 passes false to getNewOkHttpClient, and any other value
                // passes true. HttpHelper decides what that flag does.
                OkHttpClient okHttpClient = HttpHelper.getInstance().getNewOkHttpClient(requestData.getUseParentToken() != 1);

                // An empty URL completes without emitting anything, so the page's callback is
                // never invoked. onComplete still hides the progress dialog.
                if (TextUtils.isEmpty(requestData.getUrl())) {
                    emitter.onComplete();
                    return;
                }
                String url;
                // Only the API host's own addresses are taken whole, so the user's token goes to no other host.
                if (requestData.getUrl().startsWith(HttpUrl.BASE_HOST)) {
                    url = requestData.getUrl();
                } else {
                    // A relative path is appended to BASE_URL. For example, "user/info" becomes
                    // BASE_URL + "user/info".
                    url = HttpUrl.BASE_URL + requestData.getUrl();
                }
                Request request;
                // Only the exact lowercase "post" sends a form body, and any other method becomes
                // a GET. For example, params {a:"1", b:"x y"} produce "?a=1&b=x%20y&" with a
                // trailing ampersand, in the map's iteration order.
                if ("post".equals(requestData.getMethods())) {
                    FormBody.Builder params = new FormBody.Builder();
                    if (requestData != null && requestData.getParams() != null) {
                        Iterator<String> iterator = requestData.getParams().keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            params.add(key, requestData.getParams().get(key));
                        }
                    }
                    FormBody formBody = params.build();
                    request = new Request.Builder().url(url).post(formBody).build();
                } else {
                    StringBuffer buffer = new StringBuffer();
                    if (requestData != null && requestData.getParams() != null) {
                        Iterator<String> iterator = requestData.getParams().keySet().iterator();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            buffer.append(String.format("%s=%s&", Uri.encode(key), Uri.encode(requestData.getParams().get(key))));
                        }
                    }
                    request = new Request.Builder().url(url + "?" + buffer.toString()).get().build();
                }
                Call call = okHttpClient.newCall(request);
                // Try-with-resources closes the response. A non-2xx status completes without
                // emitting, so the page gets no answer. Only an IOException reaches onError.
                try (Response response = call.execute()) {
                    if (response != null && response.isSuccessful()) {
                        emitter.onNext(new String(response.body().bytes(), "utf-8"));
                    }
                    emitter.onComplete();
                } catch (IOException e) {
                    e.printStackTrace();
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(@NonNull final Disposable disposable) {
                showProgress(true);
            }

            @Override
            public void onNext(@NonNull String jsonData) {
                Base rootData = JSON.parseObject(jsonData,
                        Base.class);
                // A code of 300 fires the logout event, but the body is still passed to the page
                // afterwards.
                if (rootData.getCode() == 300) {
                    EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
                }
                // Only exact "\r\n" pairs are removed before the body is handed to the page.
                function.onCallBack(jsonData.replaceAll("\r\n", ""));
                showProgress(false);
            }

            @Override
            public void onError(Throwable e) {
                // Maps the failure type to a toast. A socket timeout shows nothing. The finally
                // block hides the progress dialog even if showing the message throws.
                try {
                    if (e instanceof SocketTimeoutException) {
                    } else if (e instanceof ConnectException) {//连接错误
                        showMessage("网络连接超时");
                    } else if (e instanceof SSLHandshakeException) {//证书验证失败
                        showMessage("安全证书异常");
                    } else if (e instanceof HttpException) {//服务器返回的错误
                        HttpException httpException = (HttpException) e;
                        int code = httpException.code();
                        if (code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                            showMessage("网络异常，请检查您的网络状态");
                        } else if (code == HttpURLConnection.HTTP_NOT_FOUND) {
                            showMessage("请求的地址不存在");
                        } else {
                            showMessage("请求失败");
                        }

                    } else if (e instanceof UnknownHostException) {//域名解析失败
                        showMessage("域名解析失败");
                    } else if (e instanceof JsonParseException
                            || e instanceof JSONException) {//解析异常
                        showMessage("json解析异常");
                    } else {
                        showMessage("error:" + e.getMessage());
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                } finally {
                    showProgress(false);
                }
            }

            @Override
            public void onComplete() {
                showProgress(false);
            }
        });
    }


    private void showProgress(boolean isShow) {
        // Posting to the UI thread lets this be called from any observer callback.
        runOnUiThread(() -> {
            if (isShow) {
                mProgressUtils.showProgressDialog();
            } else {
                mProgressUtils.dismissProgressDialog();
            }
        });
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Both back buttons close the screen, and both share buttons open the dialog with the last
        // values recorded by the "share" handler.
        switch (view.getId()) {
            case R.id.iv_back://固定title
                finish();
                break;
            case R.id.iv_back_finish://悬浮title
                finish();
                break;
            case R.id.iv_share:
                showDialog();
                break;
            case R.id.iv_share_finish:
               showDialog();
                break;
        }
    }


    private void share() {
    }


    private void showDialog() {
        ShareDialog dialog = ShareDialog.newInstance(true);
        dialog.showURL(titleStr, descrStr, urlStr);
        dialog.show(getSupportFragmentManager(), "share");
    }

    /*获取我的学币*/
    private void showVideoDialog(String courseName, String price, String discountPrice, String courseID,String learncoins,String recommdId) {
        mProgressUtils.showProgressDialog();
        Observable baseObservable = HttpMethods.getInstance().getHttpApi().MyCenter();
        OnNetCallback mCallBack = new OnNetCallback() {
            @Override
            protected void onSuccess(Base rootDataInfo) {
                JSONObject rootDataInfoData = JSON.parseObject(rootDataInfo.getData());
                String userinfo = rootDataInfoData.getString("userinfo");
                UserData userData = JSON.parseObject(userinfo, UserData.class);
                AppUtil.setUserModel(userData);

                BigDecimal decimal = new BigDecimal(learncoins).multiply(new BigDecimal(discountPrice)) ;
                mProgressUtils.dismissProgressDialog();
                BuyRushVideoDialog.newInstance().setVideoName(courseName).setVideoPrice(price).setDiscountprice(discountPrice).setPriceCoin(decimal)
                        .setAllCoin(userData.getBalance()).setmConfirmClickListener(() -> {
                    buyVideo(Double.parseDouble(userData.balance),decimal, courseID, discountPrice,recommdId);
                }).show(getSupportFragmentManager(), "BuyRushVideoDialog");

            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(baseObservable, mCallBack);
    }


    private void buyVideo(double myCoin, BigDecimal coin, String courseID, String discountPrice, String recommdId) {
        mProgressUtils.showProgressDialog();
        // The order is created for the current child's id, and an empty recommdId is sent as "0".
        Observable baseObservable = HttpMethods.getInstance().getHttpApi().CreatClassOrder(courseID, AppUtil.getUserChildren().getId(), ObjectHelper.isEmpty(recommdId)?"0":recommdId);
        OnNetCallback mCallBack = new OnNetCallback() {
            @Override
            protected void onSuccess(Base rootDataInfo) {
                mProgressUtils.dismissProgressDialog();
                // A positive coin cost opens VideoPayTypeActivity, and zero or less opens
                // VideoPayTypeConinActivity. Both receive the returned order data, the discount
                // price, the coin cost, the balance and the value 2.
                if (coin.doubleValue() > 0) {
                    VideoPayTypeActivity.laucherActivity(HomeType4Activity.this, rootDataInfo.getData(), discountPrice + "", coin.doubleValue(),myCoin, 2);
                } else {
                    VideoPayTypeConinActivity.laucherActivity(HomeType4Activity.this, rootDataInfo.getData(),  discountPrice + "", coin.doubleValue(), myCoin, 2);
                }
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(getBaseContext(), errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        HttpMethods.getInstance().toSubscribe(baseObservable, mCallBack);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Param is resent every time the activity returns to the foreground, not only after the
        // first load. On the first resume the page may still be loading.
        if(!TextUtils.isEmpty(Param)){
         webView.callHandler("sendParams", Param, null);
        }
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        isWebPage=true;
        HashMap<String, Object> params = scene.getParams();
        title = (String) params.get("titleStr");
        url = (String) params.get("url");

        HashMap<String, String> sendParams = (HashMap<String, String>) params.get("sendParams");
        Param =new Gson().toJson(sendParams);
        if (webView != null) {
            titleTextView.setText(title);
            webView.loadUrl(url);
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent, and MobLink.updateNewIntent which reads
        // it, see the new launch data.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }
}
