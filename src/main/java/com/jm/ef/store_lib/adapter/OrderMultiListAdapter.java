/*
 * Supplies the thumbnails for the horizontal strip that MyOrderAdapter shows for orders with
 * several goods. Each sub-item binds only its image, loaded with 5dp rounded corners.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.OrderListBean;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.List;

public class OrderMultiListAdapter extends BaseQuickAdapter<OrderListBean.OrderlistBean.OrdersublistBean, BaseViewHolder> {


    public OrderMultiListAdapter(@Nullable List<OrderListBean.OrderlistBean.OrdersublistBean> data) {
        super(R.layout.layout_item_order_list_normal_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrderlistBean.OrdersublistBean item) {
        // Only the image is bound; names and prices of sub-items are not shown in this strip.
        GlideUtil.loadImageAllCircle(mContext, item.getImage(), ScrUtils.Dp2Px(mContext, 5), (ImageView) helper.getView(R.id.iv_img));
    }
}
