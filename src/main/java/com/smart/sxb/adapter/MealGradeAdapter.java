/*
 * Lists the grades of a meal package as a single-choice list, reusing the identity row layout.
 * initMap selects rows by grade name. A tap clears every mark, marks its own layout position,
 * makes the item the only element of checkList and rebinds, so only marked rows get the blue
 * background.
 */
package com.smart.sxb.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.MealDetailsData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  套餐年级适配器
 */
public class MealGradeAdapter extends BaseAdapter<MealDetailsData.GradelistData> {



    HashMap<Integer,Boolean> checkStatus=new HashMap<>();

    /**
     * Filled only by taps, so it stays empty while initMap's selection is the only one.
     */
    public List<MealDetailsData.GradelistData> checkList=new ArrayList<>();

    public MealGradeAdapter(@Nullable List<MealDetailsData.GradelistData> data) {
        super(R.layout.listitem_identity, data);
    }

    /**
     * Preselects the grade whose name equals name. Every match is set to true, so duplicate names
     * select more than one row until the first tap. name must not be null.
     */
    @SuppressLint("UseSparseArrays")
    public void initMap(List<MealDetailsData.GradelistData> list, String name){
        checkStatus.clear();
        for (int i=0;i<list.size();i++){
             if(name.equals(list.get(i).name)){
                 checkStatus.put(i,true);
             }else {
                 checkStatus.put(i,false);
             }
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, MealDetailsData.GradelistData item) {
        TextView  tvName= helper.getView(R.id.tv_identity_name);
        tvName.setText(item.name);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Integer key : checkStatus.keySet()) {
                    if (checkStatus.get(key)){
                        checkStatus.put(key,false);
                    }
                }
                // The tapped position is marked after the clearing loop, which ends any selection
                // by name that matched more than one row.
                checkStatus.put(helper.getLayoutPosition(),true);
                checkList.clear();
                checkList.add(item);
                notifyDataSetChanged();
            }
        });
        // A missing key counts as unselected and gets the light divider background.
        if ((checkStatus.get(helper.getLayoutPosition())!=null) && checkStatus.get(helper.getLayoutPosition())){
            tvName.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_grade_bule_bg));
        }else {
            tvName.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_dirver_light));
        }
    }
}
