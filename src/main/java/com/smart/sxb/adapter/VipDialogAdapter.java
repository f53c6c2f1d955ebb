/*
 * Shows VIP plans as a single-choice list. checkStatus maps each row position to whether it is
 * selected. The chosen plan is posted on the event bus under event_code_update_vip_price. initMap
 * should run with the data before rows are shown, so the first plan starts selected.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.bean.VipData;
import com.smart.sxb.constant.EventCode;

import java.util.HashMap;
import java.util.List;

public class VipDialogAdapter extends BaseAdapter<VipData> {
    public VipDialogAdapter(@Nullable List<VipData> data) {
        super(R.layout.listitem_vip_buy, data);
    }

    /*在这里存好每项的状态，已便后面点击之后处理逻辑
     */
    HashMap<Integer, Boolean> checkStatus = new HashMap<>();

    /**
     * Clears any old flags, then marks position 0 true and every other position false. It posts
     * the first plan at once. An empty list leaves the map empty and posts nothing.
     */
    public void initMap(List<VipData> data) {
        checkStatus.clear();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                checkStatus.put(i, true);//默认第一项为选中状态
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_update_vip_price,data.get(i)));

            } else {
                checkStatus.put(i, false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final VipData item) {
        LinearLayout llVip = helper.getView(R.id.ll_vip);
        TextView tvIdentityName = helper.getView(R.id.tv_identity_name);
        tvIdentityName.setText(item.name);
        // The text color is reset on every bind. Only the container background shows which plan is
        // selected.
        tvIdentityName.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
        llVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //循环设置每个位置的状态
                for (Integer integer : checkStatus.keySet()) {
                    // Keys come from keySet and initMap stores only true or false, so unboxing the
                    // value here does not meet a null.
                    if (checkStatus.get(integer)) {
                        checkStatus.put(integer, false);
                    }
                }
                // The position is read when the tap happens. For example, with three plans,
                // tapping the row at position 2 leaves 0 false, 1 false and 2 true.
                // notifyDataSetChanged then redraws every row with these flags.
                checkStatus.put(helper.getLayoutPosition(), true);//单独存本位置点击状态
                //点击传值给页面更新数据
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_update_vip_price,item));
                notifyDataSetChanged();

            }
        });
        // The null check treats a position with no entry as unselected. That happens for every row
        // when initMap was never called for the current data.
        if (checkStatus.get(helper.getLayoutPosition()) != null && checkStatus.get(helper.getLayoutPosition())) {
            llVip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_radiobutton_selected));
        } else {
            llVip.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_radiobutton_normal));
        }
    }
}
