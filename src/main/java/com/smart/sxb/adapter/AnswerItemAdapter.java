/*
 * Shows the options of one sub-question and records a tap as the chosen answer. A tap builds a
 * SubmitAnswerData from the parent question id, the sub-question id and the option's serial,
 * inserts it through SubmitAnswerSqliteUtils, and redraws the list. Each bind then reads the
 * stored record for the sub-question and highlights only the option whose serial matches the
 * stored answer. The constructor's second argument supplies the ids used both for the write and
 * for the lookup.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.StartAnswerData;
import com.smart.sxb.bean.SubmitAnswerData;
import com.smart.sxb.gen.SubmitAnswerSqliteUtils;
import com.smart.sxb.util.AppUtil;
import com.smart.sxb.util.LogUtils;

import java.util.List;

public class AnswerItemAdapter extends BaseAdapter<StartAnswerData.QuestionstypelistData.QquestionchoiceData.CquestionchoiceData> {

    /**
     * The sub-question that owns the listed options. Its cpqid and cqid key the stored answer
     * record.
     */
    StartAnswerData.QuestionstypelistData.QquestionchoiceData data;

    public AnswerItemAdapter(@Nullable List<StartAnswerData.QuestionstypelistData.QquestionchoiceData.CquestionchoiceData> data,
                             StartAnswerData.QuestionstypelistData.QquestionchoiceData data1) {
        super(R.layout.listitem_error_details, data);
        this.data = data1;
    }

    @Override
    protected void convert(BaseViewHolder holder, StartAnswerData.QuestionstypelistData.QquestionchoiceData.CquestionchoiceData item) {
        TextView tv_serial = holder.getView(R.id.tv_serial);
        TextView tv_option = holder.getView(R.id.tv_option);
        tv_serial.setText(item.cserial);
        AppUtil.showRichText(item.coptions, tv_option);


        holder.itemView.setOnClickListener(v -> {
            SubmitAnswerData submitAnswerData = new SubmitAnswerData();
            // Every tap stores iscorrect as 1, whichever option was chosen, so the answer sheet
            // draws any answered question in the correct-option style.
            submitAnswerData.setIscorrect(1);
            submitAnswerData.setPqid(data.cpqid);
            submitAnswerData.setAnswer(item.cserial);
            submitAnswerData.setQid(String.valueOf(data.cqid));
            SubmitAnswerSqliteUtils.getInstance().insert(submitAnswerData);
            // Rebinding the whole list clears the old highlight and applies the new one, since
            // each row reads the store again in convert.
            notifyDataSetChanged();

        });
        // Runs on every bind and logs the entire stored answer table as JSON.
        LogUtils.LOGE("info", "----" + JSON.toJSONString(SubmitAnswerSqliteUtils.getInstance().query()));

        SubmitAnswerData byQid = SubmitAnswerSqliteUtils.getInstance().getByQid(String.valueOf(data.cqid));
        if (byQid != null) {
            // Example: with a stored answer of "B", only the row whose cserial is "B" gets the
            // highlighted style, and every other row gets the unselected style.
            if (byQid.getAnswer().equals(item.cserial)) {
                tv_serial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_correct_option_bg));
                tv_serial.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                tv_serial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
                tv_serial.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
            }
        } else {
            tv_serial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
            tv_serial.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
        }


    }
}
