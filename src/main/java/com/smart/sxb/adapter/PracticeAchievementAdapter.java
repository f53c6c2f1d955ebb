/*
 * Builds an answer card in which each outer row is one question type, with its name shown above a
 * nested six-column grid. Each grid cell is one question of that type. The outer convert gives
 * every bound row a new GridLayoutManager and a new inner adapter over that type's questionlist,
 * so the cells are rebuilt on each bind. Each cell shows its position numbered from 1 within its
 * group and is coloured by the question's iscorrect value.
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
import com.smart.sxb.bean.PracticeAchievementData;

import java.util.List;

public class PracticeAchievementAdapter extends BaseAdapter<PracticeAchievementData.QuestiontypelistData> {

    public PracticeAchievementAdapter(@Nullable List<PracticeAchievementData.QuestiontypelistData> data) {
        super(R.layout.listitem_ansert_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PracticeAchievementData.QuestiontypelistData item) {
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);

        helper.setText(R.id.tv_answer_type,item.typename);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 6));
        recyclerView.setAdapter(new PracticeAchievementItemAdapter(item.questionlist));
    }

    /**
     * Inner adapter for the cells of one question type; it holds no state beyond its list.
     */
    class PracticeAchievementItemAdapter extends BaseAdapter<PracticeAchievementData.QuestiontypelistData.QuestionlistData> {

        public PracticeAchievementItemAdapter(@Nullable List<PracticeAchievementData.QuestiontypelistData.QuestionlistData> data) {
            super(R.layout.listitem_answer_card_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PracticeAchievementData.QuestiontypelistData.QuestionlistData item) {
            TextView tv_option = helper.getView(R.id.tv_option);
            // Numbering restarts in each grid, so the third cell of any type shows 3.
            tv_option.setText(String.valueOf(helper.getLayoutPosition()  + 1));
            tv_option.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            // An iscorrect of 0 gets the 'no' shape with primary text colour, 1 gets the 'yes'
            // shape with white text, and any other value gets the 'error' shape with white text.
            if (item.iscorrect == 0) {
                tv_option.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_achievement_no));
                tv_option.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrimary));
            } else if (item.iscorrect == 1) {
                tv_option.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_achievement_yes));
                tv_option.setTextColor(ContextCompat.getColor(mContext,R.color.white));

            } else {
                tv_option.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_achievement_error));
                tv_option.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            }

        }
    }
}
