/*
 * Shows the question bank screen: a grade label, a pull-to-refresh list of sections, and buttons
 * for wrong questions and for choosing a grade. initData wires the refresh listener and the
 * adapter. It then calls initView, which sets the grade label and starts a refresh whose onRefresh
 * calls getData to load sections for the user's grade. Choosing a grade goes through a cached or
 * fetched grade list, a dialog and update, which saves the new grade, refreshes and posts event
 * code 1000. onMasterEvent answers that code by running initView again. Click streams and request
 * callbacks are registered with addDisposable.
 */
package com.smart.sxb.module_topic;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.error.ErrorQuestionActivity;
import com.smart.sxb.base.App;
import com.smart.sxb.base.XYDBaseFragment;
import com.smart.sxb.bean.GradeListData;
import com.smart.sxb.bean.PersonalUpdateData;
import com.smart.sxb.bean.SubjectData;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.databinding.FragmentTopicBinding;
import com.smart.sxb.dialog.SelectClassDialog;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.module_topic.adapter.TopicAdapter;
import com.smart.sxb.module_topic.bean.MyTopicData;
import com.smart.sxb.module_topic.bean.TopicData;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.ActivityUtil;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.ObjectHelper;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 题库模块类
 */
public class TopicFragment extends XYDBaseFragment<FragmentTopicBinding> implements OnRefreshListener {
    private TopicAdapter mAdapter;
    private int mCurrentPosition = 0;
    private LinearLayoutManager linearLayoutManager;
    private List<MyTopicData> mList;
    private int mSuspensionHeight;
    /**
     * Last parsed response from getData; its courselist and papergrouplist feed the adapter rows.
     */
    private TopicData info;


    @Override
    protected int getRootLayoutResID() {
        return R.layout.fragment_topic;
    }

    @Override
    protected boolean isUseEventBus() {
        // Returns true; onMasterEvent below is this fragment's EventBus subscriber.
        return true;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        bindingView.smartRefreshLayout.setOnRefreshListener(this);
        // The adapter must exist before initView, because initView's autoRefresh leads to getData,
        // which fills it.
        initAdapter();
        initView();
    }

    public void initAdapter() {
        // Created with no data; getData supplies the rows later through setNewData.
        mAdapter = new TopicAdapter(App.getAppContext(), null);
        bindingView.rvTopic.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(App.getAppContext());
        bindingView.rvTopic.setLayoutManager(linearLayoutManager);
        bindingView.rvTopic.setAdapter(mAdapter);
    }

    private void initView() {
        // The label shows the saved grade text when logged in. It falls back to "未设置" when that
        // text is empty and to "未登录" when logged out.
        if (AppUtil.isLogin()) {
            UserData userModel = AppUtil.getUserModel();
            if (TextUtils.isEmpty(userModel.gradestr)) {
                bindingView.tvGrade.setText("未设置");
            } else {
                bindingView.tvGrade.setText(userModel.gradestr);
            }
        } else {
            bindingView.tvGrade.setText("未登录");
        }

        // Triggers onRefresh, so every call to initView also reloads the list from the server.
        bindingView.smartRefreshLayout.autoRefresh();
    }

