/*
 * Renders the options of a CquestionChoiceBean list: the serial in a circle next to a rich-text
 * body. A mode fixed at construction decides how each circle is styled. It uses either the
 * option's click flag or a comparison of its serial with the stored correct and own answers.
 * Item-child click ids are registered only in mode 111, so only that mode reports option taps to
 * the host.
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
 * @描述 选项adapter
 */
public class AnswerChoiceChildAdapter extends BaseQuickAdapter<CquestionChoiceBean, BaseViewHolder> {
    /**
     * Stays 0 when the two-argument constructor is used, and 0 matches no case, so only serial and
     * text are bound then.
     */
    private int type;
    /**
     * Correct and own answer serials compared with equals in mode 222; null unless passed through
     * the five-argument constructor.
     */
    private String sAnswer;
    private String sMyAnswer;

    /*选项显示：111选中可修改
     *答题后显示：222标记对错
     *未答题：333
     * */

    public AnswerChoiceChildAdapter(int layoutResId, List<CquestionChoiceBean> data) {
        super(layoutResId, data);
    }

    /**
     * @param type        111选中可修改 222标记对错  333未答题
     */
    public AnswerChoiceChildAdapter(int layoutResId, List<CquestionChoiceBean> data, int type) {
        super(layoutResId, data);
        this.type = type;

    }

    /**
     * @param type        111选中可修改 222标记对错  333未答题
     */

    public AnswerChoiceChildAdapter(int layoutResId, List<CquestionChoiceBean> data, String sAnswer, String sMyAnswer, int type) {
        super(layoutResId, data);
        this.type = type;
        this.sAnswer = sAnswer;
        this.sMyAnswer = sMyAnswer;
    }

    @Override
    protected void convert(BaseViewHolder helper, CquestionChoiceBean item) {
        helper.setText(R.id.tv_option, item.getCserial());
        TextView tvRichText = helper.getView(R.id.tv_rich_text);
        // AppUtil.showRichText fills the body in all modes, before the circle is styled.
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
                // The row and its rich text are both registered, so a tap on either arrives as an
                // item-child click.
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
