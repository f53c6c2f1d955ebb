/*
 * Shows one subject card per ErrorQuestionData: its image through GlideUtil.loadImage (not the
 * circular variant), its name, and its count placed into a fixed label with String.format.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.ErrorQuestionData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class ErrorQuestionAdapter extends BaseAdapter<ErrorQuestionData> {
    public ErrorQuestionAdapter(@Nullable List<ErrorQuestionData> data) {
        super(R.layout.listitem_error_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorQuestionData item) {
        ImageView imageView = helper.getView(R.id.iv_error_image);
        GlideUtil.loadImage(mContext, item.image, 0, imageView);
        helper.setText(R.id.tv_subject_title, item.name);
        // %s formats count through its string form, so a count of 12 inserts "12" into the label.
        helper.setText(R.id.tv_question_count, String.format("共%s道题", item.count));
    }
}
