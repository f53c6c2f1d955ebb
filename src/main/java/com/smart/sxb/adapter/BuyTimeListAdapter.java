/*
 * Single-choice list of purchasable package durations. checkStatus maps row positions to selected
 * flags. initMap has to be called with the list so that the first row starts selected and is
 * posted over EventBus as the chosen package. Tapping a row's check icon clears every flag, marks
 * that position, posts the tapped package and redraws, so subscribers always receive the latest
 * choice. Each row shows the name, the validity period, the struck-through original price and the
 * formatted selling price.
 */
package com.smart.sxb.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.bean.PackageData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.util.UIUtils;

import java.util.HashMap;
import java.util.List;

public class BuyTimeListAdapter extends BaseAdapter<PackageData.PackagelistData> {
    /**
     * Keyed by layout position, not by package. Its keys match the list last passed to initMap.
     */
    HashMap<Integer, Boolean> checkStatus = new HashMap<>();
    /**
     * 赋值
     * @param data
     */
    public void initMap(List<PackageData.PackagelistData> data) {
        checkStatus.clear();
        for (int i = 0; i < data.size(); i++) {
            // Only index 0 starts selected, and its event is posted immediately so the first
            // package counts as chosen before any tap. An empty list posts nothing.
            if (i == 0){
                checkStatus.put(i, true);
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_buy_package, data.get(i)));
            }else {
                checkStatus.put(i, false);
            }
        }
    }
    public BuyTimeListAdapter(@Nullable List<PackageData.PackagelistData> data) {
        super(R.layout.listitem_buy_time, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, PackageData.PackagelistData item) {
        ImageView iv_check = helper.getView(R.id.iv_check);
        TextView tv_old_price = helper.getView(R.id.tv_old_price);
        TextView tv_price = helper.getView(R.id.tv_price);

        helper.setText(R.id.tv_time, item.name);
        helper.setText(R.id.tv_time_out, item.effecday);
        tv_old_price.setText(item.origprice);
        // setFlags replaces the paint's whole flag set with strike-through alone.
        tv_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        UIUtils.setTextMoney(mContext, tv_price, item.sellingprice + "");
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Integer key : checkStatus.keySet()) {
                    if (checkStatus.get(key)) {
                        checkStatus.put(key, false);
                    }
                }
                // The position is read when the tap happens, not when the row was bound, so a
                // recycled row marks its current position.
                checkStatus.put(helper.getLayoutPosition(), true);
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_buy_package, item));
                notifyDataSetChanged();
            }
        });
        // A position missing from the map, as when initMap was not called, is drawn unselected
        // instead of unboxing a null.
        if (checkStatus.get(helper.getLayoutPosition()) != null && checkStatus.get(helper.getLayoutPosition()))
            iv_check.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_check_bule_selected));
         else
            iv_check.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_check_bule_normal));

    }


}
