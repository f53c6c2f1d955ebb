/*
 * Binds the product cards of the user center's recommendation list. It reuses the home recommend
 * card layout and the same soldout rules, but reads from the user center's commodity bean.
 */
package com.jm.ef.store_lib.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.StoreMineEntity;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.List;

public class StoreMineRecommendAdapter extends BaseQuickAdapter<StoreMineEntity.UsercenterBean.CommoditylistBean, BaseViewHolder> {
    public StoreMineRecommendAdapter(@Nullable List<StoreMineEntity.UsercenterBean.CommoditylistBean> data) {
        super(R.layout.item_store_home_recommend_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreMineEntity.UsercenterBean.CommoditylistBean dataBean) {
        GlideUtil.loadImageTopCircle(mContext, dataBean.getImage(), ScrUtils.Dp2Px(mContext, 5), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, dataBean.getName());
        helper.setText(R.id.tv_des, dataBean.getDescribes());
        helper.setText(R.id.tv_cx_tag, dataBean.getActivityname());
        // This goes through the helper's setVisible, which hides the tag but keeps its space,
        // unlike the GONE used by the home card.
        helper.setVisible(R.id.tv_cx_tag, !TextUtils.isEmpty(dataBean.getActivityname()));
        helper.setText(R.id.tv_money, String.format("¥%s", dataBean.getActivityprice() + ""));
        // Codes 0 and 1 show the badge; 2 or above hides it, so a recycled card never shows a
        // stale label.
        helper.setVisible(R.id.tv_goods_state, dataBean.getSoldout() < 2);
        if(dataBean.getSoldout() == 0){
            helper.setText(R.id.tv_goods_state, "售罄");
            helper.setBackgroundColor(R.id.tv_goods_state, Color.parseColor("#BFC2CC"));
        } else if(dataBean.getSoldout() == 1) {
            helper.setText(R.id.tv_goods_state, "即将售罄");
            helper.setBackgroundColor(R.id.tv_goods_state, Color.parseColor("#9FFD636F"));
        }
    }
}
