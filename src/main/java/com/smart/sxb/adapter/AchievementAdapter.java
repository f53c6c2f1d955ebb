/*
 * Renders graded sections. Each section has its name above a six-column grid of numbered question
 * cells, and each cell is coloured by that question's iscorrect value. The outer convert builds a
 * new inner AnswerCardItemAdapter over the section's question list on every bind. Each inner cell,
 * when tapped, sends its question id as a string to the listener stored by
 * setmButtonClickListener. The listener has to be set before any cell is tapped, because the inner
 * click handler calls it directly.
 */
package com.smart.sxb.adapter;

import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.AchievementData;

import java.util.List;

public class AchievementAdapter extends BaseAdapter<AchievementData.Paperpaperlist> {

    /**
     * button点击事件
     */
    private AchievementAdapter.onButtonClickListener mButtonClickListener;

    public void setmButtonClickListener(AchievementAdapter.onButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }

    public AchievementAdapter(@Nullable List<AchievementData.Paperpaperlist> data) {
        super(R.layout.listitem_ansert_card, data);

    }

    @Override
    protected void convert(BaseViewHolder holder, AchievementData.Paperpaperlist item) {
        RecyclerView recyclerview = holder.getView(R.id.recyclerview);
        holder.setText(R.id.tv_answer_type, item.name);

        // Six cells per row, so a section with 14 questions lays out as rows of 6, 6 and 2.
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 6));

        // A fresh inner adapter is built on each bind, so a recycled row always shows the current
        // section's questions and not the list of the section it last displayed.
        AnswerCardItemAdapter answerCardItemAdapter = new AnswerCardItemAdapter(item.questionstypelist);
        recyclerview.setAdapter(answerCardItemAdapter);


    }

    class AnswerCardItemAdapter extends BaseAdapter<AchievementData.Paperpaperlist.Questionstypelist> {

        public AnswerCardItemAdapter(@Nullable List<AchievementData.Paperpaperlist.Questionstypelist> data) {
            super(R.layout.listitem_answer_card_item, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, AchievementData.Paperpaperlist.Questionstypelist item) {

            TextView tv_option = holder.getView(R.id.tv_option);
            final int layoutPosition = holder.getLayoutPosition();
            // The label is the 1-based position within this section's grid, so numbering restarts
            // at 1 for each section: position 0 shows "1".
            tv_option.setText(String.valueOf(layoutPosition + 1));
            tv_option.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            // An iscorrect of 0 gets the "no" style with primary text. A value of 1 gets the "yes"
            // style with white text, and any other value falls to the "error" style.
            if (item.iscorrect == 0) {
                tv_option.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_achievement_no));
                tv_option.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
            } else if (item.iscorrect == 1) {
                tv_option.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_achievement_yes));
                tv_option.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                tv_option.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_achievement_error));
                tv_option.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }
            holder.itemView.setOnClickListener(v -> {
                // Reports the question id, not the cell number shown on screen.
                mButtonClickListener.onClick(String.valueOf(item.qid));
            });

        }
    }


    public interface onButtonClickListener {
        void onClick(String id);
    }


}
