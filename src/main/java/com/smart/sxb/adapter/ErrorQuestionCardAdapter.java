/*
 * Draws an answer card with one numbered circle per question. Numbers come from the layout
 * position, starting at 1. Each circle is coloured from the record stored for that question's qid
 * in SubmitAnswerSqliteUtils. A record with iscorrect 0, or no record at all, gives the plain
 * circle; any other iscorrect value gives the correct-option circle with white text.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.QuestionListData;
import com.smart.sxb.bean.SubmitAnswerData;
import com.smart.sxb.gen.SubmitAnswerSqliteUtils;
import com.smart.sxb.util.LogUtils;

import java.util.List;

public class ErrorQuestionCardAdapter extends BaseAdapter<QuestionListData.QuestionslistData> {
    public ErrorQuestionCardAdapter(@Nullable List<QuestionListData.QuestionslistData> data) {
        super(R.layout.listitem_answer_card_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListData.QuestionslistData item) {
        LogUtils.LOGE("info", "-->" + item.qid);
        TextView tvOption = helper.getView(R.id.tv_option);
        // The number comes from the row position, not the item, so position 0 shows 1 and position
        // 9 shows 10.
        tvOption.setText(String.valueOf(helper.getLayoutPosition() + 1));
        // Reads the store on each bind, so the card shows newly stored answers only after this
        // adapter is rebound.
        SubmitAnswerData submitAnswerData = SubmitAnswerSqliteUtils.getInstance().getByQid(String.valueOf(item.qid));
        if (submitAnswerData != null) {
            // A stored iscorrect of 0 is drawn the same as an unanswered question.
            if (submitAnswerData.getIscorrect() == 0) {
                tvOption.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
                tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
            }else {
                tvOption.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_correct_option_bg));
                tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
        }else {
            tvOption.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
            tvOption.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
        }
    }
}
