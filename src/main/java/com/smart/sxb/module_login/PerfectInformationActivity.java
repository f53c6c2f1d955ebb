/*
 * Completes a new user's profile: the user picks one identity and one grade, may enter a number,
 * and submits. Identities are a local three-column grid whose selection shows or hides the number
 * row; grades come from the server as groups, are flattened into headers and items, and a span
 * lookup makes each header a full row. perfectData validates, posts, mirrors the choices into the
 * stored user model with isnew cleared, and opens the main screen. Back, navigation up and the
 * close menu item only show a reminder dialog, and none of them leaves the screen.
 */
package com.smart.sxb.module_login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.jakewharton.rxbinding2.view.RxView;
import com.jm.ef.store_lib.event.EventMessage;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.R;
import com.smart.sxb.adapter.GradeListAdapter;
import com.smart.sxb.adapter.IdentityAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.base.MainActivityNew;
import com.smart.sxb.base.XYDBaseActivity;
import com.smart.sxb.bean.GradeListData;
import com.smart.sxb.bean.IdentityData;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.databinding.ActivityPerfectBinding;
import com.smart.sxb.netutils.Base;
import com.smart.sxb.netutils.HttpMethods;
import com.smart.sxb.netutils.OnNetCallback;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.MyTools;
import com.smart.sxb.util.StatusbarUtils;
import com.smart.sxb.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerfectInformationActivity extends XYDBaseActivity<ActivityPerfectBinding> implements Toolbar.OnMenuItemClickListener {

    IdentityAdapter identityAdapter;
    GradeListAdapter gradeAdapter;
    GridLayoutManager gridLayoutManager;
    /**
     * Flattened grade list shared by getGradeList, the adapter and the span lookup: each group's
     * header entry followed by that group's grades; it is only ever appended to.
     */
    List<GradeListData.GradelistData> lt = new ArrayList<>();

    @Override
    public void initData() {
        StatusbarUtils.enableTranslucentStatusbar(this);
        StatusbarUtils.setStuBar(this, true);
        // Routes toolbar menu taps, including the close item, to onMenuItemClick.
        bindingView.toolbarPerfect.toolbar.setOnMenuItemClickListener(this);
        bindingView.toolbarPerfect.toolbarTitle.setText("完善信息");
        identityAdapter = new IdentityAdapter(null);
        bindingView.rvIdentity.setNestedScrollingEnabled(false);
        bindingView.rvIdentity.setHasFixedSize(true);
        bindingView.rvIdentity.setLayoutManager(new GridLayoutManager(App.getAppContext(), 3));
        bindingView.rvIdentity.setAdapter(identityAdapter);
        identityAdapter.setNewData(IdentityData.getData());
        identityAdapter.initMap(IdentityData.getData());
        //点身份刷新
        identityAdapter.setOnCheckBackListener(data -> {
            // Position 4 is teacher and the number is marked required, matching the check in
            // perfectData; position 1 is student with an optional number; position 2 is parent and
            // hides the row; any other position leaves the row as it was.
            if (data.position == 4) {
                //老师
                bindingView.tvNoText.setText("思玛德教师编号");
                bindingView.tvNoState.setText("(必填)");
                bindingView.etSmartId.setHint("请输入司玛德教师编号");
                bindingView.llTeacherNo.setVisibility(View.VISIBLE);
            } else if (data.position == 1) {
                //学生
                bindingView.tvNoText.setText("思玛德学生学号");
                bindingView.tvNoState.setText("(非必填)");
                bindingView.etSmartId.setHint("请输入思玛德学生学号");
                bindingView.llTeacherNo.setVisibility(View.VISIBLE);
            }else if(data.position == 2){
                // 家长
                bindingView.llTeacherNo.setVisibility(View.GONE);
            }
        });

        gradeAdapter = new GradeListAdapter(null);
        bindingView.rvGrade.setNestedScrollingEnabled(false);
        bindingView.rvGrade.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(App.getAppContext(), 3);
        bindingView.rvGrade.setLayoutManager(gridLayoutManager);
        bindingView.rvGrade.setAdapter(gradeAdapter);
        // Both adapters start with no data; grades arrive asynchronously and fill lt.
        getGradeList();
    }


    @Override
    protected void initListener() {
        /*
         *保存完善信息
         */
        addDisposable(RxView.clicks(bindingView.btnSubmit).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            perfectData();
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_perfect, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_close:
                showDialog();
                break;
        }
        return false;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns true without finishing, so navigating up only shows the dialog.
        showDialog();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key cannot close this screen.
        showDialog();
    }

    /**
     * 获取年级list
     */
    public void getGradeList() {
        Observable observable = HttpMethods.getInstance().getHttpApi().sysGradeList();
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                // The raw grouplist JSON string is also cached in Hawk under Hawk_Grade_List
                // before it is flattened.
                String object = JSON.parseObject(base.getData()).getString("grouplist");
                List<GradeListData> listData = JSON.parseArray(object, GradeListData.class);
                Hawk.put("Hawk_Grade_List", object);


                // Each group adds a header built from its type and name, then all its grades;
                // groups of three and two grades give H g g g H g g, seven entries.
                for (int i = 0; i < listData.size(); i++) {
                    GradeListData.GradelistData gradelistData = new GradeListData.GradelistData();
                    gradelistData.type = listData.get(i).type;
                    gradelistData.name = listData.get(i).name;
                    lt.add(gradelistData);
                    lt.addAll(listData.get(i).gradelist);
                }

                gradeAdapter.setNewData(lt);
                gradeAdapter.initMap(lt, "");

                // With three spans, a header entry takes all three and so fills its own row, while
                // each grade takes one cell.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        boolean isHeaderType = bindingView.rvGrade.getAdapter().getItemViewType(position) == gradeAdapter.HEADER_TYPE;
                        return isHeaderType ? gridLayoutManager.getSpanCount() : 1;
                    }

                });

            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }


    public void perfectData() {
        String smartId = MyTools.getEdittextStr(bindingView.etSmartId);
        String idCard = MyTools.getEdittextStr(bindingView.etIdCard);
        HashMap<String, String> params = new HashMap<>();
        // Checks stop at the first failure: no identity, no grade, then a teacher with an empty
        // number; only the first entry of each checkList is used afterwards.
        if (identityAdapter.checkList.size() == 0) {
            ToastUtils.show(App.getAppContext(), "请选择身份");
            return;
        }
        if (gradeAdapter.checkList.size() == 0) {
            ToastUtils.show(App.getAppContext(), "请选择年级");
            return;
        }

        if ((identityAdapter.checkList.get(0).position == 4) && TextUtils.isEmpty(smartId)) {
            ToastUtils.show(App.getAppContext(), "请填写思玛德教师编号");
            return;
        }
        // role is the identity position and grade is the chosen entry's vid.
        params.put("role", String.valueOf(identityAdapter.checkList.get(0).position));
        params.put("grade", String.valueOf(gradeAdapter.checkList.get(0).vid));
        params.put("smade", smartId);
        // idcard is sent empty, while the text of etIdCard goes out as promocode.
        params.put("idcard", "");
        params.put("promocode", idCard);


        Observable observable = HttpMethods.getInstance().getHttpApi().usersPerfectData(params);
        OnNetCallback onNetCallback = new OnNetCallback() {
            @Override
            protected void onSuccess(Base base) {
                ToastUtils.show(App.getAppContext(), base.getMsg());
                // Mirrors the submitted choices into the stored user model; isnew becomes 0, and
                // login in LoginWithPwdActivity opens this screen only when getIsnew() is 1.
                UserData data = AppUtil.getUserModel();
                data.grades = String.valueOf(gradeAdapter.checkList.get(0).vid);
                data.gradestr = gradeAdapter.checkList.get(0).name;
                data.role = identityAdapter.checkList.get(0).position;
                data.rolestr = identityAdapter.checkList.get(0).identity;
                data.isnew = 0;
                data.setPromocode(idCard);
                // A blank number keeps the stored smadenumber instead of erasing it.
                if (!TextUtils.isEmpty(smartId)) {
                    data.smadenumber = smartId;
                }
                // A failure while clearing the clipboard is printed and ignored, so the model is
                // still saved and the main screen still opens.
                try {
                    AppUtil.clearClipboard();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AppUtil.setUserModel(data);

                Intent intent = new Intent(me, MainActivityNew.class);
                startActivity(intent);
                finish();
            }

            @Override
            protected void onFault(String errorMsg) {
                ToastUtils.show(App.getAppContext(), errorMsg);
            }
        };
        addDisposable(onNetCallback);
        HttpMethods.getInstance().toSubscribe(observable, onNetCallback);
    }

    public static void launchActivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, PerfectInformationActivity.class));
    }

    /**
     * The dialog has only a dismiss button; it reminds the user and never closes the screen.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(me);
        builder.setMessage("需设置年级与身份");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
        builder.create().show();
    }

    @Override
    protected boolean isUseEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect;
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMasterEvent(EventMessage msg) {
        // Code 1041 carries a String that replaces the etIdCard text, which perfectData sends as
        // promocode.
        switch (msg.getCode()) {
            case 1041:
                bindingView.etIdCard.setText((String) msg.getData());
                break;
        }
    }
}
