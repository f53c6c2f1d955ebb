/*
 * Renders the options of a CquestionChoiceBean list: each option's serial in a circle and its
 * rich-text body. The type given to the constructor picks the circle style. That style comes
 * either from each option's click flag or from comparing the serial with the stored correct answer
 * and own answer. Click listeners on the row and the text are added only in mode 111, so
 * item-child clicks reach the host only there.
 */
package com.smart.sxb.module_answer.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.module_answer.bean.CquestionChoiceBean;
import com.smart.sxb.util.AppUtil;

import java.util.List;

/**
 * @描述 题目选项adapter
 */
public class AnswerCchoiceAdapter extends BaseQuickAdapter<CquestionChoiceBean, BaseViewHolder> {
    /**
     * Set once by a constructor; the two-argument one leaves it 0, which matches no case, so only
     * the serial and text are bound.
     */
    private int type;
    /**
     * Correct and own answer serials, used only by mode 222; they stay null unless the
     * five-argument constructor is used.
     */
    private String sAnswer;
    private String sMyAnswer;

    /*选项显示：111选中可修改
     *答题后显示：222标记对错
     *未答题：333
     * */

    public AnswerCchoiceAdapter(int layoutResId, List<CquestionChoiceBean> data) {
        super(layoutResId, data);
    }

    /**
     * @param type        111选中可修改 222标记对错  333未答题
     */
    public AnswerCchoiceAdapter(int layoutResId, List<CquestionChoiceBean> data, int type) {
        super(layoutResId, data);
        this.type = type;

    }

    /**
     * @param type        111选中可修改 222标记对错  333未答题
     */

    public AnswerCchoiceAdapter(int layoutResId, List<CquestionChoiceBean> data, String sAnswer, String sMyAnswer, int type) {
        super(layoutResId, data);
        this.type = type;
        this.sAnswer = sAnswer;
        this.sMyAnswer = sMyAnswer;
    }

    @Override
    protected void convert(BaseViewHolder helper, CquestionChoiceBean item) {
        helper.setText(R.id.tv_option, item.getCserial());
        TextView tvRichText = helper.getView(R.id.tv_rich_text);
        // The body text goes through AppUtil.showRichText in every mode, before any styling.
        AppUtil.showRichText(item.getCoptions(), tvRichText);
        switch (type) {
            case 111:
                //选中可修改
                if (item.isClick()) {
                    helper.setBackgroundRes(R.id.tv_option, R.drawable.circle_choice);
                    helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.activity_bg));
                } else {
                    helper.setBackgroundRes(R.id.tv_option, R.drawable.circle_un_choice);
                    helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.gray_text));
                }
                // Both ids are registered so that a tap on the row or on the rich text is reported
                // as an item-child click.
                helper.addOnClickListener(R.id.ll_item);
                helper.addOnClickListener(R.id.tv_rich_text);

                break;
            case 222:
                //提交后标记对错
                if (item.getCserial().equals(sAnswer)) {
                    helper.setBackgroundRes(R.id.tv_option, R.drawable.circle_true);
                    helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.activity_bg));
                } else {
                    if (item.getCserial().equals(sMyAnswer)) {
                        helper.setBackgroundRes(R.id.tv_option, R.drawable.circle_false);
                        helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.activity_bg));
                    } else {
                        helper.setBackgroundRes(R.id.tv_option, R.drawable.circle_un_choice);
                        helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.gray_text));
                    }

                }
                break;
            case 333:
                //没有答题
                helper.setBackgroundRes(R.id.tv_option, R.drawable.circle_un_choice);
                helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.gray_text));
                break;
        }
    }


}
