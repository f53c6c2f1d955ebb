/*
 * Renders the options of a QuestionChoiceBean list: each serial inside a circle next to its
 * rich-text body. The mode passed at construction decides the circle style. It comes either from
 * the option's click state or from matching the serial against the correct and own answer strings.
 * Only mode 111 registers child click ids, so only that mode lets the host react to taps on an
 * option.
 */
package com.smart.sxb.module_answer.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.module_answer.bean.QuestionChoiceBean;
import com.smart.sxb.util.AppUtil;

import java.util.List;

/**
 * @描述 选项adapter
 */
public class AnswerChoiceAdapter extends BaseQuickAdapter<QuestionChoiceBean, BaseViewHolder> {
    /**
     * The two-argument constructor leaves this at 0, which no case handles, so such an adapter
     * binds text only and applies no circle style.
     */
    private int type;
    /**
     * Serials of the correct answer and of the user's answer; they are read only in mode 222 and
     * are null unless the five-argument constructor set them.
     */
    private String sAnswer;
    private String sMyAnswer;

    /*选项显示：111选中可修改
     *答题后显示：222标记对错
     *未答题：333
     * */

    public AnswerChoiceAdapter(int layoutResId, List<QuestionChoiceBean> data) {
        super(layoutResId, data);
    }

    /**
     * @param type        111选中可修改 222标记对错  333未答题
     */
    public AnswerChoiceAdapter(int layoutResId, List<QuestionChoiceBean> data, int type) {
        super(layoutResId, data);
        this.type = type;

    }

    /**
     * @param type        111选中可修改 222标记对错  333未答题
     */

    public AnswerChoiceAdapter(int layoutResId, List<QuestionChoiceBean> data, String sAnswer, String sMyAnswer, int type) {
        super(layoutResId, data);
        this.type = type;
        this.sAnswer = sAnswer;
        this.sMyAnswer = sMyAnswer;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionChoiceBean item) {
        helper.setText(R.id.tv_option, item.getSerial());
        TextView tvRichText = helper.getView(R.id.tv_rich_text);
        // The rich-text body is rendered the same way whatever the mode.
        AppUtil.showRichText(item.getOptions(), tvRichText);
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
                // Registering both ids reports a tap on the row or on its text as an item-child
                // click.
                helper.addOnClickListener(R.id.ll_item);
                helper.addOnClickListener(R.id.tv_rich_text);
                break;
            case 222:
                //提交后标记对错
                if (item.getSerial().equals(sAnswer)) {
                    helper.setBackgroundRes(R.id.tv_option, R.drawable.circle_true);
                    helper.setTextColor(R.id.tv_option, mContext.getResources().getColor(R.color.activity_bg));
                } else {
                    if (item.getSerial().equals(sMyAnswer)) {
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
