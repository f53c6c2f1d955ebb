/*
 * Lists courses with a radio icon and marks as selected every row whose name equals the subject
 * passed to the constructor.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.data.CourseList;

import java.util.List;

public class MySubjectAdapter extends BaseAdapter<CourseList> {


    String subject;

    public MySubjectAdapter(@Nullable List<CourseList> data,String subject) {
        super(R.layout.listitem_my_subject, data);
        this.subject = subject;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseList item) {
        ImageView iv_check = helper.getView(R.id.iv_check);
        helper.setText(R.id.tv_subject_name, item.getName());

        // Matching is by exact, case-sensitive name rather than position, so two courses with the
        // same name would both show as selected; the else branch resets recycled rows to the
        // normal icon.
        if (item.getName().equals(subject)){
            iv_check.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_radiobutton_selected));
        }else {
            iv_check.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_radiobutton_normal));
        }

    }
}
