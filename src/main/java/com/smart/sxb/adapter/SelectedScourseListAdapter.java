/*
 * Binds each opening class into a row showing its name, course, start date, hour count and price,
 * with a nested strip of teacher avatars. Every bind builds a fresh horizontal layout manager and
 * a new HomeCurriculumItemAdapter over the item's classteacherlist. Because of this, a recycled
 * row never keeps the previous class's teachers. The nested adapter only loads each teacher's
 * image as a circle.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.CourseSubjectData;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;

import java.util.List;

public class SelectedScourseListAdapter extends BaseAdapter<CourseSubjectData.OpeningclasslistData> {

    public SelectedScourseListAdapter(@Nullable List<CourseSubjectData.OpeningclasslistData> data) {
        super(R.layout.listitem_home_curriculum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseSubjectData.OpeningclasslistData item) {

        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        TextView tv_subject = helper.getView(R.id.tv_subject);
        TextView tv_price = helper.getView(R.id.tv_price);
        helper.setText(R.id.tv_title, item.name);
        tv_subject.setText(item.coursename);
        helper.setText(R.id.tv_openingdate, item.openingdate);
        helper.setText(R.id.tv_hoursnumber, item.hoursnumber);
        // The price is converted to a string before UIUtils.setTextMoney writes it into tv_price.
        UIUtils.setTextMoney(mContext, tv_price, String.valueOf(item.price));

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        // Horizontal orientation lines the teacher avatars up in one row instead of a vertical
        // list.
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerview.setLayoutManager(layoutManager1);
        HomeCurriculumItemAdapter mAdapter = new HomeCurriculumItemAdapter(item.classteacherlist);
        recyclerview.setAdapter(mAdapter);


    }

    /**
     * It is static, so it holds no reference to the outer adapter and works only from the list it
     * is given.
     */
    static class HomeCurriculumItemAdapter extends BaseAdapter<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean.ClassteacherlistBean> {

        public HomeCurriculumItemAdapter(@Nullable List<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean.ClassteacherlistBean> data) {
            super(R.layout.listitem_home_curriculum_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean.ClassteacherlistBean item) {

            ImageView iv_image = helper.getView(R.id.iv_image);
            // ic_teacher_nv is the fallback resource handed to GlideUtil together with the
            // teacher's image.
            GlideUtil.loadImageCircular(mContext, item.image, R.mipmap.ic_teacher_nv, iv_image);
        }
    }

}
