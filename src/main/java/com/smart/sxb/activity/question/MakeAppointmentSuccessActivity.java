/*
 * Shows the booked appointment from the MakeAppSuccessData passed as the serializable "data"
 * extra: the teacher's picture, name, subject and time. initView must read the extra before
 * getData fills the views, which is why onCreate calls them in that order. One link opens
 * QuestionCalendarActivity and the other posts event 1026 so the booking screen reloads its slots;
 * both then finish this screen.
 */
package com.smart.sxb.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.bean.MakeAppSuccessData;
import com.smart.sxb.util.GlideUtil;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;

public class MakeAppointmentSuccessActivity extends BaseActivity implements View.OnClickListener {

    ImageView iv_image;
    TextView tv_name;
    TextView tv_subject;
    TextView tv_time;
    TextView tv_remind;
    TextView tv_go_appoint;
    TextView tv_check_appoint;
    MakeAppSuccessData info;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_appointment_success);
        initView();
        getData();
    }

    public void initView() {
        setTitle("预约成功");
        // Reads the booking details set by laucherActivity. getData uses them directly, so this
        // screen expects to be started through laucherActivity.
        info = (MakeAppSuccessData) getIntent().getSerializableExtra("data");
        tv_go_appoint = findViewById(R.id.tv_go_appoint);
        tv_check_appoint = findViewById(R.id.tv_check_appoint);
        iv_image = findViewById(R.id.iv_image);
        tv_name = findViewById(R.id.tv_name);
        tv_subject = findViewById(R.id.tv_subject);
        tv_time = findViewById(R.id.tv_time);
        tv_remind = findViewById(R.id.tv_remind);
        tv_remind.setOnClickListener(this);
        tv_go_appoint.setOnClickListener(this);
        tv_check_appoint.setOnClickListener(this);
    }

    public void getData() {
        GlideUtil.loadImageCircular(mContext, info.image, R.mipmap.ic_teacher_nan, iv_image);
        tv_name.setText(info.name);
        tv_subject.setText(info.teaching);
        tv_time.setText(info.time);
    }


    /**
     * The data object travels as a Serializable extra, which matches the getSerializableExtra read
     * in initView.
     */
    public static void laucherActivity(Context mContext, MakeAppSuccessData info) {
        Intent intent = new Intent(mContext, MakeAppointmentSuccessActivity.class);
        intent.putExtra("data", info);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check_appoint:
                // Opening the calendar view also closes this screen, so back leads to the booking
                // screen beneath it.
                QuestionCalendarActivity.laucherActivity(mContext);
                finish();
                break;
            case R.id.tv_go_appoint:
                EventBusUtils.post(new EventMessage(1026));
                finish();
                break;
        }
    }

}
