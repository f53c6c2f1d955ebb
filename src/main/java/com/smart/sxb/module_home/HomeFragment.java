/*
 * Drives the home screen: a pull-to-refresh scroll view whose toolbar fades in as it scrolls, a
 * banner carousel, a five-column course grid, a list of home sections, and buttons that open web
 * pages, search, messages or grade selection. Users who are not logged in are sent to the login
 * screen instead. initData wires the refresh listener and adapters before initView starts the
 * first auto refresh, whose onRefresh calls getHomeData to fill the banner, grid and section list.
 * onResume separately loads the message banner and the lucky-draw activity into homeMsgBean and
 * activityinfo, which getHomeData and the click handlers read later. A grade change goes through a
 * cached grade list, a selection dialog and updateGrade, which posts event 1000 so this fragment
 * reloads itself.
 */
package com.smart.sxb.module_home;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.WebviewActivity;
import com.smart.sxb.activity.home.KnowledgeActivity;
import com.smart.sxb.activity.home.SearchActivity;
import com.smart.sxb.activity.home.SubjectSettingActivity;
import com.smart.sxb.activity.home.luck.LearnDialog;
import com.smart.sxb.activity.home.luck.LearnEverydayDialog;
import com.smart.sxb.activity.home.luck.LuckDialog;
import com.smart.sxb.activity.live.LiveWebActivity;
import com.smart.sxb.activity.mine.message.MessageListActivity;
import com.smart.sxb.activity.web.MyWebActivity;
import com.smart.sxb.activity.web.SchoolWebActivity;
import com.smart.sxb.adapter.BannerViewHolder;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.ActivityInfoBean;
import com.smart.sxb.bean.GradeListData;
import com.smart.sxb.bean.HomeMsgBean;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.bean.PersonalUpdateData;
import com.smart.sxb.bean.SubjectData;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.databinding.FragmentHomeBinding;
import com.smart.sxb.dialog.SelectClassDialog;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_home.adapter.HomeAdapter;
import com.smart.sxb.module_home.adapter.HomeSubAdapter;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.mydata.MyHomeData;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.ViewHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * * 说明:首页
 */
public class HomeFragment extends XYDBaseFragment<FragmentHomeBinding> implements OnRefreshListener {
    /**
     * Multi-type adapter for the section list; it gets item types and data from mList on each
     * successful home load.
     */
    private HomeAdapter mAdapter;
    /**
     * Section rows rebuilt on every home load: one entry per config section that has classes, then
     * one trailing entry of type -11.
     */
    private List<MyHomeData> mList = new ArrayList<>();
    /**
     * Wraps helperContainer; getHomeData switches it to the success view or the error view.
     */
    private ViewHelper mViewHelper;
    /**
     * Set by getMsgCount on each resume and null until that request succeeds, so getHomeData and
     * the live-entry click check it before use.
     */
    private HomeMsgBean homeMsgBean;
    /**
     * Set by getActivityInfo on resume; the luck button passes its inner activity info as JSON to
     * the lucky-dial page.
     */
    private ActivityInfoBean activityinfo;
    private LuckDialog luckDialog;

    private LearnDialog learnDialog;

    private LearnEverydayDialog learnEverydayDialog;

    /**
     * Feeds the five-column grid with at most nine visible courses plus a trailing more tile.
     */
    private HomeSubAdapter mHomeSubAdapter;
    /**
     * Full course list from the last home load, hidden courses included (isshow not above 0);
     * handed unfiltered to the subject settings screen.
     */
    private List<HomeViewBeanV2.HomeviewBean.CourselistBean> courseList = new ArrayList<>();

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_home;
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        // Registers the toolbar as the title bar, with dark status-bar text to suit the white
        // toolbar.
        ImmersionBar.with(me)
                .titleBar(bindingView.toolbar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        mViewHelper = new ViewHelper(bindingView.helperContainer);
        // Must be set before initView, whose autoRefresh triggers onRefresh and so the first
        // getHomeData.
        bindingView.smartRefreshLayout.setOnRefreshListener(this);

        mAdapter = new HomeAdapter(App.getAppContext(), null);
        // Scrolling is left to the enclosing NestedScrollView, so this list does not scroll on its
        // own.
        bindingView.rvHome.setNestedScrollingEnabled(false);
        bindingView.rvHome.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        bindingView.rvHome.setLayoutManager(linearLayoutManager1);
        bindingView.rvHome.setAdapter(mAdapter);

        initCourseList();
        initView();
        // Runs once per fragment setup, unlike the message and luck requests, which run on every
        // resume.
        getActivityPoupup();
    }

