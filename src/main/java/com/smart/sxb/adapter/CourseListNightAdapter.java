/*
 * Lists course lessons like CourseListAdapter, with three additions: a width cap on the
 * description, a free tag, and a status view chosen by the buy mode given to the constructor. The
 * mode is fixed per adapter, so every row uses the same status view.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.smart.sxb.R;
import com.smart.sxb.bean.RushNightCourseDetailBean;

import java.util.List;

public class CourseListNightAdapter extends BaseAdapter<RushNightCourseDetailBean.CurriculumlistBean> {

    /**
     * Fixed at construction. A value of 1 drives tv_state from isstart; any other value drives
     * tv_state_buy from isBuy.
     */
    int buyType = 0;

    public CourseListNightAdapter(@Nullable List<RushNightCourseDetailBean.CurriculumlistBean> data, int buy) {
        super(R.layout.listitem_course_details_nine, data);
        this.buyType = buy;
    }

    @Override
    protected void convert(BaseViewHolder helper, RushNightCourseDetailBean.CurriculumlistBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_course_desc);
        // Caps the description at two fifths of the screen width. For example, a 1080-pixel screen
        // gives 2160 / 5 = 432 pixels; integer division drops any remainder.
        int screenWidth = ScreenUtils.getScreenWidth(mContext);
        int maxWidth = screenWidth * 2;
        int widthSize = maxWidth / 5;
        textView.setMaxWidth(widthSize);
        helper.setText(R.id.tv_course_hours, item.classhours);
        helper.setText(R.id.tv_course_desc, item.describes);
        // The free tag shows only when ischarge is 0.
        helper.setVisible(R.id.iv_tag_free, item.ischarge == 0);
        // Each bind updates only one of the two status views, and the other keeps the visibility
        // it already has.
        if (buyType == 1) {
            helper.setVisible(R.id.tv_state, item.isstart == 0 ? true : false);
        } else {
            helper.setVisible(R.id.tv_state_buy, item.isBuy == 1 ? true : false);
        }

    }
}
