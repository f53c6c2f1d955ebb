/*
 * Builds the "mine" tab. Two parallel title/icon arrays become MineRecyclerBean lists: a 4-column
 * grid of study shortcuts and a vertical menu. The header shows either the user's profile or
 * logged-out placeholders. Click handlers look up the tapped bean by position and switch on its
 * title string, so each title in initView must match its case label exactly. Every shortcut and
 * menu tap sends a logged-out user to LoginActivity. A sticky EventBus event rebuilds the lists.
 * onResume and onHiddenChanged decide whether the math-check entry is shown, based on the user's
 * grade.
 */
package com.smart.sxb.module_mine;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventMessage;
import com.jm.ef.store_lib.ui.activity.common.user.StoreUserActivity;
import com.smart.sxb.R;
import com.smart.sxb.activity.StudentTestActivity;
import com.smart.sxb.activity.mine.PracticeActivity;
import com.smart.sxb.activity.mine.SignInActivity;
import com.smart.sxb.activity.mine.error.ErrorQuestionActivity;
import com.smart.sxb.activity.mine.learning.LearningCurrencyActivity;
import com.smart.sxb.activity.mine.message.MessageListActivity;
import com.smart.sxb.activity.mine.setting.SettingActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.business.entity.ChannelInfo;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.databinding.FragmentMineBinding;
import com.smart.sxb.dialog.ChooseChildrenDialog;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.module_camara.MathCheckActivity;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.module_mine.activity.CollectionActivity;
import com.smart.sxb.module_mine.activity.CouponActivity;
import com.smart.sxb.module_mine.activity.DownLoadManagerActivity;
import com.smart.sxb.module_mine.activity.HomeworkActivity;
import com.smart.sxb.module_mine.activity.PersonalActivity;
import com.smart.sxb.module_mine.adapter.MenuAdapter;
import com.smart.sxb.module_mine.adapter.MyStudyAdapter;
import com.smart.sxb.module_mine.bean.MineRecyclerBean;
import com.smart.sxb.module_video.MyClassActivity;
import com.smart.sxb.util.ActivityUtil;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ConvertUtils;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.IPermission;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;
import com.smart.sxb.util.XPermissionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * PackageName : com.smart.sxb.module_mine
 */
public class MineFragment extends XYDBaseFragment<FragmentMineBinding> {
    private MyStudyAdapter myStudyAdapter;
    private MenuAdapter menuAdapter;
    /**
     * Both click listeners index into these lists by position, so they must be the same lists last
     * passed to the adapters.
     */
    private List<MineRecyclerBean> myStudyList;
    private List<MineRecyclerBean> menuList;
    private int height;
    private List<ChannelInfo> mChannelInfoList;

    @Override
    public void initImmersionBar() {
        // Pads the toolbar below the status bar and switches the status bar icons to dark.
        ImmersionBar.with(this).titleBar(bindingView.toolbar).statusBarDarkFont(true).init();
    }

    @Override
    public void initData() {
        initAdapter();
        initView();
    }

    private void initAdapter() {
        //我的学习
        myStudyAdapter = new MyStudyAdapter(null);
        // Four columns, one row for the four study shortcuts.
        GridLayoutManager myStudyManager = new GridLayoutManager(App.getAppContext(), 4);
        // Both lists turn off their own nested scrolling and keep a fixed size, so they lay out in
        // full inside the scrolling page.
        bindingView.rvMyStudy.setNestedScrollingEnabled(false);
        bindingView.rvMyStudy.setLayoutManager(myStudyManager);
        bindingView.rvMyStudy.setHasFixedSize(true);
        bindingView.rvMyStudy.setAdapter(myStudyAdapter);
        //菜单
        menuAdapter = new MenuAdapter(null);
        bindingView.rvMenu.setNestedScrollingEnabled(false);
        bindingView.rvMenu.setLayoutManager(new LinearLayoutManager(App.getAppContext()));
        bindingView.rvMenu.setHasFixedSize(true);
        bindingView.rvMenu.setAdapter(menuAdapter);
    }

