/*
 * Binds each logistics trajectory entry with its time and station text. The first entry in the
 * data is highlighted: its colours differ, and any text inside full-width brackets is coloured
 * through HTML. Later entries are shown as plain grey text.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.LogisticsInfoBean;

import java.util.List;

/**
 * 用途：物流信息
 */
public class LogisticsInfoAdapter extends BaseQuickAdapter<LogisticsInfoBean.OrderinfoBean.TrajectorylistBean, BaseViewHolder> {

    public LogisticsInfoAdapter(@Nullable List<LogisticsInfoBean.OrderinfoBean.TrajectorylistBean> data) {
        super(R.layout.item_logistics_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsInfoBean.OrderinfoBean.TrajectorylistBean item) {
        String content = item.getStation();
        TextView tv_info = helper.getView(R.id.tv_info);
        helper.setText(R.id.tv_date, item.getTime());
        // indexOf compares with equals, so only the first entry equal to this item counts as the
        // newest one.
        if (getData().indexOf(item) == 0) {
            // Both full-width brackets must be present. For "A（B）" the result is "A(<font
            // …>B</font>）", so only B is coloured.
            if (content.contains("（") && content.contains("）")) {
                content = content.replaceAll("（", "(<font color=\"#FF6043\">").replaceAll("）", "</font>）");
            }
            tv_info.setText(Html.fromHtml(content));
            helper.setTextColor(R.id.tv_info, mContext.getResources().getColor(R.color.colorAccent));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.color_2d2e30));
        } else {
            helper.setTextColor(R.id.tv_info, mContext.getResources().getColor(R.color.colorGaryLight));
            helper.setTextColor(R.id.tv_date, mContext.getResources().getColor(R.color.colorGaryLight));
            // Later entries are set as raw text, so any markup in them is not interpreted.
            tv_info.setText(content);
        }
    }

}
