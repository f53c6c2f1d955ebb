/*
 * Binds one learning-currency record per row: its content as the title, its time, and its price,
 * which UIUtils.setTextMoney writes into the amount TextView.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.LearningCurrencyDetailsData;
import com.smart.sxb.util.UIUtils;

import java.util.List;

/**
 *  学习币记录适配器
 */
public class LearningCurrencyDetailsAdapter extends BaseAdapter<LearningCurrencyDetailsData> {
    public LearningCurrencyDetailsAdapter(@Nullable List<LearningCurrencyDetailsData> data) {
        super(R.layout.listitem_learning_currency_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearningCurrencyDetailsData item) {
        TextView tvCurrencyAmount=helper.getView(R.id.tv_currency_amount);
        helper.setText(R.id.tv_currency_title,item.content);
        helper.setText(R.id.tv_currency_time,item.time);
        // The amount goes through UIUtils.setTextMoney rather than setText, so that helper decides
        // how it is displayed.
        UIUtils.setTextMoney(mContext,tvCurrencyAmount,item.price);
    }
}
