/*
 * Renders one answer-card cell: a question number in a circle whose style depends on
 * getIsCorrect().
 */
package com.smart.sxb.module_answer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.module_answer.bean.LH_AnswerCardChild;

import java.util.List;

/**
 * @描述 答题卡二级adapter
 */
public class AnswerCardChildAdapter extends BaseQuickAdapter<LH_AnswerCardChild, BaseViewHolder> {

    public AnswerCardChildAdapter(int layoutResId, List<LH_AnswerCardChild> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LH_AnswerCardChild item) {
        // Numbers are one-based, and a cIndex of -1 marks a top-level question; otherwise the cell
        // reads parent.child, so index 2 with cIndex 0 shows "3.1".
        helper.setText(R.id.tv_num, item.getcIndex() == -1 ? String.valueOf(item.getIndex() + 1) :
                String.format("%d.%d", item.getIndex() + 1, item.getcIndex() + 1));
        // Only 0 gets the default circle; any other value, not just 1, gets the circle_true style
        // with background-coloured text.
        if (item.getIsCorrect() == 0) {
            helper.setBackgroundRes(R.id.tv_num, R.drawable.circle_default);
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_5c5f63));
        } else {
            helper.setBackgroundRes(R.id.tv_num, R.drawable.circle_true);
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.activity_bg));
        }
    }
}