    private void initCourseList() {
        // Five columns: nine courses plus the more tile fill two rows of five.
        bindingView.rv.setLayoutManager(new GridLayoutManager(mContext, 5));
        mHomeSubAdapter = new HomeSubAdapter(null);
        mHomeSubAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtil.isLogin()) {
                // The last position is the more tile appended in getHomeData. Example: with twelve
                // visible courses the grid holds nine plus the tile, so positions 0 to 8 open a
                // course and position 9 opens subject settings.
                if (position < adapter.getData().size() - 1) {
                    HomeViewBeanV2.HomeviewBean.CourselistBean courselistBean = mHomeSubAdapter.getItem(position);
                    // The first constructor argument is fixed at 0L; the other values come
                    // straight from the tapped course.
                    SubjectData subjectData = new SubjectData(0L, courselistBean.cid, courselistBean.image, courselistBean.name, courselistBean.isshow);
                    KnowledgeActivity.laucherActivity(mContext, subjectData);
                } else {
                    // Passes the full course list, hidden courses included, not the filtered grid
                    // data.
                    SubjectSettingActivity.laucherActivity(mContext, courseList);
                }
            } else {
                LoginActivity.launchActivity(mContext);
            }
        });
        bindingView.rv.setAdapter(mHomeSubAdapter);
    }

    private void initView() {
        if (AppUtil.isLogin()) {
            // Both class labels, in the toolbar and in the scrolled title copy, always show the
            // same text.
            if (ObjectHelper.isEmpty(AppUtil.getUserModel().gradestr)) {
                bindingView.tvClass1.setText("未设置");
                bindingView.tvClass2.setText("未设置");
            } else {
                bindingView.tvClass1.setText(AppUtil.getUserModel().gradestr);
                bindingView.tvClass2.setText(AppUtil.getUserModel().gradestr);
            }
        } else {
            // Hidden here for logged-out users; getActivityInfo sets it again on resume and also
            // hides it when not logged in.
            bindingView.luckBtn.setVisibility(View.GONE);
            bindingView.tvClass1.setText("未登录");
            bindingView.tvClass2.setText("未登录");
        }

        // Shows the refresh header and calls onRefresh, which loads the home data; event 1000
        // brings the code back here after a grade change.
        bindingView.smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        bindingView.toolbar.setBackgroundResource(R.color.white);
        bindingView.nsvView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Toolbar opacity grows linearly over the first 500 pixels of scroll. Example: scrollY
            // 250 gives alpha 0.5, so white gets alpha channel 127. Past 500 pixels alpha exceeds
            // 1 and nothing is updated, so the toolbar keeps the last colour set.
            float alpha = Math.abs(scrollY * 1.0f) / 500;
            if (alpha <= 1.0f) {
                if (alpha <= 0) {
                    bindingView.toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), alpha));
                    ImmersionBar.with(me)
                            .titleBar(bindingView.toolbar)
                            .statusBarDarkFont(true)
                            .init();
                } else {
                    bindingView.toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), alpha));
                    ImmersionBar.with(me)
                            .titleBar(bindingView.toolbar)
                            .statusBarDarkFont(true)
                            .init();
                }

                // The title rows and search boxes are reset to fully opaque on every update within
                // the first 500 pixels.
                bindingView.rlScrollOneTitle1.setAlpha(1.0f);
                bindingView.rlScrollOneTitle2.setAlpha(1.0f);
                bindingView.tvSearch1.setAlpha(1.0f);
                bindingView.tvSearch2.setAlpha(1.0f);
            }

        });

        addDisposable(RxView.clicks(bindingView.luckBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    MyWebActivity.goWebActivity(getActivity(), JSON.toJSONString(activityinfo.getActivityinfo()), "幸运大转盘", HttpUrl.LUCKY_DIAL);
                }));
        addDisposable(RxView.clicks(bindingView.learnBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (AppUtil.isLogin()) {
                        SchoolWebActivity.goWebActivity(getActivity(), "智慧学堂", HttpUrl.WISDOM_SCHOOL_URL, 1);
                    } else {
                        LoginActivity.launchActivity(getActivity());
                    }
                }));
        addDisposable(RxView.clicks(bindingView.tvSearch1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    SearchActivity.laucherActivity(mContext);
                }));
        addDisposable(RxView.clicks(bindingView.clLive)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Does nothing until getMsgCount has loaded at least one message banner; the
                    // live page uses the first banner's URL.
                    if (homeMsgBean == null
                            || homeMsgBean.getMessageview() == null
                            || homeMsgBean.getMessageview().getBannerlist().isEmpty()) {
                        return;
                    }
                    UserData mUserModel = AppUtil.getUserModel();
                    // A missing user model and missing IM data both end in the logout event, with
                    // the login-screen flag cleared first; only the second case also shows a toast
                    // asking the user to log in again.
                    if (ObjectHelper.isEmpty(mUserModel)) {
                        App.getInstance().setLoginActivtyShow(false);
                        EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
                        return;
                    } else if (ObjectHelper.isEmpty(mUserModel.getUserim())) {
                        ToastUtils.show(App.getAppContext(), "您需要重新登录");
                        App.getInstance().setLoginActivtyShow(false);
                        EventBusUtils.post(new EventMessage<>(EventCode.event_code_login_out));
                        return;
                    }
                    LiveWebActivity.goLiveWebActivity(mContext, homeMsgBean.getMessageview().getBannerlist().get(0).getUrl());
                }));
        addDisposable(RxView.clicks(bindingView.ivMsg1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (AppUtil.isLogin()) {
                        MessageListActivity.laucherActivity(mContext);
                    } else {
                        LoginActivity.launchActivity(mContext);
                    }
                }));
        addDisposable(RxView.clicks(bindingView.tvClass1)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (AppUtil.isLogin()) {
                        // The grade list is cached under Hawk_Grade_List after the first fetch, so
                        // later taps open the dialog without a request.
                        String gradeListStr = Hawk.get("Hawk_Grade_List");
                        if (ObjectHelper.isEmpty(gradeListStr)) {
                            getGradeList();
                        } else {
                            showSetGradeDialog(gradeListStr);
                        }
                    } else {
                        LoginActivity.launchActivity(mContext);
                    }
                }));

        addDisposable(RxView.clicks(bindingView.ivSmartCllHome)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (AppUtil.isLogin()) {
                        // Opens the same school URL as learnBtn, but with a different title and
                        // without the trailing argument.
                        SchoolWebActivity.goWebActivity(getActivity(), "思玛德AI", HttpUrl.WISDOM_SCHOOL_URL);
                    } else {
                        LoginActivity.launchActivity(getActivity());
                    }
                }));
    }

    /**
     * 首页数据请求
     */
    public void getHomeData() {
        // The callback fills the banner, then the course grid, then the section list, and it ends
        // the refresh on both success and failure so the header stops spinning.
        Observable observable = HttpMethods.getInstance().getHttpApi().HomeViewV2();
        OnNetCallback mOnNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {

                // Only the homeview object inside the response data is used.
                HomeViewBeanV2.HomeviewBean homeviewBean = JSON.parseObject(base.getData()).getObject("homeview", HomeViewBeanV2.HomeviewBean.class);
                List<HomeViewBeanV2.HomeviewBean.BannerlistBean> bannnerList = homeviewBean.getBannerlist();
                // An empty or missing banner list leaves the carousel as an earlier load set it.
                if (null != bannnerList && !bannnerList.isEmpty()) {
                    bindingView.banner.setIndicatorRes(R.mipmap.ic_point_normal, R.mipmap.ic_point_selected);
                    bindingView.banner.setDelayedTime(5000);
                    // The listener captures this load's list, so each position maps to the pages
                    // passed to setPages just below.
                    bindingView.banner.setBannerPageClickListener((view, position) -> {
                        WebviewActivity.laucherActivity(mContext, bannnerList.get(position).getUrl());
                    });
                    bindingView.banner.setPages(bannnerList, () -> new BannerViewHolder());
                    bindingView.banner.start();
                }

                List<HomeViewBeanV2.HomeviewBean.CourselistBean> tempList = new ArrayList<>();
                // courseList keeps every course; only tempList, filtered and capped, goes to the
                // grid.
                courseList.clear();
                courseList.addAll(homeviewBean.courselist);
                for (HomeViewBeanV2.HomeviewBean.CourselistBean courselistBean : courseList) {
                    if (courselistBean.isshow > 0) {
                        tempList.add(courselistBean);
                    }
                }
                // Caps the grid at nine courses. Example: twelve visible courses become the first
                // nine, and the more tile makes ten.
                if (tempList.size() > 9) {
                    tempList = tempList.subList(0, 9);
                }
                // The more tile has id -1 and isshow 1; the grid click handler treats the last
                // position as this tile.
                tempList.add(new HomeViewBeanV2.HomeviewBean.CourselistBean(-1, "", "更多", 1));
                mHomeSubAdapter.setNewData(tempList);

                mList.clear();
                for (HomeViewBeanV2.HomeviewBean.HomeconfiglistBean item : homeviewBean.homeconfiglist) {
                    // Sections with no classes are skipped; an ismore value of 1 becomes a true
                    // more flag.
                    if (item.openingclasslist.size() > 0) {
                        mList.add(new MyHomeData(item.type, item.openingclasslist, item.name,
                                item.ismore == 1, item.hid));
                    }
                }
                // A trailing item of type -11 is appended after the config sections on every load.
                mList.add(new MyHomeData(-11, null, "",
                        false, 0));

                mAdapter.addItemType(mList);
                mAdapter.setNewData(mList);
                // mList holds at least the trailing -11 entry, so the success view is shown on
                // every successful load.
                if (mList.size() > 0)
                    mViewHelper.showSuccessView();

                // the message data is loaded separately and may not have arrived yet
                bindingView.clLive.setVisibility(homeMsgBean != null && homeMsgBean.getMessageview() != null
                        && homeMsgBean.getMessageview().getBannerlist().size() > 0 ? View.VISIBLE : View.GONE);
                bindingView.smartRefreshLayout.finishRefresh();
            }

            @Override
            protected void onFault(String resultMessage) {
                // The error text is left empty; ending the refresh lets a new pull-down retry.
                mViewHelper.showErrorView("");
                bindingView.smartRefreshLayout.finishRefresh();
            }
        };
        addDisposable(mOnNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);
    }

    public void getGradeList() {
        Observable observable = HttpMethods.getInstance().getHttpApi().sysGradeList();
        // This callback gets the context, unlike the home, message and activity callbacks.
        OnNetCallback mOnNetCallback = new OnNetCallback(mContext) {
            @Override
            protected void onSuccess(Base base) {
                JSONObject jsonObject = JSON.parseObject(base.getData());
                String data = jsonObject.getString("grouplist");
                // The raw grouplist JSON string is cached, not a parsed list; showSetGradeDialog
                // parses it on each call.
                Hawk.put("Hawk_Grade_List", data);

                showSetGradeDialog(data);
            }

            @Override
            protected void onFault(String resultMessage) {
                ToastUtils.show(App.getAppContext(), resultMessage);
            }
        };
        addDisposable(mOnNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);
    }

    public void updateGrade(int type, String objects) {
        Map<String, String> map = new HashMap<>();
        // Both fields are sent as strings; showSetGradeDialog calls this with type 6 and the
        // chosen grade's vid.
        map.put("type", String.valueOf(type));
        map.put("objects", objects);
        Observable observable = HttpMethods.getInstance().getHttpApi().usersUpdateData(map);
        OnNetCallback mOnNetCallback = new OnNetCallback(mContext) {
            @Override
            protected void onSuccess(Base base) {
                PersonalUpdateData data = JSON.parseObject(base.getData()).getObject("info", PersonalUpdateData.class);
                UserData mUserModel = AppUtil.getUserModel();
                // Only a type 6 answer copies the grade id, name and grade type into the stored
                // user; the model is saved and the labels are reset in either case.
                if (data.type == 6) {
                    mUserModel.grades = data.objects;
                    mUserModel.gradestr = data.name;
                    mUserModel.gradetype = data.gradetype;
                }

                AppUtil.setUserModel(mUserModel);
                bindingView.tvClass1.setText(mUserModel.gradestr);
                bindingView.tvClass2.setText(mUserModel.gradestr);
                // This fragment also receives event 1000 in onMasterEvent, which reruns initView
                // and getHomeData so the page reloads for the new grade.
                EventBusUtils.post(new EventMessage<>(1000));
            }

            @Override
            protected void onFault(String resultMessage) {
                ToastUtils.show(App.getAppContext(), resultMessage);
            }
        };
        addDisposable(mOnNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);
    }

    public void showSetGradeDialog(String dataStr) {

        List<GradeListData> gradeList = JSON.parseArray(dataStr, GradeListData.class);
        // The label text, which can be a placeholder rather than a grade name, goes to the dialog
        // with the parsed list.
        String gradeName = bindingView.tvClass1.getText().toString();
        SelectClassDialog selectClassDialog = new SelectClassDialog(mContext, gradeList, gradeName);
        selectClassDialog.setmConfirmClickListener((dialog, data) -> {
            // The dialog closes before the update request, whose failure shows only as a toast.
            dialog.dismiss();
            updateGrade(6, String.valueOf(data.vid));
        });
        selectClassDialog.show();
    }


    private void getMsgCount() {
        Observable observable = HttpMethods.getInstance().getHttpApi().NewMessage();
        OnNetCallback mOnNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // The data object is serialised again and parsed into HomeMsgBean, replacing the
                // previous value on each resume.
                homeMsgBean = JSON.parseObject(JSON.parseObject(base.getData()).toJSONString(), HomeMsgBean.class);
                // Only the first banner's image is shown; getHomeData sets the live entry's
                // visibility.
                if (homeMsgBean.getMessageview() != null && homeMsgBean.getMessageview().getBannerlist().size() > 0)
                    GlideUtil.loadImage(getActivity(), homeMsgBean.getMessageview().getBannerlist().get(0).getImage(), bindingView.ivLiveImage);

            }

            @Override
            protected void onFault(String resultMessage) {

            }
        };
        addDisposable(mOnNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);
    }

    private void getActivityInfo() {
        Observable observable = HttpMethods.getInstance().getHttpApi().LuckActivity();
        OnNetCallback mOnNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                activityinfo = JSON.parseObject(JSON.parseObject(base.getData()).toJSONString(), ActivityInfoBean.class);
                // A status of -2 or a logged-out user hides the button; otherwise the button is
                // shown and the dialog is built.
                if (activityinfo.getActivityinfo().getStatus() == -2 || !AppUtil.isLogin()) {
                    bindingView.luckBtn.setVisibility(View.GONE);
                } else {
                    bindingView.luckBtn.setVisibility(View.VISIBLE);
                    luckDialog = LuckDialog.newInstance(JSON.toJSONString(activityinfo.getActivityinfo()));
                    // Luck_Time holds the earliest time for the next automatic showing. Example:
                    // shown at time T, it stores T plus 1,200,000 ms, so resumes within 20 minutes
                    // skip the dialog.
                    if (ObjectHelper.isEmpty(Hawk.get("Luck_Time"))
                            || System.currentTimeMillis() > (Long) Hawk.get("Luck_Time")) {
                        luckDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "luck");
                        Hawk.put("Luck_Time", System.currentTimeMillis() + 1200000);
                    }
                }
            }

            @Override
            protected void onFault(String resultMessage) {

            }
        };
        addDisposable(mOnNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);
    }

    private void getActivityPoupup() {
        Observable observable = HttpMethods.getInstance().getHttpApi().activityPopup();
        OnNetCallback mOnNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                String data = base.getData();
                // The response data is a plain string, and an empty string means no popup.
                if (ObjectHelper.isEmpty(data)) {
                    return;
                }
                // Data 1 shows LearnDialog and data 2 shows LearnEverydayDialog, each only to a
                // logged-in user; other values show nothing. Both dialogs use the tag learn.
                if ("1".equals(data) && AppUtil.isLogin()) {
                    learnDialog = LearnDialog.newInstance();
                    learnDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "learn");
                } else if ("2".equals(data) && AppUtil.isLogin()) {
                    learnEverydayDialog = LearnEverydayDialog.newInstance();
                    learnEverydayDialog.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "learn");
                }
            }

            @Override
            protected void onFault(String resultMessage) {

            }
        };
        addDisposable(mOnNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, mOnNetCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(EventMessage event) {
        // Code 1000 also refreshes the class labels and login-dependent views before the reload;
        // code 1037 only reloads the home data.
        int code = event.getCode();
        switch (code) {
            case 1000:
                initView();
                getHomeData();
                break;
            case 1037:
                getHomeData();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads only the home data; messages and activity info are refreshed on
        // resume.
        getHomeData();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner's auto paging while the fragment is paused; onResume starts it again.
        bindingView.banner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bindingView.banner.start();
        // Both requests run on every resume, so the message banner and luck state pick up changes
        // made on other screens.
        getMsgCount();
        getActivityInfo();
    }

    /**
     * 根据输入的比例 进行换算 之后的argb
     *
     * @param color color的颜色
     * @param alpha 比例
     * @return argb
     */
    public int changeAlpha(int color, float alpha) {

        // Scales the existing alpha rather than replacing it. Example: opaque white (255) with
        // alpha 0.4 gives 102 after the cast truncates, and the red, green and blue channels stay
        // unchanged.
        int a = (int) (Color.alpha(color) * alpha);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

}
