/*
 * Renders child category tags: each shows its name and an indicator view that is visible only
 * while the tag is checked.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.ClassifyEntity;

import java.util.List;

public class StoreClassifyTagAdapter extends BaseQuickAdapter<ClassifyEntity.CategorylistBean.CategorychildlistBean, BaseViewHolder> {
    public StoreClassifyTagAdapter(@Nullable List<ClassifyEntity.CategorylistBean.CategorychildlistBean> data) {
        super(R.layout.item_goods_classify_tag_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassifyEntity.CategorylistBean.CategorychildlistBean dataBean) {
        helper.setText(R.id.tv_type_name, dataBean.getName());
        // The flag is read on each bind, so a change in selection shows only on rows that are
        // rebound.
        helper.setVisible(R.id.v_indicator, dataBean.isCheck());
    }
}
