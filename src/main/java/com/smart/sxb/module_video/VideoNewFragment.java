/*
 * Shows the video tab: a grade label, search and my-class shortcuts, and a pager with one page per
 * course of the user's grade plus a leading recommended page. initData and updateGrade both end in
 * getCourse, which rebuilds the tabs and adapter from the server's course list. Tapping the grade
 * opens a picker fed from a grade list cached in Hawk, fetched from the server whenever that cache
 * is empty; confirming a grade saves it on the server, updates the stored user model and reloads
 * courses. An EventBus message with code 1000, posted one second after a grade change, makes this
 * fragment reload only while it is hidden, a state tracked by onHiddenChanged.
 */
package com.smart.sxb.module_video;

import android.os.Handler;
import android.support.v4.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.activity.home.SearchActivity;
import com.smart.sxb.adapter.FGPagerAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.GradeListData;
import com.smart.sxb.bean.PersonalUpdateData;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.data.ClassCourselistBean;
import com.smart.sxb.databinding.FragmentVideoNewBinding;
import com.smart.sxb.dialog.SelectClassDialog;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ProgressUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoNewFragment extends XYDBaseFragment<FragmentVideoNewBinding> {

    private ProgressUtils mProgressUtils;
    /**
     * Course list from the latest successful getCourse response; index i here is page i + 1 in the
     * pager, because page 0 is the recommended page.
     */
    private List<ClassCourselistBean> data;

    /**
     * Starts true and is flipped by onHiddenChanged; onMasterEvent reads it to skip a reload while
     * this fragment is on screen.
     */
    private boolean isVisible = true;

    @Override
    protected void initData() {
        mProgressUtils = new ProgressUtils(getContext());
        // With no stored user model the label shows a not-logged-in placeholder instead of a grade
        // name.
        if (AppUtil.getUserModel() != null) {
            bindingView.tvGrade.setText(AppUtil.getUserModel().getGradestr());
        } else {
            bindingView.tvGrade.setText("未登录");
        }
        // The dialog is shown before getCourse, and that call's success and fault callbacks both
        // dismiss it.
        mProgressUtils.showProgressDialog();
        getCourse();
    }

    @Override
    protected void initListener() {
        // Each click stream uses throttleFirst(500 ms), so only the first of several taps within
        // half a second opens a screen.
        addDisposable(RxView.clicks(bindingView.tvMyClass)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    MyClassActivity.goMyClassActivity(getContext());
                }));
        addDisposable(RxView.clicks(bindingView.ivSearch)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    SearchActivity.laucherActivity(getContext());
                }));
        addDisposable(RxView.clicks(bindingView.tvGrade)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (AppUtil.isLogin()) {
                        // The grade list is cached as a raw JSON string under this key, so the
                        // network is used only while the cache is empty.
                        String gradeList = Hawk.get("Hawk_Grade_List");
                        if (ObjectHelper.isEmpty(gradeList)) {
                            getGradeList();
                        } else {
                            showSetGradeDialog(gradeList);
                        }
                    } else {
                        // Choosing a grade needs a signed-in user, so a logged-out tap goes to the
                        // login screen instead.
                        LoginActivity.launchActivity(mContext);
                    }
                }));
    }

    public void getGradeList() {
        Observable observable = HttpMethods.getInstance().getHttpApi().sysGradeList();
        OnNetCallback callback = new OnNetCallback(mContext) {
            @Override
            protected void onSuccess(Base base) {
                JSONObject jsonObject = JSON.parseObject(base.getData());
                // Only the grouplist field of the response data is kept; it is stored before the
                // dialog opens so later taps reuse it.
                String gradeList = jsonObject.getString("grouplist");
                Hawk.put("Hawk_Grade_List", gradeList);
                showSetGradeDialog(gradeList);
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(callback);
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    public void showSetGradeDialog(String gradeList) {
        // The current label text goes to the dialog along with the parsed grades, so it can relate
        // the list to the grade now shown.
        List<GradeListData> data = JSON.parseArray(gradeList, GradeListData.class);
        String s = bindingView.tvGrade.getText().toString();
        SelectClassDialog dialog = new SelectClassDialog(mContext, data, s);
        dialog.setmConfirmClickListener((dialog1, data1) -> {
            dialog1.dismiss();
            // Type 6 is the grade update that the onSuccess branch in updateGrade checks for; the
            // chosen grade's vid is sent as the objects value.
            updateGrade(6, String.valueOf(data1.vid));
        }).show();
    }

    public void updateGrade(int type, String objects) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("objects", objects);
        Observable observable = HttpMethods.getInstance().getHttpApi().usersUpdateData(params);
        OnNetCallback callback = new OnNetCallback(mContext) {
            @Override
            protected void onSuccess(Base base) {
                PersonalUpdateData mPersonalUpdateData = JSON.parseObject(base.getData()).getObject("info", PersonalUpdateData.class);
                UserData userModel = AppUtil.getUserModel();
                // Only a type 6 reply copies grade id, name and grade type into the user model;
                // any other type still saves the model and refreshes the label unchanged.
                if (mPersonalUpdateData.type == 6) {//年级
                    userModel.grades = mPersonalUpdateData.objects;
                    userModel.gradestr = mPersonalUpdateData.name;
                    userModel.gradetype = mPersonalUpdateData.gradetype;
                }
                AppUtil.setUserModel(userModel);
                bindingView.tvGrade.setText(userModel.gradestr);
                // Code 1000 is the one onMasterEvent reacts to; this fragment's own handler skips
                // it while visible, because getCourse below already reloads here.
                new Handler().postDelayed(() -> EventBusUtils.post(new EventMessage<>(1000)), 1000);
                getCourse();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(callback);
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    private void getCourse() {
        Observable observable = HttpMethods.getInstance().getHttpApi()
                .CourseGrade(0);
        OnNetCallback callback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base data) {
                JSONObject jsonObject = JSON.parseObject(data.getData());
                String courselist = jsonObject.getString("courselist");
                VideoNewFragment.this.data = JSON.parseArray(courselist, ClassCourselistBean.class);
                ArrayList<Fragment> fragments = new ArrayList<>();
                // One extra slot holds the recommended page, so for 3 courses the titles are 推荐
                // plus the 3 names, with 4 fragments, the first built with id 0.
                String[] titles = new String[VideoNewFragment.this.data.size() + 1];// 增加推荐
                titles[0] = "推荐";
                fragments.add(VideoNewChildFragment.getInstance(0, false));
                for (int i = 0; i < VideoNewFragment.this.data.size(); i++) {
                    titles[i + 1] = VideoNewFragment.this.data.get(i).getName();
                    fragments.add(VideoNewChildFragment.getInstance(VideoNewFragment.this.data.get(i).getCid(), false));
                }
                // The offscreen limit equals the page count, so the pager keeps every course page
                // alive instead of recreating pages as the user swipes.
                bindingView.vpPagers.setOffscreenPageLimit(titles.length);
                FGPagerAdapter fragmentPagerAdapter = new FGPagerAdapter(getChildFragmentManager(), fragments, titles);
                bindingView.vpPagers.setAdapter(fragmentPagerAdapter);
                bindingView.vpPagers.getAdapter().notifyDataSetChanged();
                // The tab strip is bound after the adapter is set, then refreshed and pointed at
                // page 0 so the recommended tab starts selected.
                bindingView.slTab.setViewPager(bindingView.vpPagers, titles);
                bindingView.slTab.notifyDataSetChanged();
                bindingView.slTab.onPageSelected(0);
                mProgressUtils.dismissProgressDialog();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(VideoNewFragment.this.mContext, errorMsg);
                mProgressUtils.dismissProgressDialog();
            }
        };
        addDisposable(callback);
        HttpMethods.getInstance().toSubscribe(observable, callback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == 1000) {
            // Reload only when hidden; when visible, updateGrade has already called getCourse
            // directly.
            if (!isVisible) {
                getCourse();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        if (AppUtil.getUserModel() != null) {
            // The grade may have changed on another screen, so the label is reread from the stored
            // user model on each hide or show.
            bindingView.tvGrade.setText(AppUtil.getUserModel().gradestr);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_video_new;
    }

    /**
     * fragment支持EventBus
     */
    @Override
    protected boolean isUseEventBus() {
        return true;
    }
}
