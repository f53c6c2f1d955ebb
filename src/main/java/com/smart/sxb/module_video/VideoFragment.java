/*
 * Builds the video home screen: a two-tab pager of HomeVideoNewFragment lists, a banner of grade
 * pages, a recent-study card, and buttons that open other video screens. initData sets up the tabs
 * and calls getData. getData requests the home view and, on success, fills the card, gives the hot
 * and new video lists to the first and second tab, and rebuilds the grade banner. getData also
 * runs on pull-to-refresh and on two EventBus codes. The bean and readvideo fields are written by
 * the network callback and read by the click handlers and initGrade.
 */
package com.smart.sxb.module_video;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventMessage;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.video.VideoClassDetailActivity;
import com.smart.sxb.activity.video.VideoCurrentActivity;
import com.smart.sxb.activity.video.VideoOwnActivity;
import com.smart.sxb.activity.video.VideoSeachActivity;
import com.smart.sxb.adapter.FGPagerAdapter;
import com.smart.sxb.adapter.GradeViewHolder;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.data.GradeGroup;
import com.smart.sxb.data.ReadVideo;
import com.smart.sxb.data.VideoHome;
import com.smart.sxb.databinding.FragmentVideoBinding;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.UIUtils;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragment extends XYDBaseFragment<FragmentVideoBinding> implements OnRefreshListener {

    private ProgressUtils mProgressUtils;
    /**
     * Order matters: getData casts index 0 to receive the hot videos and index 1 the new videos.
     */
    private ArrayList<Fragment> mFragments = new ArrayList();
    private FGPagerAdapter mFGPagerAdapter;
    /**
     * Tab titles, paired by index with mFragments.
     */
    private String[] tags = new String[]{"热门课程", "新课上线"};
    /**
     * Holds the latest successful response's recent video. The continue-study click reads its id
     * and image, so it is only filled after the first success.
     */
    private ReadVideo readvideo;
    private VideoHome bean;

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_video;
    }

    @Override
    public void initData() {
        // The dialog opened here is closed by getData's callbacks only while clRoot is still
        // invisible, so later refreshes never reopen or close it.
        mProgressUtils = new ProgressUtils(getActivity());
        mProgressUtils.showProgressDialog();
        // Both tabs start with no videos; getData fills them after each successful response.
        mFragments.add(HomeVideoNewFragment.getInstance(null, 1));
        mFragments.add(HomeVideoNewFragment.getInstance(null, 2));
        mFGPagerAdapter = new FGPagerAdapter(getChildFragmentManager(), mFragments, tags);
        bindingView.vpPager.setAdapter(mFGPagerAdapter);
        // The tab strip is bound after the pager has its adapter.
        bindingView.slTab.setViewPager(bindingView.vpPager);
        bindingView.refreshLayout.setOnRefreshListener(this);
        getData();
    }

    @Override
    protected void initListener() {
        // Opens the purchased-video screen with no login check, unlike the two buttons below. Each
        // subscription goes to the fragment's disposables.
        addDisposable(RxView.clicks(bindingView.tvBuy).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> VideoOwnActivity.goVideoOwnActivity(mContext)));
        addDisposable(RxView.clicks(bindingView.tvMore).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (AppUtil.isLogin()) {
                VideoCurrentActivity.goVideoCurrentActivity(mContext);
            } else {
                LoginActivity.launchActivity(mContext);
            }
        }));
        addDisposable(RxView.clicks(bindingView.tvContinueStudy).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (AppUtil.isLogin()) {
                // The id is turned into a String by appending an empty string.
                VideoClassDetailActivity.goVideoClassDetailActivity(getContext(), readvideo.getId() + "", readvideo.getImage());
            } else {
                LoginActivity.launchActivity(mContext);
            }
        }));
        bindingView.etSearch.setOnClickListener(v -> VideoSeachActivity.goVideoSeachActivity(getContext()));
    }

    /**
     * Each call replaces bean and readvideo and redraws every section, so a refresh or an event
     * simply reloads the whole screen. Every outcome ends with finishRefresh, which stops the
     * pull-to-refresh indicator.
     */
    public void getData() {
        Observable observable = HttpMethods.getInstance().getHttpApi().onlineCourseHomeView();
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            @SuppressLint("SetTextI18n")
            protected void onSuccess(Base base) {
                // The response data is a JSON string whose "homeview" field holds the VideoHome
                // object.
                JSONObject jsonObject = JSON.parseObject(base.getData());
                String homeview = jsonObject.getString("homeview");
                bean = JSON.parseObject(homeview, VideoHome.class);
                readvideo = bean.getReadvideo();
                // When the recent video has no id, both the card and its container are hidden, but
                // the fields below are still filled.
                bindingView.llLatelyStudy.setVisibility(ObjectHelper.isEmpty(readvideo.getVideoid()) ? View.GONE : View.VISIBLE);
                bindingView.rlStudy.setVisibility(ObjectHelper.isEmpty(readvideo.getVideoid()) ? View.GONE : View.VISIBLE);
                GlideUtil.loadImageAllCircle(mContext, readvideo.getImage(), R.mipmap.test, UIUtils.dip2px(getContext(), 6.0F), bindingView.ivVideoBg);
                bindingView.tvVideoTime.setText(readvideo.getDuration());
                bindingView.tvVideoTitle.setText(readvideo.getName());
                bindingView.tvVideoSeeTime.setText(readvideo.getPlayduration());
                bindingView.tvVideoType.setText(readvideo.getTypestr());
                // The type label is shown only when the type is 1; any other value hides it.
                if (readvideo.getType() == 1) {
                    bindingView.tvVideoType.setVisibility(View.VISIBLE);
                } else {
                    bindingView.tvVideoType.setVisibility(View.GONE);
                }
                // An empty play position falls back to a zero time after the same prefix, so the
                // line never shows the prefix alone.
                if (ObjectHelper.isEmpty(readvideo.getPlayduration())) {
                    bindingView.tvVideoSeeTime.setText("上次学到 00:00");
                } else {
                    bindingView.tvVideoSeeTime.setText("上次学到 " + readvideo.getPlayduration());
                }
                ((HomeVideoNewFragment) mFragments.get(0)).setVideos(bean.getHotvideo());
                ((HomeVideoNewFragment) mFragments.get(1)).setVideos(bean.getNewvideo());
                initGrade();
                // Only the first successful load makes the root visible and closes the progress
                // dialog. Later loads leave both alone.
                if (bindingView.clRoot.getVisibility() == View.INVISIBLE) {
                    bindingView.clRoot.setVisibility(View.VISIBLE);
                    mProgressUtils.dismissProgressDialog();
                }
                // Posts true when there is no recent video id and false otherwise.
                EventBus.getDefault().post(new EventMessage<>(EventCode.event_code_show_video_notice, ObjectHelper.isEmpty(readvideo.getVideoid())));
                bindingView.refreshLayout.finishRefresh();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
                // On failure the dialog is closed only if the first load never completed. As in
                // onSuccess, the refresh indicator is finished here.
                if (bindingView.clRoot.getVisibility() == View.INVISIBLE) {
                    mProgressUtils.dismissProgressDialog();
                }
                bindingView.refreshLayout.finishRefresh();
            }
        };
        // Registered like the click subscriptions so the request goes with the fragment's other
        // disposables.
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);

    }

    /**
     * Builds the banner pages from bean's grade list. For example, 12 grades give two pages:
     * indexes 0 to 7 and 8 to 11. A null or empty list gives an empty page list. Either way the
     * banner is reset with the new list.
     */
    private void initGrade() {
        // Grades are split into banner pages of up to eight each
        List<GradeGroup> gradeGroupList = new ArrayList<>();
        if (bean.getGradelist() != null) {
            if (bean.getGradelist().size() > 0) {
                if (bean.getGradelist().size() <= 8) {
                    gradeGroupList.add(new GradeGroup(bean.getGradelist()));
                } else if (bean.getGradelist().size() > 8 && bean.getGradelist().size() <= 16) {
                    gradeGroupList.add(new GradeGroup(bean.getGradelist().subList(0, 8)));
                    // The sublists are views backed by the grade list, not copies.
                    gradeGroupList.add(new GradeGroup(bean.getGradelist().subList(8, bean.getGradelist().size())));
                }
            }
        }
        bindingView.banner.setIndicatorRes(R.mipmap.ic_point_normal, R.mipmap.ic_point_selected);
        bindingView.banner.setPages(gradeGroupList, new MZHolderCreator<GradeViewHolder>() {
            @Override
            public GradeViewHolder createViewHolder() {
                return new GradeViewHolder();
            }
        });
    }

    /**
     * Codes 1000 and 1033 both trigger a full reload. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(EventMessage msg) {
        switch (msg.getCode()) {
            case 1000:
                getData();
                break;
            case 1033:
                getData();
                break;
        }
    }

    /**
     * Needs no extra handling, since both getData callbacks finish the refresh indicator.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }
}
