/*
 * Single-choice list of cancel reasons. initMap marks every position unselected, so nothing starts
 * chosen and no event is posted until a tap. Tapping a row's check icon clears all flags, posts
 * the tapped reason over EventBus, marks that position and redraws, so only one icon shows
 * selected. Each row shows the reason's title.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.bean.EvaluationTagData;
import com.smart.sxb.constant.EventCode;

import java.util.HashMap;
import java.util.List;

public class CancelListAdapter extends BaseAdapter<EvaluationTagData> {
    /**
     * Keyed by layout position, with keys matching the list last passed to initMap.
     */
    HashMap<Integer, Boolean> checkStatus = new HashMap<>();
    /**
     * 赋值
     * @param data
     */
    public void initMap(List<EvaluationTagData> data) {
        checkStatus.clear();
        for (int i = 0; i < data.size(); i++) {
            // Every row starts unselected, including the first.
            checkStatus.put(i, false);
        }
    }
    public CancelListAdapter(@Nullable List<EvaluationTagData> data) {
        super(R.layout.listitem_cancel_reason, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, EvaluationTagData item) {
        helper.setText(R.id.tv_cancel_name, item.title);
        ImageView iv_check=helper.getView(R.id.iv_check);
        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (Integer key : checkStatus.keySet()) { //没选中的背景变化
                    if (checkStatus.get(key)) {
                        checkStatus.put(key, false);
                    }
                }
                // The event is posted before the map update and redraw, carrying
                // the tapped reason.
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_buy_s_cancel_reason, item));
                checkStatus.put(helper.getLayoutPosition(), true);
                notifyDataSetChanged();
            }
        });
        // A position missing from the map, as when initMap was not called, is drawn with the
        // normal icon instead of unboxing a null.
        if (checkStatus.get(helper.getLayoutPosition()) != null && checkStatus.get(helper.getLayoutPosition()))
            iv_check.setImageResource(R.mipmap.ic_check_bule_selected);
        else
            iv_check.setImageResource(R.mipmap.ic_check_bule_normal);

    }


}
