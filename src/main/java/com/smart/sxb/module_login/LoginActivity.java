/*
 * SMS-code login screen. The send-code button checks that the phone field is filled, requests a
 * code with type "1", and on success starts a 60-second countdown on that button. The login button
 * checks phone, code and the agreement box, saves the consent in Hawk under isAllowed, posts the
 * phone login and passes the parsed userinfo to LoginWithPwdActivity.login. The App flag for the
 * login screen is set true in initData and false in onDestroy.
 */
package com.smart.sxb.module_login;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.databinding.ActivityLoginBinding;
import com.smart.sxb.module_mine.activity.PrivacyActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.MyTools;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.TimeCount;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 验证码登录: the login screen every login gate opens; switches to the password login.
 */
public class LoginActivity extends XYDBaseActivity<ActivityLoginBinding> {

    /**
     * Kept so onDestroy can cancel the countdown; it stays null until a code is sent successfully.
     */
    private TimeCount timeCount;

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // SINGLE_TOP avoids opening a second copy when the login screen is already on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        App.getInstance().setLoginActivtyShow(true);
        initToolBar("登录");
        ImmersionBar.with(this).titleBar(toolbar).statusBarDarkFont(true).init();

        // Restores earlier consent. On a first login the key is absent and the checkbox keeps its
        // layout default; this screen only ever writes true to the key.
        if (Hawk.contains("isAllowed")) {
            bindingView.cbCheck.setChecked((Boolean) Hawk.get("isAllowed"));
        }
    }

    @Override
    protected void initListener() {
        /*
         *获取验证码
         */
        addDisposable(RxView.clicks(bindingView.tvSendCode).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            String phone = MyTools.getEdittextStr(bindingView.etPhone);
            if (ObjectHelper.isEmpty(phone)) {
                ToastUtils.show(App.getAppContext(), "手机号码不能为空");
                return;
            }
            sendCode(phone);
        }));

        /*
         *立即登录
         */
        addDisposable(RxView.clicks(bindingView.tvLogin).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            String phone = MyTools.getEdittextStr(bindingView.etPhone);
            String code = MyTools.getEdittextStr(bindingView.etCode);
            if (ObjectHelper.isEmpty(phone)) {
                ToastUtils.show(App.getAppContext(), "手机号码不能为空");
                return;
            }
            if (ObjectHelper.isEmpty(code)) {
                ToastUtils.show(App.getAppContext(), "验证码不能为空");
                return;
            }
            // Checks run in the order phone, code, agreement. The first one that fails shows a
            // toast and returns, so no request is sent unless all three pass.
            if (!bindingView.cbCheck.isChecked()) {
                ToastUtils.show(App.getAppContext(), "请同意思玛德AI服务条款");
                return;
            }

            // Consent is saved before the request, so it persists even if the login then fails.
            Hawk.put("isAllowed", true);
            // This screen always sends an empty promo code.
            phoneLogin(phone, code, "");
        }));

        /*
         *跳转密码登录页面
         */
        addDisposable(RxView.clicks(bindingView.tvPwdChange).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            LoginWithPwdActivity.launchActivity(this);
            // Finishing here means Back from the password screen does not return to this one.
            finish();
        }));

        /*
         *用户协议
         */
        addDisposable(RxView.clicks(bindingView.tvRule).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            PrivacyActivity.launchActivity(me);
        }));
    }

    /*****
     * 发送验证码
     *****/
    private void sendCode(String phone) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("type", "1");

        Observable observable = HttpMethods.getInstance().getHttpApi().smsCode(params);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                ToastUtils.show(App.getAppContext(), base.getMsg());
                // The countdown runs 60000 ms in 1000 ms ticks on tvSendCode, and starts only
                // after the server accepts the send.
                timeCount = new TimeCount(me, 60000, 1000, bindingView.tvSendCode);
                timeCount.start();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    /*****
     * 验证码登录
     *****/
    private void phoneLogin(String phone, String code, String promocode) {
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("promoCode", promocode);

        Observable loginObservable = HttpMethods.getInstance().getHttpApi().phoneLogin(params);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // base.getData() is parsed twice: first as a JSON object, then its "userinfo"
                // string into UserData.
                JSONObject jsonObject = JSON.parseObject(base.getData());
                String obj = jsonObject.getString("userinfo");
                UserData userInfo = JSON.parseObject(obj, UserData.class);
                ToastUtils.show(App.getAppContext(), base.getMsg());
                // The rest of the login is handed to LoginWithPwdActivity.login with the parsed
                // user.
                LoginWithPwdActivity.login(me, userInfo);
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(loginObservable, onNetCallback);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown from updating tvSendCode after the screen is gone.
        if (timeCount != null) {
            timeCount.cancel();
        }
        super.onDestroy();
        App.getInstance().setLoginActivtyShow(false);
    }

    @Override
    protected boolean isUseEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }
}