    private void initView() {
        // studyPic[i] is the icon for studyTitle[i]. A shorter icon array would throw inside the
        // loop.
        String[] studyTitle = {"我的学币", "优惠券", "我的课程", "我的收藏"};
        int[] studyPic = {R.mipmap.ic_mine_study_1, R.mipmap.ic_coupon_mine, R.mipmap.ic_mine_course, R.mipmap.ic_mine_study_4};

        myStudyList = new ArrayList<>();
        for (int i = 0; i < studyTitle.length; i++) {
            MineRecyclerBean mineRecyclerBean = new MineRecyclerBean();
            mineRecyclerBean.setTitle(studyTitle[i]);
            mineRecyclerBean.setPic(studyPic[i]);
            myStudyList.add(mineRecyclerBean);
        }

        // Nine titles paired by index with nine icons, shown in this order.
        String[] menuTitle = {"切换孩子", "下载管理", "我的家庭作业", "练习册", "错题本", "我的商城", "邀请好友", "联系客服", "设置"};
        int[] menuPic = {R.mipmap.ic_choose_child, R.mipmap.ic_mine_dowload, R.mipmap.ic_mine_item2, R.mipmap.ic_mine_item3, R.mipmap.ic_mine_item4, R.mipmap.ic_mine_store, R.mipmap.ic_invite, R.mipmap.ic_contact_us, R.mipmap.ic_mine_item5};

        menuList = new ArrayList<>();
        for (int i = 0; i < menuTitle.length; i++) {
            // With a user model, "切换孩子" is kept only for role 2. Role 1, for example, gets 8 items
            // and role 2 gets 9. With no user model, all nine are kept. Only the "切换孩子" bean gets
            // tips "1".
            if (ObjectHelper.isNotEmpty(AppUtil.getUserModel())) {
                if (AppUtil.getUserModel().getRole()==2||!menuTitle[i].equals("切换孩子")) {
                    MineRecyclerBean mineRecyclerBean = new MineRecyclerBean();
                    if(menuTitle[i].equals("切换孩子")){
                        mineRecyclerBean.setTips("1");
                    }
                    mineRecyclerBean.setTitle(menuTitle[i]);
                    mineRecyclerBean.setPic(menuPic[i]);
                    menuList.add(mineRecyclerBean);
                }
            } else {
                MineRecyclerBean mineRecyclerBean = new MineRecyclerBean();
                if(menuTitle[i].equals("切换孩子")){
                    mineRecyclerBean.setTips("1");
                }
                mineRecyclerBean.setTitle(menuTitle[i]);
                mineRecyclerBean.setPic(menuPic[i]);
                menuList.add(mineRecyclerBean);
            }
        }

        // A logged-in user with no phone falls into the placeholder branch, the same as a
        // logged-out user.
        if (AppUtil.isLogin() && !TextUtils.isEmpty(AppUtil.getUserModel().phone)) {
            UserData userModel = AppUtil.getUserModel();
            GlideUtil.loadImageCircular(App.getAppContext(), userModel.headimg, R.mipmap.ic_default_ai_head, bindingView.ivHeadImage);
            GlideUtil.loadImageCircular(App.getAppContext(), userModel.headimg, R.mipmap.ic_default_ai_head, bindingView.ivBarHead);
            if (!TextUtils.isEmpty(userModel.nikename)) {
                bindingView.tvNickName.setText(userModel.nikename);
                bindingView.tvBarTitle.setText(userModel.nikename);
            } else {
                bindingView.tvNickName.setText("我的昵称");
                bindingView.tvBarTitle.setText("我的昵称");
            }
            // An empty school shows "未添加学校" alone, whatever the class. Otherwise the line is
            // school + "·" + class, and an empty class gives, for example, "A·未设置班级".
            bindingView.tvSchoolClass.setText(TextUtils.isEmpty(userModel.school) ? "未添加学校" : userModel.school + "·" + (TextUtils.isEmpty(userModel.classs) ? "未设置班级" : userModel.classs));
            // Only isvip == 1 shows the badge and "已开通". Any other value hides it.
            if(userModel.isvip == 1){
                bindingView.ivVip.setVisibility(View.VISIBLE);
                bindingView.tvVip.setText("已开通");
            }else {
                bindingView.ivVip.setVisibility(View.GONE);
                bindingView.tvVip.setText("去开通");
            }
        } else {
            bindingView.tvNickName.setText("未登录");
            bindingView.tvBarTitle.setText("未登录");
            bindingView.ivVip.setVisibility(View.GONE);
            bindingView.tvSchoolClass.setText("未添加学校·未设置班级");
            GlideUtil.loadImageCircular(App.getAppContext(), R.mipmap.ic_default_head_ai_mine, 0, bindingView.ivHeadImage);
            GlideUtil.loadImageCircular(App.getAppContext(), R.mipmap.ic_default_head_ai_mine, 0, bindingView.ivBarHead);
            bindingView.ivVip.setVisibility(View.GONE);
            bindingView.tvVip.setText("去开通");
        }

        // initView builds new lists each time it runs, and these calls hand them to the adapters.
        // The fields and the displayed data therefore stay in step.
        myStudyAdapter.setNewData(myStudyList);
        menuAdapter.setNewData(menuList);
        // The dimension comes back in pixels and is converted to dp before it is stored in height.
        float h = getResources().getDimension(R.dimen.dp_146);
        height = ConvertUtils.px2dp(mActivity, h);
    }

