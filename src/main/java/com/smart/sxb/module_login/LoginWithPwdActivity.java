/*
 * Runs the password login screen and the WeChat login that starts from it. The tap handler checks
 * the account, password length and agreement box, then phoneLogin posts the account with an MD5
 * hash of the password. The WeChat path is split: wxlogin sends an authorization request, and a
 * sticky event carrying the returned code later drives getAccessToken, then getWeChatLogin, then
 * WechatLogin. Both paths end in the static login, which stores the session, sets the token on
 * both header interceptors, picks the next screen and logs into IM. initData raises the App
 * login-screen flag and onDestroy lowers it.
 */
package com.smart.sxb.module_login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.belmeno.base.jm_http.MyHeaderInterceptor;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.http.HeaderInterceptor;
import com.jm.livelib.ImUtil;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.setting.BindPhoneActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.bean.WeChatInfo;
import com.smart.sxb.bean.WeiXinData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.databinding.ActivityLoginPwdBinding;
import com.smart.sxb.http.HttpCallback;
import com.smart.sxb.http.OkHttpUtils;
import com.smart.sxb.module_mine.activity.PrivacyActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.MyTools;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.PushUtils;
import com.smart.sxb.util.ToastUtils;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginWithPwdActivity extends XYDBaseActivity<ActivityLoginPwdBinding> {
    /**
     * Created and registered in initData, then created and registered again in wxlogin before
     * every authorization request.
     */
    public IWXAPI wxAPI;

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, LoginWithPwdActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        App.getInstance().setLoginActivtyShow(true);
        initToolBar("登录");
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();

        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        // Restores the agreement box from the last accepted state; the tap handler writes true
        // here only after every check passes.
        if (Hawk.contains("isAllowed")) {
            bindingView.cbCheck.setChecked((Boolean) Hawk.get("isAllowed"));
        }
    }

    @Override
    protected void initListener() {
        /*
         *立即登录
         */
        addDisposable(RxView.clicks(bindingView.tvLogin).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            String phone = MyTools.getEdittextStr(bindingView.etPhone);
            String code = MyTools.getEdittextStr(bindingView.etCode);
            if (ObjectHelper.isEmpty(phone)) {
                ToastUtils.show(App.getAppContext(), "手机号码/账号不能为空");
                return;
            }
            // Checks run in order and stop at the first failure: empty account, password shorter
            // than six characters, then the agreement box.
            if (code.length() < 6) {
                ToastUtils.show(App.getAppContext(), "请输入6位以上的密码");
                return;
            }
            if (ObjectHelper.isEmpty(code)) {
                ToastUtils.show(App.getAppContext(), "密码不能为空");
                return;
            }

            if (!bindingView.cbCheck.isChecked()) {
                ToastUtils.show(App.getAppContext(), "请同意思玛德AI服务条款");
                return;
            }

            Hawk.put("isAllowed", true);
            // The password screen has no promo code input, so an empty one is sent.
            phoneLogin(phone, code,"");
        }));

        /*
         *跳转验证码页面
         */
        addDisposable(RxView.clicks(bindingView.tvCodeChange).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // Finishing here keeps the code and password login screens from stacking on each
            // other.
            LoginActivity.launchActivity(this);
            finish();
        }));

        /*
         *微信登录
         */
        addDisposable(RxView.clicks(bindingView.tvWechat).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            wxlogin();
        }));

        /*
         *用户协议
         */
        addDisposable(RxView.clicks(bindingView.tvRule).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            PrivacyActivity.launchActivity(me);
        }));

    }

    /*****
     * 手机号码登录
     *****/
    private void phoneLogin(String phone, String pwd,String  promocode) {
        Map<String, String> params = new HashMap<>();
        // Only the MD5 hash of the password goes into the request; the plain text is never put in
        // params.
        String md5password = MyTools.MD5(pwd);
        params.put("loginuser", phone);
        params.put("password", md5password);
        params.put("promoCode", promocode);


        Observable loginObservable = HttpMethods.getInstance().getHttpApi().loginPassWord(params);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // The response data is read as a JSON object whose userinfo member is itself user
                // JSON, parsed into UserData before it is handed to login.
                JSONObject jsonObject = JSON.parseObject(base.getData());
                String obj = jsonObject.getString("userinfo");
                UserData userInfo = JSON.parseObject(obj, UserData.class);
                ToastUtils.show(App.getAppContext(), base.getMsg());
                login(me, userInfo);
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(loginObservable, onNetCallback);
    }

    /**
     * Shared by the password and WeChat paths, with me as the screen to close. The token and user
     * model are stored first, and the token is set on both header interceptors so requests made
     * through either HTTP stack carry it.
     */
    static void login(Activity me, UserData userInfo) {

        String mToken = userInfo.getToken();
        AppUtil.setIsLogin(true);
        AppUtil.setToken(mToken);
        AppUtil.setUserModel(userInfo);
        PushUtils.startPush(App.getAppContext());
        //保存用户信息到头部公用参数
        HeaderInterceptor.getInstance().setToken(mToken);
        MyHeaderInterceptor.getInstance().setToken(mToken);
        EventBusUtils.post(new EventMessage(1000));
        EventBusUtils.post(new EventMessage(1046, true));

        // Routing: with a phone and getIsnew() of 1 it opens PerfectInformationActivity; with a
        // phone and any other value it opens nothing; with no phone it opens BindPhoneActivity,
        // passing 2 and the user data.
        if (!TextUtils.isEmpty(userInfo.phone)) {

            if (userInfo.getIsnew() == 1) {
                PerfectInformationActivity.launchActivity(me);
                me.finish();
            }
        } else {
            BindPhoneActivity.laucherActivity(me,2,userInfo);
        }
        // IM login runs on every route, and both callbacks finish me, so the login screen closes
        // whether IM succeeds or fails; on success the avatar, sex and nickname are copied to the
        // IM profile.
        ImUtil.loginIm(userInfo.userim, userInfo.usersign, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                ImUtil.updateInfo(userInfo.headimg, userInfo.sex, userInfo.nikename);
                me.finish();
            }

            @Override
            public void onError(int i, String s) {
                ToastUtils.show(App.getAppContext(), s);
                me.finish();
            }
        });
    }

    /***
     * 微信授权登录
     ***/
    public void wxlogin() {
        // The same agreement check as password login guards WeChat login.
        if (!bindingView.cbCheck.isChecked()) {
            ToastUtils.show(App.getAppContext(), "请同意思玛德AI服务条款");
            return;
        }
        //根据APP ID 实例化api；
        wxAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxAPI.registerApp("YOUR_WECHAT_APP_ID");

        SendAuth.Req req = new SendAuth.Req();
        //用户授权
        req.scope = "snsapi_userinfo";
        req.state = String.valueOf(System.currentTimeMillis());
        wxAPI.sendReq(req);
    }


    /**
     * Exchanges the authorization code for an access_token and openid at the WeChat OAuth
     * endpoint, then passes both to getWeChatLogin.
     */
    private void getAccessToken(String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("appid", "YOUR_WECHAT_APP_ID");
        params.put("secret", "YOUR_WECHAT_APP_SECRET");
        params.put("code", code);
        params.put("grant_type", "authorization_code");

        OkHttpUtils.getInstance(getBaseContext()).getAccessToken("https://api.weixin.qq.com/sns/oauth2/access_token", params, new HttpCallback() {
            @Override
            public void onSuccess(String object, String result) {
                String accessToken = JSON.parseObject(object).getString("access_token");
                String openid = JSON.parseObject(object).getString("openid");
                getWeChatLogin(accessToken, openid);
            }

            @Override
            public void onError(int code, String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Reads the WeChat profile with the token and openid and forwards avatar, nickname, openid and
     * sex to WechatLogin.
     */
    public void getWeChatLogin(String accessToken, String openid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", accessToken);
        params.put("openid", openid);
        OkHttpUtils.getInstance(getBaseContext()).getAccessToken("https://api.weixin.qq.com/sns/userinfo", params, new HttpCallback() {
            @Override
            public void onSuccess(String object, String result) {
                WeChatInfo weChatInfo = JSON.parseObject(object, WeChatInfo.class);
                // The openid is passed in the parameter named unionid, and sex is turned into a
                // string by concatenation, so 1 becomes "1".
                WechatLogin(weChatInfo.headimgurl, weChatInfo.nickname, weChatInfo.openid, weChatInfo.sex + "");
            }

            @Override
            public void onError(int code, String msg) {
                showMessage(msg);
            }
        });
    }

    /**
     * Registers the WeChat profile with the app server; unlike phoneLogin it shows no success
     * message and goes straight to login.
     */
    private void WechatLogin(String userimg, String nickname, String unionid, String wx_sex) {
        Observable loginObservable = HttpMethods.getInstance().getHttpApi().WechatLogin(userimg, nickname, unionid, wx_sex);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                JSONObject jsonObject = JSON.parseObject(base.getData());
                String obj = jsonObject.getString("userinfo");
                UserData userInfo = JSON.parseObject(obj, UserData.class);
                login(me, userInfo);
            }

            @Override
            protected void onFault(String errorMsg) {
                showMessage(errorMsg);
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(loginObservable, onNetCallback);
    }


    private void showMessage(String msg) {
        ToastUtils.show(getBaseContext(), msg);
    }

    /**
     * Sticky, so a code posted before this screen registered with the bus is still delivered once
     * it does; other event codes are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onReceiveStickyEvent(EventMessage msg) {
        if (msg.getCode() == EventCode.event_code_wx_login) {
            WeiXinData weiXinData = (WeiXinData) msg.getData();
            getAccessToken(weiXinData.code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lowers the flag raised in initData.
        App.getInstance().setLoginActivtyShow(false);
    }

    @Override
    protected boolean isUseEventBus() {
        // Opts into the base class's event bus handling, which onReceiveStickyEvent depends on.
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_pwd;
    }
}
