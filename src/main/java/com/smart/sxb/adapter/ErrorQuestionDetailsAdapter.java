/*
 * Shows the choices of an error-question detail, each with its serial and a rich-text option. When
 * the shared static isVisible flag is true, each serial circle is coloured by that choice's
 * iscorrect value.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.ErrorQuestionDetailsData;
import com.smart.sxb.util.AppUtil;

import java.util.List;

public class ErrorQuestionDetailsAdapter extends BaseAdapter<ErrorQuestionDetailsData.QuestionchoiceData> {
    public ErrorQuestionDetailsAdapter(@Nullable List<ErrorQuestionDetailsData.QuestionchoiceData> data) {
        super(R.layout.listitem_error_details, data);
    }

    /**
     * Static, so one value applies to every instance at once. When it is false, convert leaves the
     * serial's background and text colour untouched.
     */
    public static boolean isVisible = false;

    @Override
    protected void convert(BaseViewHolder helper, ErrorQuestionDetailsData.QuestionchoiceData item) {
        TextView txtSetial = helper.getView(R.id.tv_serial);
        TextView tvOption = helper.getView(R.id.tv_option);
        txtSetial.setText(item.serial);
        AppUtil.showRichText(item.options, tvOption);
        if (isVisible) {
            //1回答正确  2单选回答错误3多选选对部分
            if (item.iscorrect == 0) {
                txtSetial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_achievement_no));
                txtSetial.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
            } else if (item.iscorrect == 1) {
                txtSetial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_achievement_yes));
                txtSetial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                txtSetial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_achievement_error));
                txtSetial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }
    }
}
