/*
 * Shows a month calendar of question sessions with a list of the selected day's sessions beneath
 * it. Selecting a day stores it in currDate as "year-month-day" and requests that day's list. Each
 * day-list reply then requests the month summary for the selected month, and days whose ismake
 * equals 1 are marked on the calendar. Swiping to another month requests the summary for the shown
 * month, and sticky events with code 1024 or 1010 reload the selected day. The year and month
 * labels open or close the year picker, and the submit button slides out while the picker is open.
 */
package com.smart.sxb.activity.question;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.adapter.QuestionCalendarListAdapter;
import com.smart.sxb.bean.MakeListData;
import com.smart.sxb.bean.QuestionCalendarData;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionCalendarActivity extends BaseActivity implements View.OnClickListener, CalendarView.OnYearChangeListener,
        CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener,
        CalendarView.OnWeekChangeListener, CalendarView.OnYearViewChangeListener {

    /**
     * Request codes passed to get and matched in handlerRespSuccess to tell the month summary
     * reply (100) apart from the day list reply (200).
     */
    private static final int reqcode_get_data=100,reqcode_get_make_day=200;
    TextView tvYearMonth,tvYear;
    Button submitBtn;
    CalendarView calendarView;
    RecyclerView recyclerview;
    QuestionCalendarListAdapter mAdapter;
    /**
     * The last selected day, built by concatenation without zero padding, so month 3 and day 7 end
     * in "-3-7" rather than "-03-07". Event handlers reuse it to reload the list.
     */
    String currDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_calendar);
        // initView must run before initData because initData reads calendarView. initData must run
        // before getMakeDay because it fills currDate, which would otherwise be sent as null.
        initView();
        initData();
        getMakeDay(currDate);
    }

    public void initView() {
        setTitle("问答日历");
        recyclerview=(RecyclerView)findViewById(R.id.recyclerview);
        tvYearMonth = (TextView) findViewById(R.id.tv_sign_rule);
        tvYear = (TextView) findViewById(R.id.tv_year);
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(this);
        tvYearMonth.setOnClickListener(this);
        tvYear.setOnClickListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnWeekChangeListener(this);
        calendarView.setOnYearViewChangeListener(this);
    }

    public void initData() {
        String curYear = "" + calendarView.getCurYear();
        String curMonth = "" + calendarView.getCurMonth();
        String curDay = "" + calendarView.getCurDay();
        currDate=curYear+"-"+curMonth+"-"+curDay;
        tvYearMonth.setVisibility(View.VISIBLE);
        tvYear.setVisibility(View.VISIBLE);
        tvYearMonth.setText(curMonth + "月");
        tvYear.setText(String.valueOf(calendarView.getCurYear()));
        tvYearMonth.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
        tvYearMonth.getPaint().setFakeBoldText(true);

        LinearLayoutManager mLlayoutManager=new LinearLayoutManager(mContext);
        mLlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLlayoutManager);

        recyclerview.addItemDecoration(new RecyclerViewDivider(mContext,
                LinearLayoutManager.HORIZONTAL, 0, getResources().getColor(R.color.dirver)));

        // The adapter starts with no items, so the empty view stays visible until the first
        // day-list reply fills it.
        mAdapter=new QuestionCalendarListAdapter(null);
        recyclerview.setAdapter(mAdapter);
        View emptyView=getLayoutInflater().inflate(R.layout.layout_empty,null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Only year, month and day are set on the returned Calendar. handlerRespSuccess uses one
     * copy's toString as the map key and a second copy as the value.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    public static void laucherActivity(Context mContext){
        Intent intent =new Intent(mContext,QuestionCalendarActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                QuestionListActivity.laucherActivity(mContext);
                break;
            case R.id.tv_sign_rule:
            case R.id.tv_year:
                // Both header labels share this toggle, and the picker always opens on the current
                // year rather than the selected one.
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
        tvYear.setText(String.valueOf(year));
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        String curMonth = "" + calendar.getMonth();
        String curDay = "" + calendar.getDay();
        // The same unpadded format as initData, so reloads after events send the same shape of
        // string.
        currDate=String.valueOf(calendar.getYear())+"-"+curMonth+"-"+curDay;
        tvYearMonth.setText(calendar.getMonth()+ "月");
        tvYear.setText(String.valueOf(calendar.getYear()));
        // Every selection, by click or by code, triggers a day-list request, and its reply in turn
        // refreshes the month marks.
        getMakeDay(currDate);
    }

    @Override
    public void onMonthChange(int year, int month) {
        Calendar calendar = calendarView.getSelectedCalendar();
        // The labels come from the selected calendar, while the request below uses the year and
        // month passed to this callback.
        tvYearMonth.setText(calendar.getMonth()+ "月");
        tvYear.setText(String.valueOf(calendar.getYear()));
        // Year and month only, unpadded: month 5 gives a string ending in "-5".
        String monthdate=String.valueOf(year)+"-"+month;
        getData(monthdate);
    }

    @Override
    public void onWeekChange(List<Calendar> weekCalendars) {
        for (Calendar calendar : weekCalendars) {
            Log.e("onWeekChange", calendar.toString());
        }
    }

    @Override
    public void onYearViewChange(boolean isClose) {
        // Each branch checks the current visibility first, so repeated callbacks in the same state
        // neither replay the animation nor toggle the button twice.
        if (isClose&&submitBtn.getVisibility()==View.GONE){
            Animation animation= AnimationUtils.loadAnimation(this,R.anim.anim_buttom_in);
            submitBtn.startAnimation(animation);
            submitBtn.setVisibility(View.VISIBLE);
        }else if (!isClose&&submitBtn.getVisibility()==View.VISIBLE){
            Animation animation= AnimationUtils.loadAnimation(this,R.anim.anim_buttom_out);
            submitBtn.startAnimation(animation);
            submitBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up closes an open year picker first and only finishes the screen when the picker is
        // already closed. onBackPressed follows the same rule.
        if (calendarView.isYearSelectLayoutVisible()) {
            calendarView.closeYearSelectLayout();
            return true;
        }
        finish();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (calendarView.isYearSelectLayoutVisible()) {
            calendarView.closeYearSelectLayout();
            return;
        }
        finish();
    }


    /**
     * Requests the month summary for a "year-month" string, with no loading message.
     */
    public void getData(String monthdate){
        HashMap<String, String> params=new HashMap<>();
        params.put("date",monthdate);
        get("Question/QuestionCalendar",params,reqcode_get_data);
    }

    /**
     * This receives the full day string from currDate and shows a loading message while it waits.
     */
    public void getMakeDay(String date){
        HashMap<String, String> params=new HashMap<>();
        params.put("date",date);
        get("Question/SpecificMake",params,"加载中...",reqcode_get_make_day);
    }

    @Override
    protected void handlerRespSuccess(int reqcode, String data, String msg) {
        super.handlerRespSuccess(reqcode, data, msg);
        if (reqcode==reqcode_get_data){
            QuestionCalendarData info= JSON.parseObject(data, QuestionCalendarData.class);
            // Every marked day is added to one map that is passed to setSchemeDate. The year and month
            // come from the selected calendar, and the day comes from number.
            Map<String, Calendar> map = new HashMap<>();
            for (int j=0;j<info.datelist.size();j++){
                if (info.datelist.get(j).ismake==1) {
                    map.put(getSchemeCalendar(calendarView.getSelectedCalendar().getYear(), calendarView.getSelectedCalendar().getMonth(), info.datelist.get(j).number, ContextCompat.getColor(mContext, R.color.colorPrimary), "").toString(),
                            getSchemeCalendar(calendarView.getSelectedCalendar().getYear(), calendarView.getSelectedCalendar().getMonth(), info.datelist.get(j).number, ContextCompat.getColor(mContext, R.color.colorPrimary), ""));
                }

            }
            calendarView.setSchemeDate(map);
        }else if (reqcode==reqcode_get_make_day){
            // After every day-list reply, the month summary is requested for the selected month.
            getData(calendarView.getSelectedCalendar().getYear()+"-"+calendarView.getSelectedCalendar().getMonth());
            String makelist=JSON.parseObject(data).getString("makelist");
            List<MakeListData> list=JSON.parseArray(makelist,MakeListData.class);
            // Clearing before addAll replaces the list, so switching days never mixes sessions
            // from two days.
            mAdapter.clear();
            mAdapter.addAll(list);
        }
    }

    @Override
    protected boolean isRegisteredEventBus() {
        // Returning true makes the base class register for events, which onReceiveStickyEvent
        // depends on.
        return true;
    }

    @Override
    public void onReceiveStickyEvent(EventMessage event) {
        super.onReceiveStickyEvent(event);
        // Both event codes lead to the same action: reloading the sessions for the day held in
        // currDate.
        if (event.getCode() == 1024) {
            getMakeDay(currDate);
        }else if (event.getCode()==1010){
            getMakeDay(currDate);
        }
    }
}
