/*
 * Shows a teacher's work experience, one row per WorkexperlistData, joined into a single text
 * line.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.TeacherDetailsData;

import java.util.List;

public class TeacherDetailsTab1Adapter extends BaseAdapter<TeacherDetailsData.WorkexperlistData> {

    public TeacherDetailsTab1Adapter(@Nullable List<TeacherDetailsData.WorkexperlistData> data) {
        super(R.layout.listitem_teacher_details_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherDetailsData.WorkexperlistData item) {
        // Time T, company C and position P give "T,任教C,从事P"; a null field is written as "null" by
        // string concatenation.
        helper.setText(R.id.tv_teacher_label2, item.time + ",任教" + item.company + ",从事" + item.position);
    }
}
