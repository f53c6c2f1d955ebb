/*
 * Lists the lessons of a course, one row per CurriculumlistData, showing its class hours and
 * description.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.CourseDtailsData;

import java.util.List;

public class CourseListAdapter extends BaseAdapter<CourseDtailsData.CurriculumlistData> {

    public CourseListAdapter(@Nullable List<CourseDtailsData.CurriculumlistData> data) {
        super(R.layout.listitem_course_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDtailsData.CurriculumlistData item) {
        helper.setText(R.id.tv_course_hours, item.classhours);
        helper.setText(R.id.tv_course_desc, item.describes);
        // tv_state is visible only when isbuy is exactly 1; any other value, 0 included, hides it.
        helper.setVisible(R.id.tv_state, item.isbuy == 1);
    }
}
