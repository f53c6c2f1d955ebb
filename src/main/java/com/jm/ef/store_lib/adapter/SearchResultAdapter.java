/*
 * Binds each search result into a product card with its image (top corners rounded), name,
 * description, activity tag and activity price. It also shows a stock badge whose text and colour
 * come from the soldout value.
 */
package com.jm.ef.store_lib.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.SearchResultBean;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.List;

/**
 * 用途：搜索结果适配器
 */
public class SearchResultAdapter extends BaseQuickAdapter<SearchResultBean.CommoditylistBean, BaseViewHolder> {

    public SearchResultAdapter(@Nullable List<SearchResultBean.CommoditylistBean> data) {
        super(R.layout.item_store_home_recommend_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.CommoditylistBean item) {
        GlideUtil.loadImageTopCircle(mContext, item.getImage(), ScrUtils.Dp2Px(mContext, 5), (ImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_title, item.getName());
        helper.setText(R.id.tv_des, item.getDescribes());
        helper.setText(R.id.tv_cx_tag, item.getActivityname());
        // The activity tag is hidden when its name is null or empty.
        helper.setVisible(R.id.tv_cx_tag, !TextUtils.isEmpty(item.getActivityname()));
        // The activity price, not a regular price, is what the card shows after the currency sign.
        helper.setText(R.id.tv_money, String.format("¥%s", item.getActivityprice() + ""));

        // Only soldout values below 2 show the badge. A value of 0 gets the sold-out text on grey
        // #BFC2CC, and 1 gets the almost-sold-out text on a semi-transparent colour (alpha 0x9F).
        // A negative value shows the badge but sets neither its text nor its colour.
        helper.setVisible(R.id.tv_goods_state, item.getSoldout() < 2);
        if (item.getSoldout() == 0) {
            helper.setText(R.id.tv_goods_state, "售罄");
            helper.setBackgroundColor(R.id.tv_goods_state, Color.parseColor("#BFC2CC"));
        } else if (item.getSoldout() == 1) {
            helper.setText(R.id.tv_goods_state, "即将售罄");
            helper.setBackgroundColor(R.id.tv_goods_state, Color.parseColor("#9FFD636F"));
        }
    }
}
