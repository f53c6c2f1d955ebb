/*
 * Lets the user book a time slot with the teacher given by the teacherId extra. Each day picked on
 * the calendar is stored as year-month-day in currDate and triggers a request for that day's
 * teacher info and slots, which fill the header and a three-column grid. The chosen slot arrives
 * through sticky event 1005 into selectTime, and submit posts the date, the teacher id and the
 * slot's aid. A booking reply opens MakeAppointmentSuccessActivity, whose event 1026 makes this
 * screen reload the slots for currDate. The header labels and the bottom bar follow the calendar's
 * month, year and year-picker state.
 */
package com.smart.sxb.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.MakeAppointAdapter;
import com.smart.sxb.bean.MakeAppSuccessData;
import com.smart.sxb.bean.SelectTimeData;
import com.smart.sxb.util.GlideUtil;
import com.jm.ef.store_lib.event.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MakeAppointmentActivity extends BaseActivity implements View.OnClickListener,
        CalendarView.OnYearChangeListener, CalendarView.OnCalendarSelectListener,
        CalendarView.OnMonthChangeListener,
        CalendarView.OnWeekChangeListener,
        CalendarView.OnYearViewChangeListener {

    TextView tvYear;
    TextView tvYearMonth;
    CalendarView calendarView;
    TextView submitBtn;
    LinearLayout layout_bottom;

    private ImageView iv_head_image;
    private TextView tv_nickName;
    private TextView tv_school;
    private RecyclerView recyclerview;
    private MakeAppointAdapter mAdapter;

    /**
     * teacherId comes from the launch intent. currDate is the day last requested, built from the
     * calendar parts without padding, so month 3 and day 5 appear as "3" and "5", not "03" and
     * "05".
     */
    String teacherId;
    String currDate;

    /**
     * Request codes that handlerRespSuccess uses to tell the day-view reply from the booking
     * reply.
     */
    private static final int reqcode_get_data = 200;
    private static final int reqcode_get_make = 300;

    /**
     * info holds the last day-view reply. selectTime is the slot chosen through event 1005 and
     * stays null until one is picked.
     */
    SelectTimeData info;
    SelectTimeData.EmployeetimelistData selectTime;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_appointment);
        initView();
        initData();
        // The first load uses the calendar's current day, built in the same format
        // onCalendarSelect uses, so the first request and later ones share one date format.
        currDate = calendarView.getCurYear() + "-" + calendarView.getCurMonth() + "-" + calendarView.getCurDay();
        getData(currDate);
    }

    public void initView() {
        setTitle("选择时间");
        teacherId = getIntent().getStringExtra("teacherId");
        tvYearMonth = findViewById(R.id.tv_sign_rule);
        tvYear = findViewById(R.id.tv_year);
        calendarView = findViewById(R.id.calendarView);
        submitBtn = findViewById(R.id.submitBtn);
        layout_bottom = findViewById(R.id.layout_bottom);

        iv_head_image = findViewById(R.id.iv_head_image);
        tv_nickName = findViewById(R.id.tv_nickName);
        tv_school = findViewById(R.id.tv_school);
        recyclerview = findViewById(R.id.recyclerview_select_time);

        tvYearMonth.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnWeekChangeListener(this);
        calendarView.setOnYearViewChangeListener(this);
        submitBtn.setOnClickListener(this);
    }

    public void initData() {
        // Both header labels start from the calendar's current month and year; later calendar
        // callbacks overwrite them.
        tvYearMonth.setVisibility(View.VISIBLE);
        tvYear.setVisibility(View.VISIBLE);
        tvYearMonth.setText(calendarView.getCurMonth() + "月");
        tvYear.setText(calendarView.getCurYear() + "");
        tvYearMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
        tvYearMonth.getPaint().setFakeBoldText(true);

        // Slots show three per row. The adapter starts with an empty list and is refilled on every
        // day-view reply.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        recyclerview.setLayoutManager(layoutManager);
        List<SelectTimeData.EmployeetimelistData> list = new ArrayList<>();
        mAdapter = new MakeAppointAdapter(list);
        recyclerview.setAdapter(mAdapter);
    }

    public static void laucherActivity(Context mContext, String teacherId) {
        Intent intent = new Intent(mContext, MakeAppointmentActivity.class);
        intent.putExtra("teacherId", teacherId);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                getMake();
                break;
            case R.id.tv_sign_rule:
            case R.id.tv_year:
                // Tapping either header label toggles the year picker, which opens at the current
                // year; its open or closed state drives onYearViewChange.
                if (!calendarView.isYearSelectLayoutVisible()) {
                    calendarView.showYearSelectLayout(calendarView.getCurYear());
                } else {
                    calendarView.closeYearSelectLayout();
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onYearChange(int year) {
        Log.e("info", " 年份变化 " + year);
        tvYear.setText(year + "");
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Selecting a day updates the headers, stores the date for the booking request and reloads
        // that day's slots. The isClick flag is not checked, so every selection callback triggers
        // a reload.
        tvYearMonth.setText(calendar.getMonth() + "月");
        tvYear.setText(calendar.getYear() + "");
        currDate = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        selectTime = null;
        getData(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
    }

    @Override
    public void onMonthChange(int year, int month) {
        // The headers follow the selected day rather than the year and month passed in.
        Calendar calendar = calendarView.getSelectedCalendar();
        tvYearMonth.setText(calendar.getMonth() + "月");
        tvYear.setText(calendar.getYear() + "");
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        for (Calendar calendar : weekCalendars) {
            Log.e("onWeekChange", calendar.toString());
        }
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        // The bottom bar slides out while the year picker is open and back in when it closes. The
        // visibility checks keep the animation from replaying when the bar is already in the
        // target state.
        if (isClose && layout_bottom.getVisibility() == View.GONE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_buttom_in);
            layout_bottom.startAnimation(animation);
            layout_bottom.setVisibility(View.VISIBLE);
        } else if (!isClose && layout_bottom.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_buttom_out);
            layout_bottom.startAnimation(animation);
            layout_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up and back first close an open year picker, and they leave the screen only when the
        // picker is already closed.
        if (calendarView.isYearSelectLayoutVisible()) {
            calendarView.closeYearSelectLayout();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (calendarView.isYearSelectLayoutVisible()) {
            calendarView.closeYearSelectLayout();
        } else {
            finish();
        }
    }

    public void getData(String date) {
        HashMap<String, String> params = new HashMap<>();
        params.put("date", date);
        params.put("id", teacherId);
        post("Question/MakeView", params, "加载中...", reqcode_get_data);
    }

    public void getMake() {
        // A slot must be picked first; otherwise the user is prompted and nothing is sent.
        if (selectTime == null) {
            showMessage("请选择预约时间段");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The booking sends currDate, the day whose slots were last requested, with the chosen
        // slot's aid as configid.
        params.put("date", currDate);
        params.put("id", teacherId);
        params.put("configid", String.valueOf(selectTime.aid));
        post("Question/SubmitMake", params, "预约中...", reqcode_get_make);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode == reqcode_get_data) {
            // The day view's teacher record, including its slot list, sits under the teacherinfo
            // key. The grid is cleared before the new slots are added, and initMap is then given
            // the same list.
            JSONObject jsonObject = JSON.parseObject(data);
            String json = jsonObject.getString("teacherinfo");
            info = JSON.parseObject(json, SelectTimeData.class);
            GlideUtil.loadImageCircular(mContext, info.image, R.mipmap.ic_teacher_nan, iv_head_image);
            tv_nickName.setText(info.name);
            tv_school.setText(info.teaching);
            mAdapter.clear();
            mAdapter.addAll(info.employeetimelist);
            mAdapter.initMap(info.employeetimelist);
        } else if (reqcode == reqcode_get_make) {
            // The booking reply also carries a teacherinfo record, parsed here into the details
            // shown on the success screen; this screen stays open beneath it.
            JSONObject jsonObject = JSON.parseObject(data);
            String json = jsonObject.getString("teacherinfo");
            MakeAppSuccessData info = JSON.parseObject(json, MakeAppSuccessData.class);
            showMessage(msg);
            MakeAppointmentSuccessActivity.laucherActivity(mContext, info);
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        // Event 1005 delivers the chosen slot. Event 1026, posted by the success screen, reloads
        // the current day's slots.
        if (event.getCode() == 1005) {
            selectTime = (SelectTimeData.EmployeetimelistData) event.getData();
        } else if (event.getCode() == 1026) {
            getData(currDate);
        }
    }
}
