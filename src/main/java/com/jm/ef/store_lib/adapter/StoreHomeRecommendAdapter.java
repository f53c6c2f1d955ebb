/*
 * Binds a recommended product card in the home grid: a top-rounded image, name, description, an
 * optional activity tag, the price and a stock badge. The badge's presence, text and color all
 * come from the soldout code, checked in this order.
 */
package com.jm.ef.store_lib.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.StoreHomeEntity;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.List;

public class StoreHomeRecommendAdapter extends BaseQuickAdapter<StoreHomeEntity.HomeviewBean.CommoditylistrecommendBean, BaseViewHolder> {
    public StoreHomeRecommendAdapter(@Nullable List<StoreHomeEntity.HomeviewBean.CommoditylistrecommendBean> data) {
        super(R.layout.item_store_home_recommend_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHomeEntity.HomeviewBean.CommoditylistrecommendBean dataBean) {
        // The top-rounded loader is used here, unlike the all-corner one in the list adapters.
        GlideUtil.loadImageTopCircle(mContext, dataBean.getImage(), ScrUtils.Dp2Px(mContext, 5), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, dataBean.getName());
        helper.setText(R.id.tv_des, dataBean.getDescribes());
        helper.setText(R.id.tv_cx_tag, dataBean.getActivityname());
        // The tag is set to GONE rather than hidden, so an empty or null activity name leaves no
        // blank gap in the card.
        helper.getView(R.id.tv_cx_tag).setVisibility(TextUtils.isEmpty(dataBean.getActivityname()) ? View.GONE : View.VISIBLE);
        helper.setText(R.id.tv_money, String.format("¥%s", dataBean.getActivityprice() + ""));
        // The badge shows only for codes 0 and 1; any code of 2 or more hides it, so the branches
        // below need no else.
        helper.setVisible(R.id.tv_goods_state, dataBean.getSoldout() < 2);
        // Code 0 sets the first label on an opaque grey background. Code 1 sets the second label
        // on a color whose leading hex pair is the alpha channel, so that background is partly
        // transparent.
        if (dataBean.getSoldout() == 0) {
            helper.setText(R.id.tv_goods_state, "售罄");
            helper.setBackgroundColor(R.id.tv_goods_state, Color.parseColor("#BFC2CC"));
        } else if (dataBean.getSoldout() == 1) {
            helper.setText(R.id.tv_goods_state, "即将售罄");
            helper.setBackgroundColor(R.id.tv_goods_state, Color.parseColor("#9FFD636F"));
        }
    }
}
