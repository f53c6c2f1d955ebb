/*
 * Serves as the launch splash screen. It locks portrait, scales two images against a 540x960
 * reference layout and reports any stored privacy consent to MobSDK. After a 3-second timer it
 * routes the user. When "Hawk_Is_First" is set, the route depends on login state and the stored
 * user data. Otherwise it depends on "Hawk_Is_Agree": the guide screen opens, or a privacy popup
 * asks for consent. Every path either finishes the splash or waits on the popup, whose two buttons
 * both finish it.
 */
package com.smart.sxb.module_login;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.setting.BindPhoneActivity;
import com.smart.sxb.base.MainActivityNew;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.databinding.ActivityWelcomeBinding;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.LogUtils;
import com.smart.sxb.util.ScrUtils;
import com.smart.sxb.util.StatusbarUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends XYDBaseActivity<ActivityWelcomeBinding> {

    @Override
    protected void initData() {
        // Locked before makePage so the image sizes are worked out against the portrait reference
        // proportions.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        makePage();

        StatusbarUtils.enableTranslucentStatusbar(this);
        // The value defaults to false when the key was never written, so a fresh install takes the
        // privacy branch after the timer.
        boolean isFrist = Hawk.get("Hawk_Is_First", false);
        // Consent is reported as granted only when the user has already agreed; otherwise it is
        // reported once the user answers the privacy prompt below.
        if (isFrist || Hawk.get("Hawk_Is_Agree", false)) {
            submitPrivacyGrantResult(true);
        }
        // The timer result is observed on the main thread because the callback starts activities
        // and shows a popup. It is registered through addDisposable rather than left as a bare
        // subscription.
        addDisposable(Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> {
            // Routing when logged in: with no phone the user goes to BindPhoneActivity with mode
            // 2. With a phone, getIsnew() of 0 opens the main screen and any other value opens
            // PerfectInformationActivity. A user who is not logged in still goes to the main
            // screen.
            if (isFrist) {
                if (AppUtil.isLogin()) {
                    UserData userData = AppUtil.getUserModel();
                    if (!TextUtils.isEmpty(userData.phone)) {
                        if (userData.getIsnew() == 0) {
                            Intent intent = new Intent(me, MainActivityNew.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        } else {
                            PerfectInformationActivity.launchActivity(me);
                        }
                    } else {
                        BindPhoneActivity.laucherActivity(me, 2, userData);
                    }
                } else {
                    Intent intent = new Intent(me, MainActivityNew.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                }
                // Runs after every route in this branch, so Back never returns to the splash.
                finish();
            } else {
                //是否阅读隐私协议
                boolean isAgree = Hawk.get("Hawk_Is_Agree", false);
                if (isAgree) {
                    startActivity(new Intent(me, GuideActivity.class));
                    finish();
                } else {
                    PopupPrivacyProtocol protocol = new PopupPrivacyProtocol(me);
                    // Touching outside cannot close the popup, so the user has to press one of its
                    // two buttons.
                    protocol.setAllowDismissWhenTouchOutside(false);
                    protocol.setOnClickListener(new PopupPrivacyProtocol.OnPopupListener() {
                        @Override
                        public void onClickLeft() {
                            // Declining stores false and reports false. It then finishes the
                            // splash without opening any screen.
                            Hawk.put("Hawk_Is_Agree", false);
                            submitPrivacyGrantResult(false);
                            protocol.dismiss();
                            finish();
                        }

                        @Override
                        public void onClickRight() {
                            // Accepting stores true, so later launches skip the popup and report
                            // consent right away in initData.
                            Hawk.put("Hawk_Is_Agree", true);
                            submitPrivacyGrantResult(true);
                            protocol.dismiss();
                            Intent intent = new Intent(me, GuideActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    protocol.showPopupWindow();
                }
            }
        }));
    }

    /**
     * Each size is reference value × screen size ÷ reference size, truncated to int. On a
     * 1080x1920 screen, ivText becomes 96 wide and 704 high with a 316 top margin, and ivLogo
     * becomes 424x150 with a 100 bottom margin. The casts need both views to sit inside a
     * LinearLayout.
     */
    private void makePage(){
        int screenW = ScrUtils.getScreenWidth(this);
        int screenH = ScrUtils.getScreenHeight(this);

        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams)bindingView.ivText.getLayoutParams();
        params.width = (int)(48f*screenW/540f);
        params.height = (int)(352f*screenH/960f);
        params.topMargin = (int)(158f*screenH/960f);
        bindingView.ivText.setLayoutParams(params);

        LinearLayout.LayoutParams params2 =
                (LinearLayout.LayoutParams)bindingView.ivLogo.getLayoutParams();
        params2.width = (int)(212f*screenW/540f);
        params2.height = (int)(75f*screenH/960f);
        params2.bottomMargin = (int)(50f*screenH/960f);
        bindingView.ivLogo.setLayoutParams(params2);

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    private void submitPrivacyGrantResult(boolean result){
        LogUtils.LOGD(TAG,MobSDK.getAppkey());
        // Both callbacks only log, so a failed submission never blocks or changes the routing.
        MobSDK.submitPolicyGrantResult(result, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                LogUtils.LOGD("info" ,"隐私协议授权结果提交：成功：");
            }

            @Override
            public void onFailure(Throwable throwable) {
                LogUtils.LOGD("info" ,"隐私协议授权结果提交：失败：");

            }
        });
    }
    @Override
    protected boolean isUseEventBus() {
        return false;
    }
}