    @Override
    protected void initListener() {
        // The sign-in, message and user-header clicks each open their screen only when logged in,
        // and open LoginActivity otherwise.
        addDisposable(RxView.clicks(bindingView.ivSign).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (AppUtil.isLogin()) {
                ActivityUtil.goForward(mActivity, SignInActivity.class, null, false);
            } else {
                ActivityUtil.goForward(mActivity, LoginActivity.class, null, false);
            }
        }));

        // Only this click is throttled: a second tap within 500 ms is dropped, so the permission
        // request is not started twice.
        addDisposable(RxView.clicks(bindingView.ivMath).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe((o) -> {
            mathPage();
        }));

        addDisposable(RxView.clicks(bindingView.ivMsg).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (AppUtil.isLogin()) {
                ActivityUtil.goForward(mActivity, MessageListActivity.class, null, false);
            } else {
                ActivityUtil.goForward(mActivity, LoginActivity.class, null, false);
            }
        }));

        addDisposable(RxView.clicks(bindingView.llUser).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            if (AppUtil.isLogin()) {
                ActivityUtil.goForward(mActivity, PersonalActivity.class, null, false);
            } else {
                ActivityUtil.goForward(mActivity, LoginActivity.class, null, false);
            }
        }));

        myStudyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtil.isLogin()) {
                // Titles with no case label do nothing when tapped.
                switch (myStudyList.get(position).getTitle()) {
                    case "我的学币":
                        ActivityUtil.goForward(mActivity, LearningCurrencyActivity.class, null, false);
                        break;
                    case "优惠券":
                        CouponActivity.goCouponActivity(getActivity());
                        break;
                    case "我的课程":
                        MyClassActivity.goMyClassActivity(getContext());
                        break;
                    case "我的收藏":
                        ActivityUtil.goForward(mActivity, CollectionActivity.class, null, false);
                        break;
                }
            } else {
                ActivityUtil.goForward(mActivity, LoginActivity.class, null, false);
            }
        });

        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (AppUtil.isLogin()) {
                switch (menuList.get(position).getTitle()) {
                    case "切换孩子":
                        // The dialog is shown on this fragment's own FragmentManager.
                        ChooseChildrenDialog.newInstance().show(getFragmentManager());
                        break;
                    case "下载管理":
                        DownLoadManagerActivity.goDownLoadManagerActivity(mActivity);
                        break;
                    case "我的家庭作业":
                        ActivityUtil.goForward(mActivity, HomeworkActivity.class, null, false);
                        break;
                    case "练习册":
                        ActivityUtil.goForward(mActivity, PracticeActivity.class, null, false);
                        break;
                    case "错题本":
                        ActivityUtil.goForward(mActivity, ErrorQuestionActivity.class, null, false);
                        break;
                    case "我的商城":
                        ActivityUtil.goForward(mActivity, StoreUserActivity.class, null, false);
                        break;
                    case "邀请好友":
                        // The current time in milliseconds is formatted into HttpUrl.invite_url,
                        // so each invite link differs.
                        StudentTestActivity.laucherActivity(getActivity(), "", String.format(HttpUrl.invite_url, System.currentTimeMillis() + ""));
                        break;
                    case "联系客服":
                        XPermissionUtil.build(getActivity()).call("4000000000");
                        break;
                    case "设置":
                        ActivityUtil.goForward(mActivity, SettingActivity.class, null, false);
                        break;
                }
            } else {
                ActivityUtil.goForward(mActivity, LoginActivity.class, null, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a grade change made on another screen updates the math icon
        // when the user returns.
        getHomeDataMath();
    }

    /**
     * Because the subscription is sticky, the last such event posted before this fragment
     * registered is still delivered. Code 1000 rebuilds the lists and header through initView. The
     * set-child code only redraws the menu.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMasterEvent(EventMessage messageEvent) {
        switch (messageEvent.getCode()) {
            case 1000://更新用户信息
                initView();
                break;
            case EventCode.event_code_set_child:
                menuAdapter.notifyDataSetChanged();
                break;
        }
    }

    public void getHomeDataMath() {
        if (AppUtil.getUserModel() != null) {
            // The icon shows only when gradetype is above 2 and the grade text contains "年级". A
            // gradetype of 2 or less, or no user model, hides it.
            if (AppUtil.getUserModel().gradetype > 2 && AppUtil.getUserModel().getGradestr().contains("年级")) {
                bindingView.ivMath.setVisibility(View.VISIBLE);
            } else {
                bindingView.ivMath.setVisibility(View.GONE);
            }
        } else {
            bindingView.ivMath.setVisibility(View.GONE);
        }
    }

    private void mathPage() {
        // All three permissions are requested together under request code 1. If granted,
        // MathCheckActivity opens. If denied, the app-settings screen is requested and a toast
        // explains that the permissions are needed.
        IPermission.Permission.init(getFragmentManager()).want("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA").check(1, new IPermission.ResultListener() {
            @Override
            public void onPermissionsGranted(IPermission permission, int requestCode) {
                MathCheckActivity.goMathCheckActivity(getContext());
            }

            @Override
            public void onPermissionsDenied(IPermission permission, int requestCode) {
                getAppDetailSettingIntent(getContext());
                ToastUtils.show(App.getAppContext(), "需要相应的权限");
            }
        });
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding and showing a fragment does not call onResume, so the menu and math icon are
        // refreshed here when the tab becomes visible again.
        if (!hidden) {
            menuAdapter.notifyDataSetChanged();
            getHomeDataMath();
        }
    }
}
