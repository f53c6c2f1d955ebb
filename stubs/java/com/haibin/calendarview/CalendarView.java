// Stands in for CalendarView 3.x (com.haibin.calendarview.CalendarView): a month grid (fling to change month) with day selection and marked days, and a month picker for a year.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CalendarView extends FrameLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECTED_COLOR = 0xFF2F80ED;
    private static final int SCHEME_COLOR = 0xFFFFE0B2;

    private final Calendar today = new Calendar();
    private final TextView[] cells = new TextView[42];
    private final TextView[] monthCells = new TextView[12];
    private final LinearLayout yearLayout;
    private final TextView yearTitle;
    private final GestureDetector gestureDetector;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private int pickerYear;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener calendarSelectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnWeekChangeListener weekChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnYearViewChangeListener yearViewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today.setYear(now.get(java.util.Calendar.YEAR));
        today.setMonth(now.get(java.util.Calendar.MONTH) + 1);
        today.setDay(now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        int cellHeight = (int) (44 * getResources().getDisplayMetrics().density);

        LinearLayout monthLayout = new LinearLayout(context);
        monthLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK) {
            header.addView(cell(name, 0xFF999999), new LinearLayout.LayoutParams(0, cellHeight * 2 / 3, 1));
        }
        monthLayout.addView(header);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 7; column++) {
                cells[row * 7 + column] = cell("", Color.BLACK);
                line.addView(cells[row * 7 + column], new LinearLayout.LayoutParams(0, cellHeight, 1));
            }
            monthLayout.addView(line);
        }
        addView(monthLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        yearLayout = new LinearLayout(context);
        yearLayout.setOrientation(LinearLayout.VERTICAL);
        yearLayout.setBackgroundColor(Color.WHITE);
        yearLayout.setVisibility(GONE);
        yearTitle = cell("", Color.BLACK);
        yearLayout.addView(yearTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellHeight));
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int column = 0; column < 3; column++) {
                int month = row * 3 + column + 1;
                TextView monthCell = cell(month + "月", Color.BLACK);
                monthCell.setOnClickListener(v -> {
                    closeYearSelectLayout();
                    moveTo(pickerYear, month);
                });
                monthCells[month - 1] = monthCell;
                line.addView(monthCell, new LinearLayout.LayoutParams(0, cellHeight * 5 / 4, 1));
            }
            yearLayout.addView(line);
        }
        addView(yearLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                    return false;
                }
                int step = velocityX < 0 ? 1 : -1;
                if (isYearSelectLayoutVisible()) {
                    showYear(pickerYear + step);
                } else {
                    // Months have no bound here, while the library stops scrolling at its
                    // configured minimum and maximum year.
                    int index = shownYear * 12 + shownMonth - 1 + step;
                    moveTo(index / 12, index % 12 + 1);
                }
                return true;
            }
        });
        render();
    }

    private TextView cell(String text, int color) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(color);
        return view;
    }

    private static Calendar day(int year, int month, int day) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(java.util.Calendar.YEAR));
        calendar.setMonth(date.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(date.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    private static int weekday(Calendar calendar) {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        return date.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private static List<Calendar> weekOf(Calendar calendar) {
        List<Calendar> week = new ArrayList<>();
        int start = calendar.getDay() - weekday(calendar);
        for (int i = 0; i < 7; i++) {
            week.add(day(calendar.getYear(), calendar.getMonth(), start + i));
        }
        return week;
    }

    private void render() {
        int offset = weekday(day(shownYear, shownMonth, 1));
        for (int i = 0; i < cells.length; i++) {
            Calendar calendar = day(shownYear, shownMonth, i - offset + 1);
            TextView view = cells[i];
            view.setText(String.valueOf(calendar.getDay()));
            boolean inMonth = calendar.getMonth() == shownMonth;
            boolean isSelected = calendar.compareTo(selected) == 0;
            boolean marked = schemes.containsKey(calendar.toString());
            view.setTextColor(isSelected ? Color.WHITE : !inMonth ? 0xFFCCCCCC
                    : calendar.compareTo(today) == 0 ? SELECTED_COLOR : 0xFF333333);
            if (isSelected || marked) {
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(isSelected ? SELECTED_COLOR : SCHEME_COLOR);
                view.setBackground(circle);
            } else {
                view.setBackground(null);
            }
            view.setOnClickListener(v -> {
                if (calendar.getMonth() != shownMonth) {
                    moveTo(calendar.getYear(), calendar.getMonth(), calendar, true);
                } else {
                    select(calendar, true);
                }
            });
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        boolean weekChanged = !weekOf(calendar).get(0).toString().equals(weekOf(selected).get(0).toString());
        selected = calendar;
        render();
        if (weekChanged && weekChangeListener != null) {
            weekChangeListener.onWeekChange(weekOf(calendar));
        }
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private void moveTo(int year, int month) {
        Calendar first = year == today.getYear() && month == today.getMonth() ? today : day(year, month, 1);
        moveTo(year, month, first, false);
    }

    private void moveTo(int year, int month, Calendar toSelect, boolean isClick) {
        boolean yearChanged = year != shownYear;
        Calendar old = selected;
        shownYear = year;
        shownMonth = month;
        selected = toSelect;
        if (yearChanged && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        selected = old;
        select(toSelect, isClick);
    }

    private void showYear(int year) {
        if (year != pickerYear && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        pickerYear = year;
        yearTitle.setText(year + "年");
        for (int i = 0; i < monthCells.length; i++) {
            monthCells[i].setTextColor(year == shownYear && i + 1 == shownMonth ? SELECTED_COLOR : Color.BLACK);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (gestureDetector.onTouchEvent(ev)) {
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        render();
    }

    public boolean isYearSelectLayoutVisible() {
        return yearLayout.getVisibility() == VISIBLE;
    }

    public void showYearSelectLayout(int year) {
        pickerYear = shownYear;
        showYear(year);
        yearLayout.setVisibility(VISIBLE);
        if (yearViewChangeListener != null) {
            yearViewChangeListener.onYearViewChange(false);
        }
    }

    public void closeYearSelectLayout() {
        yearLayout.setVisibility(GONE);
        if (yearViewChangeListener != null) {
            yearViewChangeListener.onYearViewChange(true);
        }
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.calendarSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        this.monthChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        this.weekChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        this.yearViewChangeListener = listener;
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls this because it has no selectable range; the library calls it when
         * a day outside its set range is clicked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }
}
