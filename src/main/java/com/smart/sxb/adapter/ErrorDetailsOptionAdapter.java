/*
 * Shows the choices of one question and stores a tapped choice as that question's answer in
 * SubmitAnswerSqliteUtils. Every bind reads the stored answer for qid back from that store. After
 * a tap, notifyDataSetChanged rebinds every row, and only the choice whose serial equals the
 * stored answer gets the correct-option circle with white text. All rows share the single qid
 * given to the constructor.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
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

public class ErrorDetailsOptionAdapter extends BaseAdapter<QuestionListData.QuestionslistData.QuestionchoiceData> {
    /**
     * Converted with String.valueOf both when saving and when looking up, so both use the same
     * key.
     */
    int qid;
    public ErrorDetailsOptionAdapter(@Nullable List<QuestionListData.QuestionslistData.QuestionchoiceData> data,int qid) {
        super(R.layout.listitem_error_details, data);
        this.qid = qid;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionListData.QuestionslistData.QuestionchoiceData item) {
        TextView txtSetial = helper.getView(R.id.tv_serial);
        TextView tvOption = helper.getView(R.id.tv_option);
        txtSetial.setText(item.serial);
        AppUtil.showRichText(item.options, tvOption);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new record with iscorrect fixed at 1, an empty pqid, the
                // tapped serial as the answer, and this adapter's qid, then passes it to insert.
                SubmitAnswerData data = new SubmitAnswerData();
                data.setIscorrect(1);
                data.setPqid("");
                data.setAnswer(item.serial);
                data.setQid(String.valueOf(qid));
                SubmitAnswerSqliteUtils.getInstance().insert(data);
                // Rebinds every row, not only the tapped one, so the choice highlighted before
                // also gets redrawn from the store.
                notifyDataSetChanged();
            }
        });
        // Logs the whole stored answer list as JSON on every row bind.
        LogUtils.LOGE("info","----"+JSON.toJSONString(SubmitAnswerSqliteUtils.getInstance().query()));
        SubmitAnswerData submitAnswerData = SubmitAnswerSqliteUtils.getInstance().getByQid(String.valueOf(qid));
        // Every branch sets both background and text colour, so a recycled row never keeps an
        // earlier highlight. For example, with stored answer "B", row B is drawn white on the
        // correct circle and rows A, C and D are drawn plain.
        if (submitAnswerData != null){
            if (submitAnswerData.getAnswer().equals(item.serial)){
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
