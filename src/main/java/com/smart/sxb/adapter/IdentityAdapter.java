/*
 * Shows identity options as a single-choice list in which the user taps a row's name text to
 * select it. Selection lives in checkStatus, keyed by layout position, and initMap fills it so
 * rows start unselected. A tap clears every true entry, marks the tapped position, makes the item
 * the only element of checkList, informs the optional listener and rebinds all rows so convert
 * redraws each background from the map.
 */
package com.smart.sxb.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.IdentityData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  选择角色适配器
 */
public class IdentityAdapter extends BaseAdapter<IdentityData> {


    /**
     * Maps layout position to selected; convert treats a missing key as unselected.
     */
    HashMap<Integer,Boolean> checkStatus=new HashMap<>();

    /**
     * Holds at most the one item tapped last; initMap does not clear it.
     */
    public List<IdentityData> checkList=new ArrayList<>();

    private   OnCheckBackListener  mOnCheckBackListener;

    public  interface   OnCheckBackListener {
        void  onchecked(IdentityData identityData);
    }


    public IdentityAdapter(@Nullable List<IdentityData> data) {
        super(R.layout.listitem_identity, data);
    }

    /**
     * Resets the selection so that every position is unselected: for a list of 3, keys 0, 1 and 2
     * all map to false. Only list.size() is read.
     */
    @SuppressLint("UseSparseArrays")
    public void initMap(List<IdentityData> list){
        checkStatus.clear();
        for (int i=0;i<list.size();i++){
            checkStatus.put(i,false);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, IdentityData item) {
         TextView  tvName= helper.getView(R.id.tv_identity_name);
         helper.setText(R.id.tv_identity_name,item.identity);
         tvName.setOnClickListener(v -> {
             for (Integer key : checkStatus.keySet()) {
                 if (checkStatus.get(key)){
                     checkStatus.put(key,false);
                 }
             }
             checkStatus.put(helper.getLayoutPosition(),true);
             checkList.clear();
             checkList.add(item);
              // The listener is optional; without one, a tap still updates the selection and the
              // highlight.
              if(mOnCheckBackListener!=null){
                  mOnCheckBackListener.onchecked(item);
              }
             notifyDataSetChanged();
         });
         // The null check comes first, so a position missing from checkStatus, for example when
         // initMap was never called, is drawn unselected instead of unboxing null.
         if ((checkStatus.get(helper.getLayoutPosition())!=null) && checkStatus.get(helper.getLayoutPosition())){
             tvName.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_grade_bule_bg));
         }else {
             tvName.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_dirver_light));
         }
    }


    public void setOnCheckBackListener(OnCheckBackListener mOnCheckBackListener) {
        this.mOnCheckBackListener = mOnCheckBackListener;
    }
}
