/*
 * Renders the parent category column, with each entry's look driven by its checked flag. A checked
 * entry gets accent text on a white background; the others get color_2d2e30 text on a transparent
 * one.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.ClassifyEntity;

import java.util.List;

public class StoreClassifyParentAdapter extends BaseQuickAdapter<ClassifyEntity.CategorylistBean, BaseViewHolder> {
    public StoreClassifyParentAdapter(@Nullable List<ClassifyEntity.CategorylistBean> data) {
        super(R.layout.item_goods_classify_parent_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyEntity.CategorylistBean dataBean) {
        helper.setText(R.id.tv_type_name, dataBean.getName());
        // Both branches set text color and background, so a recycled row never keeps another
        // entry's highlight. A flag change shows only once the row is rebound.
        helper.setTextColor(R.id.tv_type_name, dataBean.isCheked() ? mContext.getResources().getColor(R.color.colorAccent) : mContext.getResources().getColor(R.color.color_2d2e30));
        helper.setBackgroundRes(R.id.tv_type_name, dataBean.isCheked() ? R.color.white : R.color.transparent);
    }
}
