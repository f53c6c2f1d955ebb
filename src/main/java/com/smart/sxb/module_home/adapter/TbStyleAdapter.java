/*
 * Binds a card per opening-class bean: a cover with 5dp rounded corners, a horizontal row of
 * teacher heads, the class name and its description. Tapping the card opens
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

/**
 * Description: TB样式
 */

public class TbStyleAdapter extends BaseQuickAdapter<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean, BaseViewHolder> {


    public TbStyleAdapter(@Nullable List<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean> data) {
        super(R.layout.listitem_tb_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean item) {
        ImageView mIvBookFace = helper.getView(R.id.iv_book_face);
        GlideUtil.loadImageAllCircle(mContext, item.image, UIUtils.dip2px(mContext, 5), mIvBookFace);
        RecyclerView mRvTeacher = helper.getView(R.id.rv_teacher);
        // The teacher list is made unfocusable so it does not take focus from the card. It gets a
        // fresh layout manager and adapter on every bind.
        mRvTeacher.setFocusableInTouchMode(false);
        mRvTeacher.setFocusable(false);
        mRvTeacher.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvTeacher.setAdapter(new TeacherImageAdapter(item.classteacherlist));
        // tv_name shows the class name and tv_info the description, whereas RushStyleAdapter fills
        // these ids from coursename and name.
        helper.setText(R.id.tv_name, item.name);
        helper.setText(R.id.tv_info, item.describes);
        // The launch differs from RushStyleAdapter's by the extra true argument before the empty
        // string.
        helper.itemView.setOnClickListener(view -> NineCoursesDetailsActivity.laucherActivity(mContext, item.oid + "", true, ""));
    }


}
