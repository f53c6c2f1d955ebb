package com.smart.sxb.module_mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.module_mine.bean.MineRecyclerBean;
import com.smart.sxb.util.AppUtil;

import java.util.List;

/**
 * 菜单: the Mine tab's menu rows. The row marked with tips "1" (切换孩子) also shows the name of the
 * current child, so redrawing after event 1049 shows the new choice.
 */
public class MenuAdapter extends BaseQuickAdapter<MineRecyclerBean, BaseViewHolder> {

    public MenuAdapter(@Nullable List<MineRecyclerBean> data) {
        super(R.layout.item_mine_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineRecyclerBean item) {
        helper.setImageResource(R.id.iv_pic, item.getPic());
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_tips, "1".equals(item.getTips()) ? AppUtil.getUserChildren().getName() : "");
    }
}
