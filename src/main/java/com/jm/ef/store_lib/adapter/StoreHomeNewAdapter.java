/*
 * Binds the horizontally scrolling new-goods cards. Each card is first sized to 40% of the screen
 * width, then filled with a rounded image, name, description and a price shown after the currency
 * sign.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.StoreHomeEntity;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.List;

public class StoreHomeNewAdapter extends BaseQuickAdapter<StoreHomeEntity.HomeviewBean.CommoditylistBean, BaseViewHolder> {
    public StoreHomeNewAdapter(@Nullable List<StoreHomeEntity.HomeviewBean.CommoditylistBean> data) {
        super(R.layout.item_store_home_new_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHomeEntity.HomeviewBean.CommoditylistBean dataBean) {
        ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
        // The float product is truncated to int. On a 1080px screen that gives 432px, so two full
        // cards and part of a third are visible.
        params.width = (int) (ScrUtils.getScreenWidth(mContext) * 0.4f);
        helper.itemView.setLayoutParams(params);
        GlideUtil.loadImageAllCircle(mContext, dataBean.getImage(), ScrUtils.Dp2Px(mContext, 5), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, dataBean.getName());
        helper.setText(R.id.tv_des, dataBean.getDescribes());
        // The price is turned into its string form before formatting, so the text is the currency
        // sign followed by that string.
        helper.setText(R.id.tv_money, String.format("¥%s", dataBean.getActivityprice() + ""));
    }
}
