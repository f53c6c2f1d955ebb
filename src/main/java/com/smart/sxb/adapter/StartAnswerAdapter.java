/*
 * Binds the answer choices of one question, which the constructor fixes through the
 * QuestionstypelistData it receives. Tapping a choice inserts a SubmitAnswerData record for that
 * question into SubmitAnswerSqliteUtils with the choice's serial, then rebinds all rows. Each bind
 * looks up the stored record for the question's qid and highlights only the row whose serial
 * equals the stored answer. With no record, every row uses the unselected style. The adapter keeps
 * no selection of its own, so the database decides what is shown.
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

public class StartAnswerAdapter extends BaseAdapter<StartAnswerData.QuestionstypelistData.QuestionchoiceData> {

    /**
     * The question these choices belong to, which supplies pqid and qid for the stored record.
     */
    StartAnswerData.QuestionstypelistData data;

    public StartAnswerAdapter(@Nullable List<StartAnswerData.QuestionstypelistData.QuestionchoiceData> data, StartAnswerData.QuestionstypelistData questionstypelistData) {
        super(R.layout.listitem_error_details, data);
        this.data = questionstypelistData;
    }


    @Override
    protected void convert(BaseViewHolder helper, StartAnswerData.QuestionstypelistData.QuestionchoiceData item) {
        TextView tvSerial = helper.getView(R.id.tv_serial);
        TextView tvOption = helper.getView(R.id.tv_option);
        tvSerial.setText(item.serial);
        AppUtil.showRichText(item.options, tvOption);
        helper.itemView.setOnClickListener(v -> {
            SubmitAnswerData submitAnswerData = new SubmitAnswerData();
            // Every tap records iscorrect 1 and answertype 0, whichever option was chosen.
            submitAnswerData.setIscorrect(1);
            submitAnswerData.setAnswertype(0);
            submitAnswerData.setPqid(data.pqid);
            submitAnswerData.setAnswer(item.serial);
            submitAnswerData.setQid(String.valueOf(data.qid));
            SubmitAnswerSqliteUtils.getInstance().insert(submitAnswerData);
            // A full refresh makes every row look up the record again, so the old highlight clears
            // and the new one shows.
            notifyDataSetChanged();
        });
        // Logs every stored answer as JSON on each row bind.
        LogUtils.LOGE("info", "----" + JSON.toJSONString(SubmitAnswerSqliteUtils.getInstance().query()));
        // If the stored answer is "B", the B row gets the correct-option background with white
        // text and all the other rows get the unselected style.
        SubmitAnswerData byQid = SubmitAnswerSqliteUtils.getInstance().getByQid(String.valueOf(data.qid));
        if (byQid != null){
            if (byQid.getAnswer().equals(item.serial)){
                tvSerial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_correct_option_bg));
                tvSerial.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            }else {
                tvSerial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
                tvSerial.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrimary));
            }
        }else {
            tvSerial.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_circle_unoption_bg));
            tvSerial.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrimary));
        }
    }
}
