/*
 * Binds listitem_real_style rows for opening-class beans as a RecyclerView adapter: the class
 * name, subject, grade, hours, a review-state label and the first teacher's image. HomeAdapter
 * binds the same layout itself through a NestFullListView, with a padded title and a state label
 * that can be hidden.
 */
package com.smart.sxb.module_home.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.HomeViewBeanV2;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class RealStyleAdapter extends BaseQuickAdapter<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean, BaseViewHolder> {

    public RealStyleAdapter(@Nullable List<HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean> data) {
        super(R.layout.listitem_real_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeViewBeanV2.HomeviewBean.HomeconfiglistBean.OpeningclasslistBean item) {
        TextView mTvSubject = helper.getView(R.id.tv_subject);
        ImageView mIvTeacherImage = helper.getView(R.id.iv_teacher_image);
        // The title is the plain name, without the tab padding HomeAdapter's copy of this layout
        // uses.
        helper.setText(R.id.tv_title, item.name);
        mTvSubject.setText(item.coursename);
        helper.setText(R.id.tv_openingdate, item.gradename);
        helper.setText(R.id.tv_hoursnumber, item.hoursnumber);

        // isread values other than 0 and 1 leave tv_state's text and color unchanged, and the
        // label is never hidden here.
        if (item.isread == 0) {
            helper.setText(R.id.tv_state, "老师阅卷中");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#FF6043"));
        } else if (item.isread == 1) {
            helper.setText(R.id.tv_state, "查看报告");
            helper.setTextColor(R.id.tv_state, Color.parseColor("#32B2FC"));
        }

        // Only the first teacher's image is loaded; with no teachers the image and its load are
        // cleared.
        if (item.classteacherlist.size() > 0) {
            GlideUtil.loadImage(mContext, item.classteacherlist.get(0).image, mIvTeacherImage);
        } else {
            Glide.with(mContext).clear(mIvTeacherImage);
        }
    }
}
