/*
 * A vertical list, hidden at first, that showWindow fills with one text row per option of the
 * requested type and then shows. Each row's click goes to choose, which hides the view and then
 * calls the listener with just one of its three arguments set. mShownType records the type last
 * filled, so a second call with the same type while visible hides the list instead of rebuilding
 * it.
 */
package com.smart.sxb.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.bean.MyClassTopBean;

/**
 * Drop-down list under the course filter tabs: type 1 lists the subjects, 2 the course types and
 * 3 the course states; picking one reports it to the listener (the other two arguments are null)
 * and closes the list. Showing the same type again closes it.
 */
public class ClassifyTypeView extends LinearLayout {

    public interface OnClassifyListener {
        void onClassify(MyClassTopBean.CourselistBean courseListBean, MyClassTopBean.HomeconfiglistBean homeconfig, State state);
    }

    /**
     * A course state value paired with its label; the shown code creates them only in STATES, and
     * listeners read the value through getState.
     */
    public static class State {
        private final int state;
        private final String name;

        State(int state, String name) {
            this.state = state;
            this.name = name;
        }

        public int getState() {
            return state;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * The fixed options of type 3, values 0 to 3 in display order with their labels.
     */
    private static final State[] STATES = {new State(0, "全部"), new State(1, "未开始"), new State(2, "进行中"), new State(3, "已结束")};

    private OnClassifyListener mListener;
    private int mShownType;

    public ClassifyTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setVisibility(GONE);
    }

    public void setOnClassifyListener(OnClassifyListener listener) {
        mListener = listener;
    }

    public void showWindow(MyClassTopBean bean, int type) {
        // Toggle: showing type 2 twice in a row closes it, while showing type 3 with type 2 open
        // rebuilds the rows for type 3.
        if (getVisibility() == VISIBLE && mShownType == type) {
            setVisibility(GONE);
            return;
        }
        // Old rows are cleared first so rows from a previous type never mix in.
        removeAllViews();
        // A null bean or list, or a type other than 1 to 3, leaves the list empty, yet it is still
        // shown with that type recorded.
        if (type == 1 && bean != null && bean.getCourselist() != null) {
            for (MyClassTopBean.CourselistBean course : bean.getCourselist()) {
                addOption(course.name, v -> choose(course, null, null));
            }
        } else if (type == 2 && bean != null && bean.getHomeconfiglist() != null) {
            for (MyClassTopBean.HomeconfiglistBean homeconfig : bean.getHomeconfiglist()) {
                addOption(homeconfig.name, v -> choose(null, homeconfig, null));
            }
        } else if (type == 3) {
            for (State state : STATES) {
                addOption(state.getName(), v -> choose(null, null, state));
            }
        }
        mShownType = type;
        setVisibility(VISIBLE);
    }

    private void addOption(String text, OnClickListener listener) {
        TextView option = new TextView(getContext());
        option.setText(text);
        option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        option.setTextColor(Color.parseColor("#333333"));
        // Converts 12 dp to pixels for the current density, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        option.setPadding(padding, padding, padding, padding);
        option.setOnClickListener(listener);
        addView(option, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void choose(MyClassTopBean.CourselistBean course, MyClassTopBean.HomeconfiglistBean homeconfig, State state) {
        // Hiding before the callback means a listener that calls showWindow again, even with the
        // same type, finds the list closed and reopens it rather than toggling it off.
        setVisibility(GONE);
        if (mListener != null) {
            mListener.onClassify(course, homeconfig, state);
        }
    }
}
