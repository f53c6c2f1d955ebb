/*
 * Renders one paper answer-card cell: its index text with a circle styled by getIscorrect().
 */
package com.smart.sxb.module_answer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.module_answer.bean.JAnswerCardBean;

import java.util.List;

/**
 * @描述 答题卡二级adapter
 */
public class JAnswerCardChildAdapter extends BaseQuickAdapter<JAnswerCardBean.PaperUploadBean, BaseViewHolder> {

    public JAnswerCardChildAdapter(int layoutResId, List<JAnswerCardBean.PaperUploadBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JAnswerCardBean.PaperUploadBean item) {
        // The index is shown as returned, with no one-based adjustment in this adapter.
        helper.setText(R.id.tv_num, item.getIndex());
        // Zero gets the default circle and grey text; any nonzero value gets circle_true with
        // background-coloured text.
        if (item.getIscorrect() == 0) {
            helper.setBackgroundRes(R.id.tv_num, R.drawable.circle_default);
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_5c5f63));
        } else {
            helper.setBackgroundRes(R.id.tv_num, R.drawable.circle_true);
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.activity_bg));
        }
    }
}
