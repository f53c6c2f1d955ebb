/*
 * Lets the user book a course. It loads the course's teachers and its available date, shows them
 * in two two-column grids, and posts a sign-up with the entered name and phone. onCreate runs
 * initView before initData and getData, because those use the views and the courseId that initView
 * fills. The chosen teacher and date are not read from the adapters: they arrive as sticky events
 * and are held in selectData and selectTime until the submit button calls getSignUp. Replies come
 * back through handlerRespSuccess, told apart by request code.
 */
package com.smart.sxb.activity.home.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.deadline.statebutton.StateButton;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.EstimateAdapter;
import com.smart.sxb.adapter.EstimateListAdapter;
import com.smart.sxb.bean.EstimateData;
import com.smart.sxb.constant.EventCode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EstimateActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Request codes that route handlerRespSuccess: 200 for the page data, 400 for the sign-up.
     */
    private static final int reqcode_get_data = 200;
    private static final int reqcode_sign_data = 400;

    RecyclerView recyclerview;
    RecyclerView recyclerview_time;
    EditText ed_name;
    EditText ed_phone;
    StateButton submitBtn;
    /**
     * Course id from the "id" extra written by laucherActivity; sent as the id of the data
     * request.
     */
    String courseId;
    EstimateListAdapter mAdapter;
    EstimateAdapter tAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_estimate);
        initView();
        initData();
        getData();
    }

    public void initView() {
        setTitle("预约课程");
        courseId = getIntent().getStringExtra("id");
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview_time = findViewById(R.id.recyclerview_time);
        ed_name = findViewById(R.id.ed_name);
        ed_phone = findViewById(R.id.ed_phone);
        submitBtn = findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
    }

    public void initData() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        recyclerview.setLayoutManager(manager);
        // Both adapters start with null data and are filled once the data response arrives.
        mAdapter = new EstimateListAdapter(null);
        recyclerview.setAdapter(mAdapter);


        GridLayoutManager manager1 = new GridLayoutManager(mContext, 2);
        recyclerview_time.setLayoutManager(manager1);
        tAdapter = new EstimateAdapter(null);
        recyclerview_time.setAdapter(tAdapter);
    }

    public void getData() {
        HashMap<String, String> mPramas = new HashMap<>();
        // Sent with GET and a progress text; the reply comes back in handlerRespSuccess under
        // reqcode_get_data.
        mPramas.put("id", courseId);
        get("Home/SignUpView", mPramas, "加载中...", reqcode_get_data);
    }

    public void getSignUp() {
        String nameStr = ed_name.getText().toString().trim();
        String phoneStr = ed_phone.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty and stops
        // here with a message.
        if (TextUtils.isEmpty(nameStr)) {
            showMessage("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(phoneStr)) {
            showMessage("请输入联系方式");
            return;
        }
        if (selectData == null) {
            showMessage("请选择老师");
            return;
        }
        HashMap<String, String> mPramas = new HashMap<>();
        mPramas.put("name", nameStr);
        mPramas.put("phone", phoneStr);
        // The teacher id and the date come from the last sticky events received, not from the
        // input fields.
        mPramas.put("teacherid", String.valueOf(selectData.tid));
        mPramas.put("date", selectTime);
        post("Home/AccountSignUp", mPramas, "报名中...", reqcode_sign_data);
    }

    @Override
    protected void handlerRespSuccess(int requestType, String data, String msg) {
        super.handlerRespSuccess(requestType, data, msg);
        if (requestType == reqcode_get_data) {
            JSONObject jsonObject = JSON.parseObject(data);
            // The payload nests the class data under "classinfo", so it is parsed in two steps.
            EstimateData estimateData = JSON.parseObject(jsonObject.getString("classinfo"), EstimateData.class);
            mAdapter.addAll(estimateData.classteacherlist);
            mAdapter.initMap(estimateData.classteacherlist);

            // The response carries a single datetime. It is wrapped in a one-item list so the date
            // grid can use the same addAll and initMap calls as the teacher grid.
            List<String> dateList = new ArrayList<>();
            dateList.add(estimateData.datetime);
            tAdapter.addAll(dateList);
            tAdapter.initMap(dateList);

        } else if (requestType == reqcode_sign_data) {
            // On a successful sign-up the server's message is shown and the screen closes.
            showMessage(msg);
            finish();
        }
    }

    public static void laucherActivity(Context context, String courseId) {
        Intent intent = new Intent(context, EstimateActivity.class);
        intent.putExtra("id", courseId);
        context.startActivity(intent);
    }

    /**
     * Latest selections from onReceiveStickyEvent; each new event with the same code replaces the
     * previous value.
     */
    EstimateData.ClassteacherlistData selectData;
    String selectTime;

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        if (event.getCode() == EventCode.event_code_estimate_select_teacher) {
            selectData = (EstimateData.ClassteacherlistData) event.getData();
        } else if (event.getCode() == EventCode.event_code_estimate_select_time) {
            selectTime = event.getData().toString();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.submitBtn) {
            getSignUp();
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }
}
