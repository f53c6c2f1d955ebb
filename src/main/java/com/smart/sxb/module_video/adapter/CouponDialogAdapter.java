/*
 * Binds each coupon in the picker dialog list, showing its price, minimum condition text and date.
 */
package com.smart.sxb.module_video.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.CouponBean;

import java.util.List;

public class CouponDialogAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {
    public CouponDialogAdapter(@Nullable List<CouponBean> data) {
        super(R.layout.item_coupon_dialog_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.setText(R.id.tv_price,item.price);
        helper.setText(R.id.tv_title,item.min);
        helper.setText(R.id.tv_time,item.date);
    }
}
