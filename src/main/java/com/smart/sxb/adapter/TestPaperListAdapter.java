/*
 * Binds each collected test paper to a row with its subject name, grade, title and count. It also
 * tints the subject label with the color string the item carries.
 */
package com.smart.sxb.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.CollectionListData;

import java.util.List;

public class TestPaperListAdapter extends BaseAdapter<CollectionListData> {
    public TestPaperListAdapter(@Nullable List<CollectionListData> data) {
        super(R.layout.listitem_test_paper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionListData item) {
        TextView tvSubjectName = helper.getView(R.id.tv_subject_name);

        tvSubjectName.setText(item.typename);
        helper.setText(R.id.tv_year, item.forgrade);
        helper.setText(R.id.tv_title, item.title);
        // Appending an empty string turns count into text before it is shown.
        helper.setText(R.id.tv_people, item.count + "");
        // The shared label drawable is mutated before it is recolored, so this row's color does
        // not spread to other views built from the same resource. If item.color cannot be parsed,
        // the exception is caught and printed, and the label keeps its earlier background.
        try {
            //按返回的颜色设置科目背景
            GradientDrawable bg = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.shape_curriculum_yuwen_bg).mutate();
            bg.setColor(Color.parseColor(item.color));
            tvSubjectName.setBackground(bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
