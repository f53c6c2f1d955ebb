/*
 * Renders question rows, each with a type name, a rich-text title and a nested vertical list of
 * its choices served by AnswerAdapter. A divider is added to each nested RecyclerView only once,
 * tracked through a view tag. The ll_paper section is hidden for questions of type 25, 7 or 1, and
 * shown for every other type.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.QuestionListData;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.List;

public class ErrorDetailsAdapter extends BaseAdapter<QuestionListData.QuestionslistData> {

    public ErrorDetailsAdapter(@Nullable List<QuestionListData.QuestionslistData> data) {
        super(R.layout.fragment_error_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListData.QuestionslistData item) {
        LinearLayout llPaper = helper.getView(R.id.ll_paper);
        TextView tv_paper_yes = helper.getView(R.id.tv_paper_yes);
        TextView tv_paper_no = helper.getView(R.id.tv_paper_no);
        TextView tvQuestionTitle = helper.getView(R.id.tv_question_title);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        helper.setText(R.id.tv_subject_title, item.questypename);
        AppUtil.showRichText(item.title, tvQuestionTitle);
        // Each bind creates a new layout manager here and a new AnswerAdapter below. A recycled
        // row therefore shows the new item's choices rather than reusing the previous item's list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Added once per view, so a recycled row keeps the decoration it already has.
        if (recyclerView.getTag(R.id.recyclerview) == null) {
            recyclerView.addItemDecoration(new RecyclerViewDivider(
                    mContext, LinearLayoutManager.HORIZONTAL, 0, mContext.getResources().getColor(R.color.dirver)
            ));
            recyclerView.setTag(R.id.recyclerview, Boolean.TRUE);
        }
        // The nested adapter gets this question's questionchoice list directly.
        AnswerAdapter answerAdapter = new AnswerAdapter(item.questionchoice);
        recyclerView.setAdapter(answerAdapter);
        // Both branches set the visibility, so a recycled row that was hidden for one of these
        // types becomes visible again for another type.
        if (item.questype == 25 || item.questype == 7 || item.questype == 1) {
            llPaper.setVisibility(View.GONE);
        } else {
            llPaper.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Binds one choice as its serial and option text, both set with plain setText rather than rich
     * text. It attaches no click handling and does no answer lookup.
     */
    static class AnswerAdapter extends BaseAdapter<QuestionListData.QuestionslistData.QuestionchoiceData> {

        public AnswerAdapter(@Nullable List<QuestionListData.QuestionslistData.QuestionchoiceData> data) {
            super(R.layout.listitem_error_details, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, QuestionListData.QuestionslistData.QuestionchoiceData item) {
            TextView tvSerial = helper.getView(R.id.tv_serial);
            TextView tvOption = helper.getView(R.id.tv_option);
            tvSerial.setText(item.serial);
            tvOption.setText(item.options);
        }
    }
}
