/*
 * Shows the choice options of a saved question and grades a tap against the static answer. While
 * isVisible is false, tapping an option sets its iscorrect to 1 if its serial equals answer and to
 * 2 otherwise, then reports the serial to the listener. Once isVisible is true, taps do nothing
 * and each serial badge is coloured by iscorrect. answer and the listener have to be set before a
 * tap while isVisible is false, because the click handler uses both directly.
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

public class CollectionDetailsAdapter extends BaseAdapter<ErrorQuestionDetailsData.QuestionchoiceData> {
    /**
     * button点击事件
     */
    private CollectionDetailsAdapter.onButtonClickListener mButtonClickListener;

    public void setmButtonClickListener(CollectionDetailsAdapter.onButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }


    /**
     * Static, so every instance shares this answer and this visibility switch, and setting either
     * one affects all lists built from this class.
     */
    public static String answer;
    public static boolean isVisible;

    public CollectionDetailsAdapter(@Nullable List<ErrorQuestionDetailsData.QuestionchoiceData> data) {
        super(R.layout.listitem_error_details, data);
    }


    @Override
    protected void convert(BaseViewHolder holder, ErrorQuestionDetailsData.QuestionchoiceData item) {
        TextView tv_serial = holder.getView(R.id.tv_serial);
        TextView tv_option = holder.getView(R.id.tv_option);
        tv_serial.setText(item.serial);
        AppUtil.showRichText(item.options, tv_option);

        holder.itemView.setOnClickListener(v -> {
            if (!isVisible) {
                // Example: with answer "A", tapping "C" stores 2 on C's item, and C is drawn in
                // the error style once isVisible turns true.
                if (answer.equals(item.serial)) {
                    item.iscorrect = 1;
                } else {
                    item.iscorrect = 2;
                }
                // The tap does not redraw the list itself. The new colours appear only on a later
                // bind after isVisible is set.
                mButtonClickListener.onClick(item.serial);
            }
        });
        // When shown, 0 means untouched and gets the "no" style, 1 gets the "yes" style, and any
        // other value gets the "error" style.
        if (isVisible) {
            //判断对错
            if (item.iscorrect == 0) {
                tv_serial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_achievement_no));
                tv_serial.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
            } else if (item.iscorrect == 1) {
                tv_serial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_achievement_yes));
                tv_serial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                tv_serial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_achievement_error));
                tv_serial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }


    }

    /**
     * Receives the serial of the tapped option.
     */
    public interface onButtonClickListener {
        void onClick(String id);
    }
}
