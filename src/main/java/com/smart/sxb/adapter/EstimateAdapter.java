/*
 * Shows time option strings as a single-choice list. checkStatus maps each row position to whether
 * it is selected. initMap selects position 0 and posts that option through EventBusUtils. A tap
 * clears every mark, posts the tapped text under the same event code, marks the tapped position
 * and redraws all rows.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.constant.EventCode;

import java.util.HashMap;
import java.util.List;

public class EstimateAdapter extends BaseAdapter<String> {

    /**
     * Keys are layout positions; convert treats a position missing from the map as unselected.
     */
    HashMap<Integer,Boolean> checkStatus = new HashMap<>();


    public EstimateAdapter(@Nullable List<String> data) {
        super(R.layout.listitem_estimate_time, data);
    }

    /**
     * Rebuilds the map for a list, setting position 0 true and the rest false. For ["a","b","c"]
     * it yields {0:true, 1:false, 2:false} and posts "a". An empty list leaves the map empty and
     * posts nothing.
     */
    public void initMap(List<String> stringList){
        checkStatus.clear();
        for (int i =0;i<stringList.size();i++){
            if (i == 0){
                checkStatus.put(i,true);
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_estimate_select_time,stringList.get(i)));
            }else {
                checkStatus.put(i,false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final String item) {
        final TextView view = helper.getView(R.id.tv_estimate_time);
        view.setText(item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Integer integer:checkStatus.keySet()){  //遍历Map,实现单选功能
                    if (checkStatus.get(integer))//找到位置字段，取消它
                        checkStatus.put(integer,false);
                }
                // The event carries the text of the tapped option.
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_estimate_select_time,item));
                // Read when the tap fires, so it gives the holder's current position rather than
                // the position at bind time.
                checkStatus.put(helper.getLayoutPosition(),true);  //设置用户选中的条目
                notifyDataSetChanged();
            }
        });
        // The null check handles positions never put into the map, such as rows bound before
        // initMap ran for the current list.
        if (checkStatus.get(helper.getLayoutPosition())!=null&&checkStatus.get(helper.getLayoutPosition())){//设置选中背景

            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_button_normal));
        }else {
            view.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_dirver_light));
        }
    }
}
