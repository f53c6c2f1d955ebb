/*
 * Shows one record per MealDetailTagData: the teacher's image as a circle, teacher name, course
 * name and duration. It also shows a start-time label made by putting a fixed prefix before the
 * item's time.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.MealDetailTagData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class DetailsMealRecordAdapter extends BaseAdapter<MealDetailTagData>{


    public DetailsMealRecordAdapter(@Nullable List<MealDetailTagData> data) {
        super(R.layout.listitem_details_meal_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MealDetailTagData item) {
        ImageView imageView = helper.getView(R.id.iv_iamge);
        GlideUtil.loadImageCircular(mContext,item.techarimage,0,imageView);
        helper.setText(R.id.tv_nickName,item.techarname);
        helper.setText(R.id.tv_subject,item.coursename);
        helper.setText(R.id.tv_time,item.aduration);
        // String concatenation turns a null time into the text "null" after the prefix.
        helper.setText(R.id.tv_start_time,"开始时间"+item.time);
    }
}
