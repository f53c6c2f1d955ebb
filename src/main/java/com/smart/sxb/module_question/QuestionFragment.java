/*
 * Q&A home screen: it fetches the home view once in initData and again whenever an EventBus
 * message with code 1000 arrives. A successful load shows or hides the purchased-package panel and
 * the calendar icon. It also writes the "Hawk_Is_Buy_Package" flag, sets the banner image and
 * rebuilds the course tabs and their child pages. The two click handlers send users who are not
 * logged in to login. The calendar handler also reads the stored flag, so its choice depends on
 * the last successful load.
 */
package com.smart.sxb.module_question;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.question.BuyTimeActivity;
import com.smart.sxb.activity.question.QuestionCalendarActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.QuestionData;
import com.smart.sxb.databinding.FragmentQuestionBinding;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.module_question.adapter.QuestionPagerAdapter;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.ToastUtils;
import com.jm.ef.store_lib.event.EventMessage;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 答疑主页
 */
public class QuestionFragment extends XYDBaseFragment<FragmentQuestionBinding> {


    @Override
    public void initImmersionBar() {
        // Dark status-bar icons are used so they stay visible against a light page background.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true because onMasterEvent below must receive EventBus messages to trigger
        // reloads.
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_question;
    }

    @Override
    public void initData() {
        // This is the only automatic load; later reloads come from onMasterEvent.
        getData();
    }


    @Override
    protected void initListener() {

        // Buy-button taps open BuyTimeActivity for logged-in users and LoginActivity otherwise.
        addDisposable(
                RxView.clicks(bindingView.ivBuyQuestion)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                if (AppUtil.isLogin()) {
                                    BuyTimeActivity.laucherActivity(mContext);
                                } else {
                                    LoginActivity.launchActivity(mContext);
                                }
                            }
                        })
        );

        addDisposable(
                RxView.clicks(bindingView.ivCalendar)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                if (AppUtil.isLogin()) {
                                    // The flag defaults to false when no load has stored it yet,
                                    // so a logged-in user is sent to the buy screen with a toast.
                                    if (Hawk.get("Hawk_Is_Buy_Package", false)) {
                                        QuestionCalendarActivity.laucherActivity(mContext);
                                    } else {
                                        ToastUtils.show(App.getAppContext(), "你还未购买套餐");
                                        BuyTimeActivity.laucherActivity(mContext);
                                    }
                                } else {
                                    LoginActivity.launchActivity(mContext);
                                }
                            }
                        })
        );

    }


    /**
     * 获取答疑主页信息
     */
    public void getData() {
        Observable<ResponseBody> obCourseList = HttpMethods.getInstance().getHttpApi().questionHomeView();
        OnNetCallback observer = new OnNetCallback() {

            @SuppressLint("SetTextI18n")
            @Override
            protected void onSuccess(Base bean) {
                String data = bean.getData();
                // The response data is a JSON object whose "homeview" key holds the QuestionData
                // fields.
                String homeview = JSON.parseObject(data).getString("homeview");
                info = JSON.parseObject(homeview, QuestionData.class);
                //处理购买套餐信息
                if (info.buypackage != null && !TextUtils.isEmpty(info.buypackage.name)) {
                    bindingView.llMeal.setVisibility(View.VISIBLE);
                    bindingView.layoutMeal.tvMealName.setText(info.buypackage.name);
                    bindingView.layoutMeal.tvSchoolType.setText(info.buypackage.classname);
                    bindingView.layoutMeal.tvBuyTime.setText("剩余时长：" + info.buypackage.surplus);

                    // This branch only ever makes ivCalendar visible; when the condition fails,
                    // the icon keeps the visibility it already had.
                    if (info.isbuy == 1 && String.valueOf(info.buypackage.cid).length() < 1) {
                        bindingView.ivCalendar.setVisibility(View.VISIBLE);
                    }
                    // Set true whenever the panel is shown, whatever isbuy holds; the calendar
                    // click handler reads this value.
                    Hawk.put("Hawk_Is_Buy_Package", true);

                } else {
                    // Without a package, the calendar icon, the stored flag and the panel are all
                    // turned off together.
                    bindingView.ivCalendar.setVisibility(View.GONE);
                    Hawk.put("Hawk_Is_Buy_Package", false);
                    bindingView.llMeal.setVisibility(View.GONE);
                }


                // An empty banner URL uses the local question_bg. Otherwise Glide loads the URL
                // with ic_default_banner as placeholder, and any exception falls back to
                // question_bg.
                if (TextUtils.isEmpty(info.banner)) {
                    bindingView.ivBuyQuestion.setImageResource(R.mipmap.question_bg);
                } else {
                    try {
                        GlideUtil.loadImage(App.getAppContext(), info.banner, R.mipmap.ic_default_banner, bindingView.ivBuyQuestion);
                    } catch (Exception e) {
                        GlideUtil.loadImage(App.getAppContext(), R.mipmap.question_bg, bindingView.ivBuyQuestion);
                    }
                }

                // Old tabs are removed before the new adapter is attached, so a reload does not
                // leave the previous course tabs behind.
                bindingView.xTabLayout.removeAllTabs();
                QuestionPagerAdapter adapter = new QuestionPagerAdapter(getChildFragmentManager(), info.courselist);
                bindingView.viewPager.setAdapter(adapter);
                // The offscreen limit equals the course count, so with 4 courses every child page
                // stays alive and keeps its loaded list.
                bindingView.viewPager.setOffscreenPageLimit(info.courselist.size());
                bindingView.xTabLayout.setupWithViewPager(bindingView.viewPager);

            }

            /**
             * 故障
             * @param errorMsg
             */
            @Override
            protected void onFault(String errorMsg) {
                // A failure only shows a toast; the panel, banner and tabs keep their previous
                // state.
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(observer);
        HttpMethods.getInstance().toSubscribe(obCourseList, observer);
    }


    /**
     * Holds the most recent parsed home view; each successful load replaces it.
     */
    private QuestionData info;

    //使支持eventbus接受数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(EventMessage event) {
        // Only code 1000 triggers a reload; the MAIN thread mode lets getData's view updates run
        // safely on the UI thread.
        if (event.getCode() == 1000) {
            getData();
        }
    }


}
