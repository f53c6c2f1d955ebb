/*
 * Shows payment options as a single-choice list. checkStatus maps adapter positions to selected
 * flags. initMap seeds it so that position 0 is selected and posts event 1007 with that entry.
 * Each tap clears every flag, marks the tapped position, posts 1007 with the tapped item and
 * rebinds all rows. The list given to initMap must match the rows one for one for the flags to
 * line up with positions.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.bean.ConfirmOrderData;
import com.smart.sxb.bean.PackageData;

import java.util.HashMap;
import java.util.List;

public class SelectBuyPayAdapter extends BaseAdapter<ConfirmOrderData.PaidlistData> {

    public SelectBuyPayAdapter(@Nullable List<ConfirmOrderData.PaidlistData> data) {
        super(R.layout.listitem_select_pay, data);
    }
    /**
     * A position missing from the map counts as unselected when a row is bound.
     */
    HashMap<Integer, Boolean> checkStatus = new HashMap<>();

    /**
     * 初始化选择的map
     *
     * @param data
     */
    public void initMap(List<PackageData.PackagelistData> data) {
        // Clearing first stops a shorter new list from leaving flags for positions that no longer
        // exist.
        checkStatus.clear();
        for (int i = 0; i < data.size(); i++) {
            // For a list of 3 this gives {0:true, 1:false, 2:false} and posts the first entry. An
            // empty list posts nothing and leaves no row checked.
            if (i == 0) {
                checkStatus.put(i, true);
                EventBusUtils.post(new EventMessage(1007, data.get(i)));
            } else {
                checkStatus.put(i, false);
            }
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderData.PaidlistData item) {
        ImageView ivCheck = helper.getView(R.id.iv_check);
        helper.setText(R.id.tv_name, item.name);
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Integer integer : checkStatus.keySet()) {
                    if (checkStatus.get(integer)) {
                        checkStatus.put(integer, false);
                    }
                }
                // The position is read when the tap happens rather than at bind time, so it
                // matches the row's current place.
                checkStatus.put(helper.getLayoutPosition(),true);
                EventBusUtils.post(new EventMessage(1007, item));
                // A full refresh is needed so the row that was checked before is also rebound with
                // the normal icon.
                notifyDataSetChanged();
            }
        });
        if (checkStatus.get(helper.getLayoutPosition()) != null && checkStatus.get(helper.getLayoutPosition())) {
            ivCheck.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_check_bule_selected));
        } else {
            ivCheck.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_check_bule_normal));
        }
    }
}
