/*
 * Works like ErrorDetailsOptionAdapter, but for the choices of a child question, using cserial and
 * coptions. The id used both to save and to look up answers is the cqid passed to the constructor.
 * A tap stores the tapped cserial under that id, then rebinds all rows so that only the matching
 * choice is highlighted.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.QuestionListData;
import com.smart.sxb.bean.SubmitAnswerData;
import com.smart.sxb.gen.SubmitAnswerSqliteUtils;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.LogUtils;

import java.util.List;

public class ErrorItemDetailsOptionAdapter extends BaseAdapter<QuestionListData.QuestionslistData.ChildrenquestionData.CquestionchoiceData> {
    /**
     * Shared by every row, and turned into a string for both insert and getByQid, so the keys
     * match.
     */
    int cqid;

    public ErrorItemDetailsOptionAdapter(@Nullable List<QuestionListData.QuestionslistData.ChildrenquestionData.CquestionchoiceData> data,int cqid) {
        super(R.layout.listitem_error_details, data);
        this.cqid = cqid;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListData.QuestionslistData.ChildrenquestionData.CquestionchoiceData item) {
        TextView txtSetial = helper.getView(R.id.tv_serial);
        TextView tvOption = helper.getView(R.id.tv_option);
        txtSetial.setText(item.cserial);
        AppUtil.showRichText(item.coptions, tvOption);
        // The record built here always has iscorrect 1 and an empty pqid, and its answer is the
        // tapped choice's cserial.
        helper.itemView.setOnClickListener(v -> {
            SubmitAnswerData data = new SubmitAnswerData();
            data.setIscorrect(1);
            data.setPqid("");
            data.setAnswer(item.cserial);
            data.setQid(String.valueOf(cqid));
            SubmitAnswerSqliteUtils.getInstance().insert(data);
            // A full rebind is needed so the previously highlighted row is reset from the store
            // too.
            notifyDataSetChanged();
        });
        // Dumps every stored answer as JSON each time a row binds.
        LogUtils.LOGE("info","----"+JSON.toJSONString(SubmitAnswerSqliteUtils.getInstance().query()));
        SubmitAnswerData submitAnswerData = SubmitAnswerSqliteUtils.getInstance().getByQid(String.valueOf(cqid));
        // No stored record and a non-matching record both fall to the same plain circle with
        // primary text colour. Each branch sets both properties, so recycled rows carry over
        // nothing.
        if (submitAnswerData != null){
            if (submitAnswerData.getAnswer().equals(item.cserial)){
                txtSetial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_correct_option_bg));
                txtSetial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            }else {
                txtSetial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
                txtSetial.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
            }
        }else {
            txtSetial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
            txtSetial.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
        }
    }
}
