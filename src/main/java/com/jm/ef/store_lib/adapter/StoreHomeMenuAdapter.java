/*
 * Binds each category cell of the home menu grid. It fixes the cell's width to a fifth of the
 * screen and picks the icon source by cid. A real category loads its image through the image
 * loader, while the entry with cid -1 shows its local drawable resource.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.StoreHomeEntity;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.List;

public class StoreHomeMenuAdapter extends BaseQuickAdapter<StoreHomeEntity.HomeviewBean.CategorylistBean, BaseViewHolder> {
    public StoreHomeMenuAdapter(@Nullable List<StoreHomeEntity.HomeviewBean.CategorylistBean> data) {
        super(R.layout.item_store_home_hlist_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreHomeEntity.HomeviewBean.CategorylistBean dataBean) {
        helper.setText(R.id.tv_menu, dataBean.name);
        LinearLayout menu = helper.getView(R.id.ll_menu);
        ViewGroup.LayoutParams params = menu.getLayoutParams();
        // Integer division by five matches the five grid columns; a 1080px-wide screen gives 216px
        // cells.
        params.width = ScrUtils.getScreenWidth(mContext) / 5;
        menu.setLayoutParams(params);
        if (dataBean.cid != -1) {
            GlideUtil.loadImage(mContext, dataBean.getImage(), helper.getView(R.id.iv_menu));
        } else {
            // Only the cid -1 entry carries a drawable in res, so every other entry must go
            // through the image loader.
            helper.setImageResource(R.id.iv_menu, dataBean.res);
        }
    }
}
