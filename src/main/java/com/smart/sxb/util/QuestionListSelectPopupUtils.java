/*
 * Builds the three filter lists of the teacher list and shows one of them as a drop-down. addTab1,
 * addTab2 and addTab3 each start with a type-0 entry whose id is empty, then add days (type 1),
 * day parts (type 2) or subjects (type 3) through item. showPop puts a list in a RecyclerView
 * inside a focusable PopupWindow placed top px below the window's top. A tap stores the entry and
 * dismisses the popup, and the dismiss listener is the only place the callback fires, so a tap, an
 * outside touch or back each answer once.
 */
package com.smart.sxb.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.smart.sxb.adapter.TeacherSelectAdapter;
import com.smart.sxb.bean.TeacherSelectData;
import com.smart.sxb.module_home.bean.HomeData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The date / time / subject filters of the teacher list, dropped from a tab (top px below the
 * window's top). An entry of type 0 lifts the filter; a tap answers the entry, closing without a
 * tap answers null.
 */
public class QuestionListSelectPopupUtils {

    private final Context context;

    public QuestionListSelectPopupUtils(Context context) {
        this.context = context;
    }

    public static List<TeacherSelectData> addTab1() {
        List<TeacherSelectData> list = new ArrayList<>();
        list.add(item("", "不限日期", 0));
        // The id pattern gives the value the filter sends, while the name pattern gives the label
        // with month, day and weekday name.
        SimpleDateFormat id = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        SimpleDateFormat name = new SimpleDateFormat("MM月dd日 EEEE", Locale.CHINA);
        // The count starts today and runs seven entries, today plus the next six days;
        // Calendar.add rolls past month ends, so starting on the 30th of a 31-day month gives the
        // 30th, the 31st, then the 1st onward.
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            list.add(item(id.format(day.getTime()), name.format(day.getTime()), 1));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    public static List<TeacherSelectData> addTab2() {
        List<TeacherSelectData> list = new ArrayList<>();
        list.add(item("", "不限时间", 0));
        list.add(item("1", "上午", 2));
        list.add(item("2", "下午", 2));
        list.add(item("3", "晚上", 2));
        return list;
    }

    public static List<TeacherSelectData> addTab3(List<HomeData.CourselistData> subjects) {
        List<TeacherSelectData> list = new ArrayList<>();
        list.add(item("", "不限科目", 0));
        // subjects must not be null; each subject's cid becomes the entry id as text and its name
        // the label.
        for (HomeData.CourselistData subject : subjects) {
            list.add(item(String.valueOf(subject.cid), subject.name, 3));
        }
        return list;
    }

    private static TeacherSelectData item(String id, String name, int type) {
        TeacherSelectData data = new TeacherSelectData();
        data.id = id;
        data.name = name;
        data.type = type;
        return data;
    }

    public void showPop(TextView tab, List<TeacherSelectData> list, int top, QuestionListSelectCallBack callBack) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        TeacherSelectAdapter adapter = new TeacherSelectAdapter(list, tab.getText().toString());
        recyclerView.setAdapter(adapter);
        // The true argument makes the popup focusable, so back and touches outside close it and
        // still reach the dismiss listener.
        PopupWindow popup = new PopupWindow(recyclerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);
        // A one-element array lets both lambdas share the choice; it stays null when the popup
        // closes without a tap.
        TeacherSelectData[] chosen = {null};
        adapter.setOnItemClickListener((a, view, position) -> {
            chosen[0] = list.get(position);
            popup.dismiss();
        });
        // Dismissing on tap means this single listener covers every way the popup closes, passing
        // the tapped entry or null.
        popup.setOnDismissListener(() -> callBack.onScreen(chosen[0]));
        popup.showAtLocation(tab, Gravity.TOP, 0, top);
    }
}
