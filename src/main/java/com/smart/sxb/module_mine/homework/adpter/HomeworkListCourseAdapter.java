/*
 * Renders course names as a grid in which one item is highlighted at a time. lastPoint holds the
 * index of the selected course, starting at the constructor's value. A tap marks the tapped item
 * selected, clears the old one, redraws all rows and moves lastPoint, and getCurrentData returns
 * the name at lastPoint.
 */
package com.smart.sxb.module_mine.homework.adpter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;

import java.util.List;

public class HomeworkListCourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public HomeworkListCourseAdapter(List<CourseBean> data,int mPointer) {
        super(R.layout.item_homework_list_course, data);
        this.lastPoint = mPointer;
    }
    private int lastPoint;
    @Override
    protected void convert(BaseViewHolder helper, CourseBean item) {
        int pos = helper.getAdapterPosition();
        helper.setText(R.id.tv_course,item.courseName);
        if (item.isSelected){
            helper.setBackgroundRes(R.id.tv_course, R.drawable.shap_blue_bg_2);
            helper.setTextColor(R.id.tv_course, Color.parseColor("#FFFFFF"));
        }else {
            helper.setBackgroundRes(R.id.tv_course, R.drawable.shap_gray_bg_2);
            helper.setTextColor(R.id.tv_course, Color.parseColor("#5C5F63"));
        }
        // For example, with lastPoint 0 (语文) a tap at position 1 selects item 1, clears item 0 and
        // sets lastPoint to 1, so getCurrentData returns 数学. Tapping the item already selected
        // changes nothing.
        helper.itemView.setOnClickListener(view -> {
            getData().get(pos).isSelected=true;
            if (helper.getAdapterPosition()!=lastPoint){
                getData().get(lastPoint).isSelected=false;
                notifyDataSetChanged();
                lastPoint = pos;
            }
        });
    }
    public String getCurrentData(){
        return mData.get(lastPoint).courseName;
    }
}
