package com.smart.sxb.adapter;

import android.content.res.ColorStateList;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.TeacherSelectData;

import java.util.List;

/**
 * @Description:导师筛选
 */

public class TeacherSelectAdapter extends BaseAdapter<TeacherSelectData> {

    /**
     * Holds the currently selected name that rows are compared against.
     */
    String text;

    private ColorStateList defaultColors;

    public TeacherSelectAdapter(@Nullable List<TeacherSelectData> data, String text) {
        super(R.layout.listitem_screen, data);
        this.text=text;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherSelectData item) {
        TextView titleName = helper.getView(R.id.tv_screen_title);
        titleName.setText(item.name);
        if (defaultColors == null) {
            defaultColors = titleName.getTextColors();
        }
        // text must not be null or this throws. Only a matching name gets the accent color;
        // other rows get the layout's original color back.
        if (text.equals(item.name)){
            titleName.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        } else {
            titleName.setTextColor(defaultColors);
        }
    }
}
