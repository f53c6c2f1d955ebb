/*
 * Draws an answer sheet with one row per question type: the type's name and a six-column grid of
 * numbered question cells. Outside analysis mode, each cell looks up the stored answer for its
 * question id in SubmitAnswerSqliteUtils and styles itself from that record. In analysis mode
 * every cell gets the plain style with hint-coloured text, and the store is never read. The
 * isAnalysis flag is fixed at construction and read by each inner adapter through the enclosing
 * instance.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.StartAnswerData;
import com.smart.sxb.bean.SubmitAnswerData;
import com.smart.sxb.gen.SubmitAnswerSqliteUtils;

import java.util.List;

/**
 * @title: AnswerCardAdapter
 */
public class AnswerCardAdapter extends BaseAdapter<StartAnswerData> {
    /**
     * Set only in the constructor. It switches every cell between store-driven styling and one
     * uniform hint style.
     */
    boolean isAnalysis;

    public AnswerCardAdapter(@Nullable List<StartAnswerData> data, boolean isAnalysis) {
        super(R.layout.listitem_ansert_card, data);
        this.isAnalysis = isAnalysis;
    }

    @Override
    protected void convert(BaseViewHolder holder, StartAnswerData item) {
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        holder.setText(R.id.tv_answer_type, item.name);

        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 6));

        // A new inner adapter per bind keeps recycled rows from showing another type's questions.
        AnswerCardItemAdapter answerCardItemAdapter = new AnswerCardItemAdapter(item.questionstypelist);
        recyclerview.setAdapter(answerCardItemAdapter);


    }

    class AnswerCardItemAdapter extends BaseAdapter<StartAnswerData.QuestionstypelistData> {

        public AnswerCardItemAdapter(@Nullable List<StartAnswerData.QuestionstypelistData> data) {
            super(R.layout.listitem_answer_card_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, StartAnswerData.QuestionstypelistData item) {

            TextView tv_option = holder.getView(R.id.tv_option);
            final int layoutPosition = holder.getLayoutPosition();
            // Numbering is 1-based and restarts for each type group, so the first cell of every
            // group shows "1".
            tv_option.setText(String.valueOf(layoutPosition + 1));
            if (!isAnalysis) {
                // The question id is converted to a string for the lookup. A null result means
                // nothing has been stored for that question yet, and the cell is drawn as
                // unanswered.
                SubmitAnswerData byQid = SubmitAnswerSqliteUtils.getInstance().getByQid(String.valueOf(item.qid));
                if (byQid != null) {
                    // A stored iscorrect of 0 looks the same as an unanswered cell, while any
                    // non-zero value gets the correct-option style with white text.
                    if (byQid.getIscorrect() == 0) {
                        tv_option.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
                        tv_option.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                    } else {
                        tv_option.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_correct_option_bg));
                        tv_option.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                    }
                } else {
                    tv_option.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
                    tv_option.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
                }
            } else {
                tv_option.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
                tv_option.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextHint));
            }


        }
    }
}
