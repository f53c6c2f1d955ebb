/*
 * Binds a card per opening-class bean: a cover with 5dp rounded corners, a horizontal row of
 * teacher heads, and the course and class names. Tapping the card opens
 * NineCoursesDetailsActivity.
 */
package com.smart.sxb.module_home.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.activity.home.course.NineCoursesDetailsActivity;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;

import java.util.List;

public class RushStyleAdapter extends BaseQuickAdapter<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean, BaseViewHolder> {

    public RushStyleAdapter(@Nullable List<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean> data) {
        super(R.layout.listitem_rush_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean item) {
        ImageView mIvBookFace = helper.getView(R.id.iv_book_face);
        GlideUtil.loadImageAllCircle(mContext, item.image, UIUtils.dip2px(mContext, 5), mIvBookFace);
        RecyclerView mRvTeacher = helper.getView(R.id.rv_teacher);
        // Each bind builds a new layout manager and TeacherImageAdapter. The inner list is made
        // unfocusable so it does not take focus from the card.
        mRvTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvTeacher.setFocusable(false);
        mRvTeacher.setFocusableInTouchMode(false);
        mRvTeacher.setAdapter(new TeacherImageAdapter(item.classteacherlist));
        // tv_name shows the course name and tv_info the class name, whereas TbStyleAdapter fills
        // the same ids from name and describes.
        helper.setText(R.id.tv_name, item.coursename);
        helper.setText(R.id.tv_info, item.name);
        // Passes oid as a string built by concatenation, with an empty string as the second value.
        helper.itemView.setOnClickListener(view -> NineCoursesDetailsActivity.laucherActivity(mContext, item.oid + "", ""));
    }

}