    @Override
    protected void initListener() {
        //我的错题
        addDisposable(RxView.clicks(bindingView.tvWrongQuestion)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (AppUtil.isLogin()) {
                        //跳转错题
                        ActivityUtil.goForward(mActivity, ErrorQuestionActivity.class, null, false);
                    } else {
                        ActivityUtil.goForward(mActivity, LoginActivity.class, null, false);
                    }
                }));

        //选择年级
        addDisposable(RxView.clicks(bindingView.tvGrade)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (AppUtil.isLogin()) {
                        // The grade list JSON is cached by Hawk under this key; the network is
                        // asked only when nothing is cached, and getGradeList then stores the
                        // result.
                        String data = Hawk.get("Hawk_Grade_List");
                        if (ObjectHelper.isEmpty(data)) {
                            getGradeList();
                        } else {
                            showSetGradeDialog(data);
                        }
                    } else {
                        ActivityUtil.goForward(mActivity, LoginActivity.class, null, false);
                    }
                }));
    }

    /**
     * 请求年级列表
     */
    public void getGradeList() {
        Observable observable = HttpMethods.getInstance().getHttpApi().sysGradeList();
        OnNetCallback gradeCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // Only the grouplist string is kept; it is cached raw and parsed later by
                // showSetGradeDialog.
                String gradelist = JSON.parseObject(base.getData()).getString("grouplist");
                //将信息存储在本地
                Hawk.put("Hawk_Grade_List", gradelist);
                showSetGradeDialog(gradelist);
            }

            @Override
            protected void onFault(String error) {
                ToastUtils.show(App.getAppContext(), error);
            }
        };
        addDisposable(gradeCallback);
        HttpMethods.getInstance().toSubscribe(observable, gradeCallback);
    }

    /**
     * 更新个人基本信息
     *
     * @param type
     */
    public void update(int type, String objects) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("objects", objects);
        Observable observable = HttpMethods.getInstance().getHttpApi().usersUpdateData(map);
        OnNetCallback updateCallback = new OnNetCallback(mContext) {

            @Override
            protected void onSuccess(Base response) {
                PersonalUpdateData info = JSON.parseObject(response.getData())
                        .getObject("info", PersonalUpdateData.class);
                //更新本地用户数据
                UserData data = AppUtil.getUserModel();
                // Only type 6, a grade change, copies fields into the user model; for other types
                // the unchanged model is still saved.
                if (info.type == 6) {
                    data.grades = info.objects;
                    data.gradestr = info.name;
                    data.gradetype = info.gradetype;
                }
                AppUtil.setUserModel(data);
                bindingView.tvGrade.setText(data.gradestr);
                // Refreshes with the new grade, since getData reads grades from the saved user
                // model.
                bindingView.smartRefreshLayout.autoRefresh();
                //通知年级已更新
                EventBusUtils.post(new EventMessage<>(1000));
            }

            @Override
            protected void onFault(String error) {
                ToastUtils.show(App.getAppContext(), error);
            }
        };
        addDisposable(updateCallback);
        HttpMethods.getInstance().toSubscribe(observable, updateCallback);
    }

    /**
     * 请求题库数据
     */
    public void getData() {
        String grades;
        // Guests and users with no saved grades are sent grade "0".
        if (AppUtil.isLogin() && !TextUtils.isEmpty(AppUtil.getUserModel().getGrades())) {
            grades = AppUtil.getUserModel().getGrades();
        } else {
            grades = "0";
        }

        Observable observable = HttpMethods.getInstance().getHttpApi().examinationPaperView(grades);
        OnNetCallback dataCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                String data = JSON.parseObject(base.getData()).getString("paperview");

                info = JSON.parseObject(data, TopicData.class);
                List<SubjectData> courseList = new ArrayList<>();
                // Each course is copied into a SubjectData carrying only its cid, image and name.
                for (int i = 0; i < info.courselist.size(); i++) {
                    SubjectData subjectData = new SubjectData();
                    subjectData.setCid(info.courselist.get(i).getCid());
                    subjectData.setImage(info.courselist.get(i).getImage());
                    subjectData.setName(info.courselist.get(i).getName());
                    courseList.add(subjectData);
                }
                // Rows are rebuilt in a fixed order: type 1, type 4 with the subjects, a type 3
                // header, type 2 with the paper groups, then type 5. The adapter decides how each
                // type is drawn.
                mList = new ArrayList<>();
                mList.add(new MyTopicData(1));
                mList.add(new MyTopicData(4, courseList));
                mList.add(new MyTopicData(3, "精选试卷"));
                //试卷集合
                mList.add(new MyTopicData(2, info.papergrouplist));
                //查看更多
                mList.add(new MyTopicData(5));
                mAdapter.setNewData(mList);

                // finishRefresh is called in both callbacks, so the pull indicator stops whether
                // the load worked or failed.
                bindingView.smartRefreshLayout.finishRefresh();
            }

            @Override
            protected void onFault(String error) {
                ToastUtils.show(App.getAppContext(), error);
                bindingView.smartRefreshLayout.finishRefresh();
            }
        };
        addDisposable(dataCallback);
        HttpMethods.getInstance().toSubscribe(observable, dataCallback);
    }

    /**
     * 显示选择年级的dialog
     *
     * @param data
     */
    public void showSetGradeDialog(String data) {
        // The current label text goes to the dialog with the parsed list; it may be a placeholder
        // such as "未设置" rather than a grade name.
        String gradeStr = bindingView.tvGrade.getText().toString().trim();
        List<GradeListData> gradeList = JSON.parseArray(data, GradeListData.class);
        SelectClassDialog dialog = new SelectClassDialog(mContext, gradeList, gradeStr);
        dialog.setmConfirmClickListener(new SelectClassDialog.OnConfirmClickListener() {
            @Override
            public void setData(Dialog d, GradeListData.GradelistData data) {
                d.dismiss();
                // The chosen grade's vid is sent as type 6, the type update handles as a grade
                // change.
                update(6, String.valueOf(data.vid));
            }
        }).show();
    }

    /**
     * 刷新
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(EventMessage event) {
        // Code 1000 is posted by update after a grade change; rerunning initView refreshes the
        // label and reloads the list.
        if (event.getCode() == 1000) {
            initView();
        }
    }
}
