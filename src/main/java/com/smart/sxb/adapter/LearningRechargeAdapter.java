/*
 * Presents recharge packages as a single-choice list and broadcasts the chosen VipData on the
 * event bus with event_code_xb_select. initMap selects the first package and posts it at once, so
 * listeners get a default choice before any tap. Each tap clears the marks, posts the tapped item,
 * marks its position and rebinds so only that row gets the highlighted background. Rows show the
 * name, a yen-prefixed price and, when isgive is nonzero, a gift label.
 */
package com.smart.sxb.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.bean.VipData;
import com.smart.sxb.constant.EventCode;

import java.util.HashMap;
import java.util.List;

/**
 *  个人学习币充值
 */
public class LearningRechargeAdapter extends BaseAdapter<VipData> {


    HashMap<Integer,Boolean> checkStatus=new HashMap<>();
    public LearningRechargeAdapter(@Nullable List<VipData> data) {
        super(R.layout.listitem_learning_recharge, data);
    }

    /**
     * Position 0 starts selected and is posted; an empty list posts nothing and selects nothing.
     */
    @SuppressLint("UseSparseArrays")
    public void initMap(List<VipData> list){
        checkStatus.clear();
        for (int i=0;i<list.size();i++){
            if(i==0){
                EventBusUtils.post(new EventMessage(EventCode.event_code_xb_select,list.get(i)));
                checkStatus.put(i,true);
            }else{
                checkStatus.put(i,false);
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, VipData item) {
        LinearLayout  ll_item=helper.getView(R.id.ll_item);
        // INVISIBLE rather than GONE keeps the label's space, so rows with and without a gift keep
        // the same layout.
        helper.getView(R.id.tv_send).setVisibility(item.isgive==0? View.INVISIBLE:View.VISIBLE);
        helper.setText(R.id.tv_currency,item.name);
        helper.setText(R.id.tv_price,"￥"+item.price);
        // With a givenumber of 50, the label reads 赠送50学币.
        helper.setText(R.id.tv_send, String.format("赠送%d学币",item.givenumber));
          ll_item.setOnClickListener(v -> {
              for (Integer key : checkStatus.keySet()) {
                  if (checkStatus.get(key)){
                      checkStatus.put(key,false);
                  }
              }
              // The event carries the tapped VipData, the same code initMap posts for the default
              // selection.
              EventBusUtils.post(new EventMessage(EventCode.event_code_xb_select,item));
              checkStatus.put(helper.getLayoutPosition(),true);
              notifyDataSetChanged();
          });
        // A missing key counts as unselected and gets the light divider background.
        if ((checkStatus.get(helper.getLayoutPosition())!=null) && checkStatus.get(helper.getLayoutPosition())){
            ll_item.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_grade_bule_bg));
        }else {
            ll_item.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_dirver_light));
        }

    }
}
