/*
 * Shows home page tags with a fixed colour pattern by position: positions 0 and 5 use the first
 * background and colour pair, 1 and 4 the second, 2 and 3 the third. Any later position is reset
 * to the style the view had when first inflated, which is saved on the view itself.
 */
package com.smart.sxb.adapter;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.QuestionHomePageData;

import java.util.List;

public class HomePageLabelAdapter extends BaseAdapter<QuestionHomePageData.TaglistData> {
    public HomePageLabelAdapter(@Nullable List<QuestionHomePageData.TaglistData> data) {
        super(R.layout.listitem_homepage_label, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QuestionHomePageData.TaglistData item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);

        tv_tag.setText(item.name);
        // Saves the background and text colours only on the first bind of this view, before any
        // restyling, so the stored pair is always the inflated look and never one set for a
        // position below.
        if (tv_tag.getTag(R.id.tv_tag) == null) {
            tv_tag.setTag(R.id.tv_tag, new Object[]{tv_tag.getBackground(), tv_tag.getTextColors()});
        }
        // Positions from 6 on get back the view's original style, so a recycled view does not keep
        // the style it had before.
        if (helper.getLayoutPosition() == 0) {
            tv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label1_bg));
            tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color1));
        } else if (helper.getLayoutPosition() == 1) {
            tv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label2_bg));
            tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color2));
        } else if (helper.getLayoutPosition() == 2) {
            tv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label3_bg));
            tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color3));
        }else if (helper.getLayoutPosition() == 3) {
            tv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label3_bg));
            tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color3));
        }else if (helper.getLayoutPosition() == 4) {
            tv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label2_bg));
            tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color2));
        }else if (helper.getLayoutPosition() == 5) {
            tv_tag.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_teacher_label1_bg));
            tv_tag.setTextColor(ContextCompat.getColor(mContext, R.color.teacher_tab_color1));
        } else {
            // Restores the pair saved at first bind; for example a view recycled from position 2
            // to position 8 drops the third style.
            Object[] defaults = (Object[]) tv_tag.getTag(R.id.tv_tag);
            tv_tag.setBackground((Drawable) defaults[0]);
            tv_tag.setTextColor((ColorStateList) defaults[1]);
        }
    }
}
