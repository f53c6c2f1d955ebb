/*
 * Binds one after-sale return order per row: a rounded image, the order number after a label,
 * goods name, status text, spec and description. The money info line appears only for orders of
 * type 1. The library calls convert on every bind of a recycled row, so each field is written
 * every time.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.ServiceBean;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.List;

public class ServiceAfterAdapter extends BaseQuickAdapter<ServiceBean.ReturnorderlistBean, BaseViewHolder> {
    public ServiceAfterAdapter(@Nullable List<ServiceBean.ReturnorderlistBean> data) {
        super(R.layout.item_service_after, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean.ReturnorderlistBean dataBean) {
        // The 5dp size is converted to pixels for the current screen density before it goes to the
        // image loader.
        GlideUtil.loadImageAllCircle(mContext, dataBean.getImage(), ScrUtils.Dp2Px(mContext, 5), helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_order_number, String.format("订单编号：%s", dataBean.getOrdernumber()));
        helper.setText(R.id.tv_goods_name, dataBean.getName());
        helper.setText(R.id.tv_order_state, dataBean.getTypestr());
        helper.setText(R.id.tv_goods_type, dataBean.getSpecif());
        helper.setText(R.id.tv_state_info, dataBean.getDescribes());
        // Any type other than 1 hides the line, so a recycled row never keeps the previous order's
        // visibility.
        helper.setVisible(R.id.tv_money_info, dataBean.getType() == 1);
    }
}
