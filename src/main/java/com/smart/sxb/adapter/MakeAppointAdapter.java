/*
 * Shows time slots, each a quarter of the screen wide, and lets the user pick one. A slot with
 * ismake 0 is drawn with a flat background and hint text colour. Tapping a slot selects it only
 * when ismake is 1; other taps just show a message through the hosting BaseActivity. A selection
 * clears all marks, marks the tapped position, posts event 1005 with the slot and rebinds.
 */
package com.smart.sxb.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.activity.BaseActivity;
import com.smart.sxb.bean.SelectTimeData;
import com.smart.sxb.util.UIUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 时段适配器
 */
public class MakeAppointAdapter extends BaseAdapter<SelectTimeData.EmployeetimelistData> {



    HashMap<Integer,Boolean> checkStatus=new HashMap<>();

    public MakeAppointAdapter(@Nullable List<SelectTimeData.EmployeetimelistData> data) {
        super(R.layout.listitem_makeapp, data);
    }

    /**
     * Starts every slot unselected; only the size of the list is used.
     */
    @SuppressLint("UseSparseArrays")
    public void initMap(List<SelectTimeData.EmployeetimelistData> list){
        checkStatus.clear();
        for (int i=0;i<list.size();i++){
            checkStatus.put(i,false);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, SelectTimeData.EmployeetimelistData item) {
         TextView  tvOne=helper.getView(R.id.tv_select_time);
        // The width is the screen width divided by 4, so a 1080 px screen gives 270 px cells; the
        // height wraps the content.
        LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(UIUtils.getScreenWidth(mContext)/4,LinearLayout.LayoutParams.WRAP_CONTENT);
        tvOne.setLayoutParams(params);
        tvOne.setText(item.time);
        tvOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(item.ismake==1){
                    for (Integer key : checkStatus.keySet()) {
                        if (checkStatus.get(key)){
                            checkStatus.put(key,false);
                        }
                    }
                    checkStatus.put(helper.getLayoutPosition(),true);
                    // Posted after the map is updated and before the rebind, carrying the selected
                    // slot.
                    EventBusUtils.post(new EventMessage(1005,item));
                    notifyDataSetChanged();
                } else{
                    ((BaseActivity)(mContext)).showMessage("该时间段不能预约");
                }
            }
        });
         // Slots with ismake 0 ignore checkStatus, so they are never drawn as selected.
         if(item.ismake==0){
             tvOne.setBackgroundColor(ContextCompat.getColor(mContext,R.color.background));
             tvOne.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextHint));
         }else {
             // A missing key counts as unselected and gets the white background with grey text.
             if ((checkStatus.get(helper.getLayoutPosition())!=null) && checkStatus.get(helper.getLayoutPosition())){
                 tvOne.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_button_normal));
                 tvOne.setTextColor(ContextCompat.getColor(mContext,R.color.white));
             }else {
                 tvOne.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_white_bg));
                 tvOne.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGary));
             }
         }
    }
}
