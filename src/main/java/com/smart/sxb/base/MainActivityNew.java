/*
 * Runs the app's main screen: one fragment container with five bottom tabs (home, video, store,
 * topic, mine) and first-run notice overlays. Startup waits for a storage permission answer, then
 * starts push, shows home and registers for sticky EventBus messages, which can switch tabs, force
 * a logout, show the video notice, open coupon or recharge screens, prompt an invite binding or
 * refresh the children list. Tab fragments are made on first use and kept; switchContent hides the
 * current one and adds or shows the target, sharing fm and currentFragment. Hawk flags stop the
 * home, video and paper notices reappearing once dismissed.
 */
package com.smart.sxb.base;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.ui.fragment.home.StoreFragment;
import com.jm.ef.store_lib.util.ToastUtil;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.BindSurperorActivity;
import com.smart.sxb.activity.mine.learning.LearningRechargeActivity;
import com.smart.sxb.activity.mine.setting.BindPhoneActivity;
import com.smart.sxb.bean.Childrenlist;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.databinding.ActivityMainNewBinding;
import com.smart.sxb.dialog.CurrencyDialog;
import com.smart.sxb.download.Constant;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.module_mine.activity.CouponActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.IPermission;
import com.smart.sxb.util.PushUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivityNew extends XYDBaseActivity<ActivityMainNewBinding> {


    /**
     * Time in milliseconds of the last back press that showed the exit prompt; starting at 0 means
     * the first press always prompts.
     */
    private long mExitTime = 0;
    /**
     * Fragment now shown in fl_container, set by initHome and then by switchContent whenever the
     * target differs.
     */
    private Fragment currentFragment;
    /**
     * Replaced by a fresh transaction on every switch, since a transaction can be committed only
     * once.
     */
    private FragmentTransaction ft;
    /**
     * Set only in initHome; until then switchContent returns without doing anything.
     */
    private FragmentManager fm;
    /**
     * Tab fragments are created on first use and then reused, so a hidden tab keeps its state when
     * shown again.
     */
    private com.smart.sxb.module_home.HomeFragment homeFragment;
    private StoreFragment mStoreFragment;

    private com.smart.sxb.module_topic.TopicFragment topicFragment;

    private com.smart.sxb.module_mine.MineFragment mineFragment;
    private com.smart.sxb.module_video.VideoNewFragment videoFragment;

    public static final String MESSAGE_RECEIVED_ACTION = "com.smart.sxb.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public static boolean isForeground = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_new;
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns false so the base class does not register; init() registers instead, once the
        // storage permission request has been answered, so sticky events wait until then.
        return false;
    }

    @Override
    public void initData() {
        // Everything else in startup (push, EventBus, first fragment) runs from the permission
        // callback, whether permission is granted or denied.
        requetPermission();
    }

    private void init() {
        PushUtils.startPush(App.getAppContext());
        // Registering here delivers any pending sticky EventMessage at once, so it comes after
        // initHome has set fm.
        initHome();
        EventBusUtils.register(this);
        // Shows the home notice unless isFirstHome has been stored as false by its dismiss button;
        // a missing key or a stored true both show it.
        if (Hawk.contains("isFirstHome") && !Hawk.get("isFirstHome", true)) {

        } else {
            bindingView.clNoticeHome.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void initListener() {
        // Dismiss buttons for the notice overlays: each hides its overlay and stores its Hawk flag
        // as false, which the show checks for home, video and paper then read.
        addDisposable(RxView.clicks(bindingView
                .tvIKnow)
        .subscribeOn(AndroidSchedulers.mainThread())
        .subscribe(o -> {
            bindingView.clNotice.setVisibility(View.GONE);
            Hawk.put("isFirst", false);
        }));

        addDisposable(RxView.clicks(bindingView
                .tvIKnowHome)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    bindingView.clNoticeHome.setVisibility(View.GONE);
                    Hawk.put("isFirstHome", false);

                }));

        addDisposable(RxView.clicks(bindingView
                .tvIKnowVideo)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    bindingView.clNoticeVideo.setVisibility(View.GONE);
                    Hawk.put("isFirstVideo", false);
                }));

        addDisposable(RxView.clicks(bindingView
                .tvIKnowPaper)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    bindingView.clNoticePaper.setVisibility(View.GONE);
                    Hawk.put("isFirstPaper", false);
                }));


        // Each tab handler follows one pattern: create the fragment if absent, switch to it, then
        // mark that tab selected and the other four unselected.
        addDisposable(RxView.clicks(bindingView
                .tabViewMain)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (homeFragment == null) {
                        homeFragment = new com.smart.sxb.module_home.HomeFragment();
                    }
                    // currentFragment is passed as the "from" fragment; switchContent then updates
                    // currentFragment to the new target.
                    switchContent(currentFragment, homeFragment);
                    bindingView.tabViewMain.selected();
                    bindingView.tabViewStore.unSelected();
                    bindingView.tabViewVideo.unSelected();
                    bindingView.tabViewTopic.unSelected();
                    bindingView.tabViewMine.unSelected();

                }));

        addDisposable(RxView.clicks(bindingView
                .tabViewVideo)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (videoFragment == null) {
                        videoFragment = new com.smart.sxb.module_video.VideoNewFragment();
                    }
                    switchContent(currentFragment, videoFragment);
                    bindingView.tabViewMain.unSelected();
                    bindingView.tabViewVideo.selected();
                    bindingView.tabViewTopic.unSelected();
                    bindingView.tabViewMine.unSelected();
                    bindingView.tabViewStore.unSelected();


                }));

        addDisposable(RxView.clicks(bindingView
                .tabViewStore)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (mStoreFragment == null) {
                        mStoreFragment = new StoreFragment();
                    }
                    switchContent(currentFragment, mStoreFragment);
                    bindingView.tabViewStore.selected();
                    bindingView.tabViewMain.unSelected();
                    bindingView.tabViewVideo.unSelected();
                    bindingView.tabViewTopic.unSelected();
                    bindingView.tabViewMine.unSelected();


                }));


        addDisposable(RxView.clicks(bindingView
                .tabViewTopic)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (topicFragment == null) {
                        topicFragment = new com.smart.sxb.module_topic.TopicFragment();
                    }
                    switchContent(currentFragment, topicFragment);
                    bindingView.tabViewMain.unSelected();
                    bindingView.tabViewVideo.unSelected();
                    bindingView.tabViewTopic.selected();
                    bindingView.tabViewStore.unSelected();
                    bindingView.tabViewMine.unSelected();

                    // The paper notice is shown on every topic-tab click until tvIKnowPaper stores
                    // isFirstPaper as false.
                    if (Hawk.contains("isFirstPaper") && !Hawk.get("isFirstPaper", true)) {
                        return;

                    } else {

                        bindingView.clNoticePaper.setVisibility(View.VISIBLE);
                    }

                }));

        addDisposable(RxView.clicks(bindingView
                .tabViewMine)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {

                    if (mineFragment == null) {
                        mineFragment = new com.smart.sxb.module_mine.MineFragment();
                    }
                    switchContent(currentFragment, mineFragment);
                    bindingView.tabViewMain.unSelected();
                    bindingView.tabViewVideo.unSelected();
                    bindingView.tabViewTopic.unSelected();
                    bindingView.tabViewStore.unSelected();
                    bindingView.tabViewMine.selected();

                }));

    }


    private void initHome() {
        // Uses replace, not add, so anything already in the container is removed; a homeFragment
        // created earlier by a tab click is reused.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        if (homeFragment == null) {
            homeFragment = new com.smart.sxb.module_home.HomeFragment();
        }
        currentFragment = homeFragment;
        ft.replace(R.id.fl_container, homeFragment).commit();
    }

    /**
     * Hides from and, in the same transaction, adds the target on first use or shows it later.
     * Example: with home shown, a first tap on video commits hide(home).add(video); tapping home
     * next commits hide(video).show(home), since home is already added.
     */
    private void switchContent(Fragment from, Fragment to) {
        if (fm == null) {
            return;
        }
        ft = fm.beginTransaction();
        // Compares with currentFragment rather than from, so tapping the tab that is already
        // active commits nothing.
        if (currentFragment != to) {
            currentFragment = to;
            // isAdded tells whether an earlier transaction already added the fragment; adding the
            // same fragment twice would throw.
            if (!to.isAdded()) {
                ft.hide(from).add(R.id.fl_container, to).commit();
            } else {
                ft.hide(from).show(to).commit();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back works as a double press: the first shows a short exit prompt and records the time,
        // and a second within 2000 ms exits. Example: presses at t=0 and t=1500 exit; at t=0 and
        // t=2500 the second only prompts again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(App.getAppContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                // Ends the whole process after finishing this activity.
                System.exit(0);
            }
            // Returning true consumes the key, so the default back handling never finishes the
            // activity on the first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent onResume here pairs with onPause below for Umeng session tracking; the
        // catch keeps any exception from escaping resume.
        try {
            MobclickAgent.onResume(this);
            UserData userData = AppUtil.getUserModel();
            if (AppUtil.isLogin() && userData != null) {

                // Refetches the children list on every resume while logged in.
                getChildList();

                String phone = userData.phone;
                if (TextUtils.isEmpty(phone)) {
                    // Opens on every resume for as long as the stored user has no phone number.
                    BindPhoneActivity.laucherActivity(me, 2, userData);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            MobclickAgent.onPause(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sticky and on the main thread: an event posted before init registers is delivered right
     * after registration, and UI calls here are allowed. Codes are checked in order and any code
     * not matched is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onReceiveStickyEvent(EventMessage event) {


        // Code 1032 selects the video tab exactly as tapping it does.
        if (event.getCode() == 1032) {

            //页面跳转
            if (videoFragment == null) {
                videoFragment = new com.smart.sxb.module_video.VideoNewFragment();
            }
            switchContent(currentFragment, videoFragment);
            bindingView.tabViewMain.unSelected();
            bindingView.tabViewVideo.selected();
            bindingView.tabViewTopic.unSelected();
            bindingView.tabViewMine.unSelected();
            bindingView.tabViewStore.unSelected();

        } else if (event.getCode() == 1034) {
            //页面跳转
            if (topicFragment == null) {
                // Code 1034 selects the topic tab; unlike a tab click, it never shows the paper
                // notice.
                topicFragment = new com.smart.sxb.module_topic.TopicFragment();
            }
            switchContent(currentFragment, topicFragment);
            bindingView.tabViewMain.unSelected();
            bindingView.tabViewVideo.unSelected();
            bindingView.tabViewTopic.selected();
            bindingView.tabViewMine.unSelected();
            bindingView.tabViewStore.unSelected();

        } else if (event.getCode() == EventCode.event_code_login_out) {
            //登录失效
            AppUtil.quitLogin();
            // Clears the login and stops push before any login screen opens.
            PushUtils.stopPush(App.getAppContext());
            // Guards against opening a second login screen when several such events arrive; the
            // flag is set right after launching.
            if (!App.getInstance().isLoginActivtyShow()) {
                // Hawk_Is_Login is written false only if isLogin still reports true after
                // quitLogin.
                if (AppUtil.isLogin()) {
                    Hawk.put("Hawk_Is_Login", false);
                }
                LoginActivity.launchActivity(this);
                App.getInstance().setLoginActivtyShow(true);
            }
        } else if (event.getCode() == EventCode.event_code_show_video_notice) {

            // The data is unboxed as a boolean, so it must be non-null; only false does anything.
            // The overlay gets a 160 dp top padding, converted to pixels, before the isFirstVideo
            // check decides whether it is shown.
            if (!(boolean) event.getData()) {

                bindingView.clNoticeVideo.setPadding(0, UIUtils.dip2px(getBaseContext(), 160), 0, 0);  //左，上，右，下
                if (Hawk.contains("isFirstVideo") && !Hawk.get("isFirstVideo", true)) {
                } else {
                    bindingView.clNoticeVideo.setVisibility(View.VISIBLE);
                }

            }


        }
        else if (event.getCode() == 1040) {
            //AI绑定

            showTips(this, (String) event.getData());

        }


        //优惠券页面事件统一处理
        else if (event.getCode() == 9005) {

            // Codes 9005 and 9006 only launch their screens; the event data is not read.
            CouponActivity.goCouponActivity(this);

        }

        //购买页面事件统一处理
        else if (event.getCode() == 9006) {
            LearningRechargeActivity.laucherActivity(this);

        }

        else if (event.getCode() == 1048) {
            // Code 1048 refreshes the stored children list, as onResume does while logged in.
            getChildList();
        }

    }

    /**
     * Requests the user's children, parses the response data with fastjson into Childrenlist and
     * stores it through AppUtil. A failure only shows its message in a toast. The callback is
     * handed to addDisposable before the request is subscribed.
     */
    private void getChildList() {
        Observable observable = HttpMethods.getInstance().getHttpApi().myChildren();
        OnNetCallback netCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base model) {
                Childrenlist data = JSON.parseObject(model.getData(), Childrenlist.class);

                AppUtil.setChildrenList(data);
            }

            @Override
            protected void onFault(String msg) {
                ToastUtil.getInstance().showToast(MainActivityNew.this, msg);
            }
        };
        addDisposable(netCallback);
        HttpMethods.getInstance().toSubscribe(observable, netCallback);
    }


    /**
     * Stops push before super.onDestroy and unregisters EventBus after it; the catch swallows any
     * exception, and a throw stops the calls that follow it.
     */
    @Override
    protected void onDestroy() {
        try {
            PushUtils.stopPush(me);
            super.onDestroy();
            EventBusUtils.unregister(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests read and write external storage with request code 1. On grant it makes sure the
     * download and picture directories exist before init; on denial it shows a toast warning that
     * file features are affected, then runs init.
     */
    private void requetPermission() {
        IPermission.Permission.init(getSupportFragmentManager())
                .want(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check(1, new IPermission.ResultListener() {
                    @Override
                    public void onPermissionsGranted(IPermission iPermission, int requestCode) {
                        File file = new File(Constant.FILE_PATH);
                        File filePc = new File(Constant.FILE_PIC_PATH);
                        // mkdirs also creates any missing parent directories; its result is not
                        // checked.
                        if (!file.exists()) {
                            file.mkdirs();
                        }

                        if (!filePc.exists()) {
                            filePc.mkdirs();
                        }
                        init();
                    }

                    @Override
                    public void onPermissionsDenied(IPermission iPermission, int requestCode) {
                        ToastUtils.show(getBaseContext(), "拒绝权限将影响app文件读写相关的功能");
                        init();
                    }
                });
    }


    /**
     * Shows a dialog offering to bind the invite code in text. Either button clears the clipboard;
     * only confirm opens BindSurperorActivity with text. Touches outside the dialog do not close
     * it.
     */
    public void showTips(Activity context,String text) {
        CurrencyDialog currencyDialog = new CurrencyDialog(context,
                "温馨提示",
                "检测到星河AI邀请码，去绑定！",

                "取消",
                "去绑定");
        currencyDialog.setOnConfirmCancelClickListener(new CurrencyDialog.OnConfirmCancelClickListener() {

            @Override
            public void setClick() {
                BindSurperorActivity.goBindSurperorActivity(context,text);
                AppUtil.clearClipboard();

            }

            @Override
            public void setCancel() {
                AppUtil.clearClipboard();
            }
        });
        currencyDialog.setCanceledOnTouchOutside(false);
        currencyDialog.show();
    }
}
