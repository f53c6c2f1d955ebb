/*
 * Binds the goods of a chosen category as rows showing a rounded image, name, description and
 * activity price.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.GoodsSingleListBean;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.List;

public class StoreClassifyGoodsAdapter extends BaseQuickAdapter<GoodsSingleListBean.CommoditylistBean, BaseViewHolder> {
    public StoreClassifyGoodsAdapter(@Nullable List<GoodsSingleListBean.CommoditylistBean> data) {
        super(R.layout.item_goods_classify_goods_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSingleListBean.CommoditylistBean dataBean) {
        GlideUtil.loadImageAllCircle(mContext, dataBean.getImage(), ScrUtils.Dp2Px(mContext, 5), helper.getView(R.id.iv_goods_pic));
        helper.setText(R.id.tv_title, dataBean.getName());
        helper.setText(R.id.tv_des, dataBean.getDescribes());
        // Appending an empty string turns the price into its string form, and %s places that text
        // right after the currency sign. The sign is part of the format, not of the data.
        helper.setText(R.id.tv_price, String.format("¥%s", dataBean.getActivityprice() + ""));
    }
}
