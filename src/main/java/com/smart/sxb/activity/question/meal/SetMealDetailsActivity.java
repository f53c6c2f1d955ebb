/*
 * Shows one purchased question package. initView reads the package id from the launching intent,
 * initData builds three tabbed fragments that each receive that id, and getData requests the
 * package info whose reply fills the header views. Tapping the grade text opens a grade picker fed
 * by the fetched info. Choosing a grade posts an update, and on success the header and the cached
 * info take the new grade name and an event bus message goes out. Replies to both requests arrive
 * in handlerRespSuccess, told apart by request code.
 */
package com.smart.sxb.activity.question.meal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.MyPageAdapter;
import com.smart.sxb.bean.MealDetailsData;
import com.smart.sxb.dialog.MealGradeDialog;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SetMealDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes are passed with each call so handlerRespSuccess can tell which reply it is
     * handling.
     */
    private static final int reqcode_get_data = 200;
    private static final int reqcode_set_package = 300;
    private static final int reqcode_update_package = 400;

    ViewPager viewPager;
    XTabLayout xTabLayout;
    TextView tv_meal_name;
    TextView tv_school_type;
    TextView tv_buy_time;
    TextView tv_x_time;
    TextView tv_status;
    TextView tv_duration;

    List<Fragment> fragments = new ArrayList<>();

    /**
     * mealId comes from the intent extra. name keeps the grade name picked in the dialog until the
     * update request succeeds and it is shown.
     */
    String mealId, name;

    /**
     * Stays null until the first package-info reply is parsed, and onClick relies on that to
     * ignore taps before then.
     */
    MealDetailsData info;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_details);
        // initView must run first because it reads mealId, which initData hands to the fragments
        // and getData sends as the id parameter.
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("套餐详情");
        mealId = getIntent().getStringExtra("mealId");
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        xTabLayout = (XTabLayout) findViewById(R.id.xTabLayout);
        tv_meal_name = (TextView) findViewById(R.id.tv_meal_name);
        tv_school_type = (TextView) findViewById(R.id.tv_school_type);
        tv_buy_time = (TextView) findViewById(R.id.tv_buy_time);
        tv_x_time = (TextView) findViewById(R.id.tv_x_time);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_duration = (TextView) findViewById(R.id.tv_duration);
        tv_school_type.setOnClickListener(this);
    }

    public void initData() {
        List<String> titles = new ArrayList<>();
        titles.add("预约的问答");
        titles.add("已上的问答");
        titles.add("问答记录");
        // Each tab fragment is built for the same package id.
        fragments.add(DetailsMealingFragment.newInstants(mealId));
        fragments.add(DetailsMeaedFragment.newInstants(mealId));
        fragments.add(DetailsMealRecordFragment.newInstants(mealId));
        MyPageAdapter adatper = new MyPageAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adatper);
        // A limit of 2 keeps both neighbours of any page alive, so with three tabs no fragment is
        // destroyed while swiping.
        viewPager.setOffscreenPageLimit(2);
        xTabLayout.setupWithViewPager(viewPager);
    }

    public void getData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", mealId);
        get("Question/PackageInfo", params, reqcode_get_data);
    }

    /**
     * gradeid is the aid of the grade chosen in the dialog. The reply is handled under
     * reqcode_update_package, which copies name into the header.
     */
    public void update(String gradeid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("gradeid", gradeid);
        params.put("id", mealId);
        post("Question/UpdatePackage", params, "修改中", reqcode_update_package);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_get_data) {
            // The reply's buypackageinfo field is parsed on its own as a MealDetailsData, so the
            // package sits one level down inside the data object.
            JSONObject obj = JSON.parseObject(data);
            String json = obj.getString("buypackageinfo");
            info = JSON.parseObject(json, MealDetailsData.class);
            tv_meal_name.setText(info.name);
            tv_school_type.setText(info.grade);
            tv_buy_time.setText("过期日期：" + info.endtime);
            tv_x_time.setText(info.surplus);
            tv_status.setText(info.bstatusstr);
            // TextUtils.isEmpty is true for null or empty text, so a package without a duration
            // hides the row instead of showing a blank line.
            if (TextUtils.isEmpty(info.duration)) {
                tv_duration.setVisibility(View.GONE);
            } else {
                tv_duration.setVisibility(View.VISIBLE);
                tv_duration.setText(info.duration);
            }
        } else if (reqcode == reqcode_update_package) {
            // info.grade must be updated too, because onClick passes info.grade to the dialog as
            // the current selection the next time it opens.
            info.grade = name;
            tv_school_type.setText(name);
            // Event code 1028 is broadcast on the event bus so subscribers learn that the update
            // succeeded.
            EventBusUtils.post(new EventMessage(1028));
        }
    }

    /**
     * Other screens enter here, and the package id travels as the mealId extra that initView reads
     * back.
     */
    public static void laucherActivity(Context mContext, String mealId) {
        Intent intent = new Intent(mContext, SetMealDetailsActivity.class);
        intent.putExtra("mealId", mealId);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_school_type) {
            // The grade list comes from the fetched info, so taps made before the first reply
            // arrives do nothing.
            if (info != null) {
                MealGradeDialog.newInstance(info.gradelist, info.grade).setmConfirmClickListener(new MealGradeDialog.OnConfirmClickListener() {
                    @Override
                    public void setData(MealDetailsData.GradelistData data) {
                        // The name is stored before the request is sent because only the numeric
                        // aid goes to the server, and the success handler has no other way to
                        // learn which grade was chosen.
                        name = data.name;
                        update(String.valueOf(data.aid));
                    }
                }).show(getSupportFragmentManager(), "gg");
            }
        }
    }
}
