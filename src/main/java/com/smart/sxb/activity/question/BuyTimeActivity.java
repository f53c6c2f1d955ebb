/*
 * Lets the user buy a time package for a grade. On start it asks the server for the package view
 * of the logged-in user's grade. The reply fills a vertical package list and a horizontal subject
 * list, and sets the grade label. Choosing a package arrives as sticky event 1006, which sets
 * selectData and the shown price. Changing the grade loads the grade list once, opens a dialog,
 * clears the selection and reloads the packages. Submitting sends the selected package id. The
 * reply data is then handed to BuyTimePayActivity as its order number, along with the displayed
 * price, in pay mode (tag 1). Event 1008 closes this screen when the payment screen finishes a
 * purchase.
 */
package com.smart.sxb.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.deadline.statebutton.StateButton;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.BuySubjectAdapter;
import com.smart.sxb.adapter.BuyTimeListAdapter;
import com.smart.sxb.bean.GradeListData;
import com.smart.sxb.bean.PackageData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.dialog.GradeDialog;
import com.smart.sxb.dialog.RuleDialog;
import com.smart.sxb.util.AppUtil;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BuyTimeActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener, View.OnClickListener {
    /**
     * Three request codes route the three server replies in handlerRespSuccess: package view,
     * grade list and purchase.
     */
    private static final int reqcode_get_data = 200;
    private static final int reqcode_grade_list = 300;
    private static final int reqcode_get_buy = 400;
    RecyclerView recyclerview;
    RecyclerView recyclerview_s;
    BuySubjectAdapter sAdapter;
    private StateButton submitBtn;
    private TextView tv_grade;
    private TextView tv_grade_update;
    /**
     * Starts as an empty list, not null, so the size check in onClick is always safe. An empty
     * list means the grades have not been fetched yet.
     */
    List<GradeListData> gradeList = new ArrayList<>();
    /**
     * Null until the first package-view reply arrives. Submit refuses to continue while it is
     * null.
     */
    PackageData info;
    BuyTimeListAdapter mAdapter;
    /**
     * The package picked in the list, delivered by event 1006. It is cleared whenever the grade
     * changes, so an old grade's package can't be bought.
     */
    PackageData.PackagelistData selectData;
    private TextView tv_total_price;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_time);
        initView();
        initData();
        // The first load uses the grade stored on the user model. Later loads use the vid chosen
        // in the grade dialog.
        getBuyList(AppUtil.getUserModel().getGrades());
    }

    public void initView() {
        setTitle("购买时间");
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview_s = (RecyclerView) findViewById(R.id.recyclerview_s);
        submitBtn = (StateButton) findViewById(R.id.submitBtn);
        tv_grade = (TextView) findViewById(R.id.tv_grade);
        tv_grade_update = (TextView) findViewById(R.id.tv_grade_update);
        tv_total_price = (TextView) findViewById(R.id.tv_total_price);
        tv_grade_update.setOnClickListener(this);
        submitBtn.setOnClickListener(this);
        mToolbar.setOnMenuItemClickListener(this);

    }

    public void initData() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager1);
        RecyclerViewDivider dividerDecoration = new RecyclerViewDivider(mContext, LinearLayoutManager.HORIZONTAL,
                0, getResources().getColor(R.color.dirver));
        recyclerview.addItemDecoration(dividerDecoration);
        // Both adapters start with null data and are filled later by getData.
        mAdapter = new BuyTimeListAdapter(null);
        recyclerview.setAdapter(mAdapter);
        //科目
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview_s.setLayoutManager(layoutManager2);
        RecyclerViewDivider dividerDecoration2 = new RecyclerViewDivider(mContext, LinearLayoutManager.VERTICAL,
                0, getResources().getColor(R.color.dirver));
        recyclerview_s.addItemDecoration(dividerDecoration2);
        sAdapter = new BuySubjectAdapter(null);
        recyclerview_s.setAdapter(sAdapter);


    }

    /**
     * Used both for the first load and after each grade change. The reply is always handled by
     * getData.
     */
    public void getBuyList(String gradeId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", gradeId);
        get("Question/PackageView", params, "获取年级...", reqcode_get_data);
    }

    public void getGradeList() {
        HashMap<String, String> params = new HashMap<>();
        get("Sys/GradeList", params, "获取年级...", reqcode_grade_list);
    }

    public void getBuy() {
        HashMap<String, String> params = new HashMap<>();
        // Callers must set selectData first. onClick checks for null before it calls this.
        params.put("id", String.valueOf(selectData.aid));
        get("Question/BuyPackage", params, "加载中...", reqcode_get_buy);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_get_data) {
            String json = JSON.parseObject(data).getString("packageview");
            info = JSON.parseObject(json, PackageData.class);
            // The reply is stored in info before getData reads it, so getData must only run after
            // this assignment.
            getData();
        } else if (reqcode == reqcode_grade_list) {
            String json = JSON.parseObject(data).getString("grouplist");
            // The dialog is shown right after the first fetch. Later taps on the grade label reuse
            // this cached list.
            gradeList = JSON.parseArray(json, GradeListData.class);
            // The current label text is passed to the dialog, so the grade now shown is used as
            // the dialog's starting value.
            String grade = tv_grade.getText().toString();
            GradeDialog.newInstance(gradeList, grade)
                    .setmConfirmClickListener(new GradeDialog.OnConfirmClickListener() {
                        @Override
                        public void setData(GradeListData.GradelistData data) {
                            tv_grade.setText(data.name);
                            // Clearing the selection forces the user to pick again from the new
                            // grade's packages before submit is allowed.
                            selectData = null;
                            getBuyList(String.valueOf(data.vid));
                        }
                    }).show(getSupportFragmentManager(), "年级设置");
        } else if (reqcode == reqcode_get_buy) {
            // The purchase reply data is passed on as the order number. The price shown on screen
            // is passed as the total, and tag 1 opens the next screen in pay mode.
            BuyTimePayActivity.laucherActivity(mContext, data, tv_total_price.getText().toString(), 1);
        }
    }

    public void getData() {
        // Both lists are cleared before refilling, so switching grades replaces the rows instead
        // of adding to them.
        mAdapter.clear();
        sAdapter.clear();
        tv_grade.setText(info.gradename);
        sAdapter.addAll(info.courselist);
        mAdapter.addAll(info.packagelist);
        // initMap is given the same package list that was just added, so the adapter's map matches
        // the rows.
        mAdapter.initMap(info.packagelist);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sign, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_sign) {
            RuleDialog.newInstance().show(getSupportFragmentManager(), "规则");
        }
        // Returning false leaves the menu item unconsumed after the rule dialog opens.
        return false;
    }

    public static void laucherActivity(Context mContext) {
        Intent intent = new Intent(mContext, BuyTimeActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submitBtn) {
            if (info == null) {
                showMessage("请选择套餐");
                return;
            }
            if (selectData == null) {
                showMessage("请选择套餐");
                return;
            }
            getBuy();


        } else if (id == R.id.tv_grade_update) {
            // The same dialog code as the grade-list reply runs here. Whichever path opens the
            // dialog, a choice clears selectData and reloads the packages.
            if (gradeList.size() != 0) {
                String grade = tv_grade.getText().toString();
                GradeDialog.newInstance(gradeList, grade)
                        .setmConfirmClickListener(new GradeDialog.OnConfirmClickListener() {
                            @Override
                            public void setData(GradeListData.GradelistData data) {
                                tv_grade.setText(data.name);
                                selectData = null;
                                getBuyList(String.valueOf(data.vid));
                            }
                        }).show(getSupportFragmentManager(), "年级设置");
            } else {
                getGradeList();
            }
        }

    }

    /**
     * 是否注册事件分发
     *
     * @return true  注册；false 不注册
     */
    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {

        super.onReceiveStickyEvent(event);
        if (event.getCode() == EventCode.event_code_buy_package) {
            // The payload is cast to PackagelistData. Any other payload type under code 1006 fails
            // here with a ClassCastException.
            selectData = (PackageData.PackagelistData) event.getData();
            // The price label shows the selected package's selling price. This is the text later
            // sent to the payment screen as the total.
            tv_total_price.setText("" + selectData.sellingprice);
        } else if (event.getCode() == 1008) {
            // BuyTimePayActivity posts 1008 after a payment made in pay mode, which closes this
            // purchase screen as well.
            finish();
        }

    }
}
