/*
 * Shows evaluation tags that can each be toggled on and off, several at a time. checkStatus holds
 * the flag per layout position and checkList holds the chosen tags in the order they were turned
 * on. A tap flips both and redraws the list, so convert can swap the background and text colour
 * for each row.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.EvaluationTagData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluationTagAdapter extends BaseAdapter<EvaluationTagData> {
    HashMap<Integer,Boolean> checkStatus = new HashMap<>();
    /**
     * Read by callers as the set of chosen tags; initMap does not clear it.
     */
    public List<EvaluationTagData> checkList = new ArrayList<>();
    public EvaluationTagAdapter(@Nullable List<EvaluationTagData> data) {
        super(R.layout.listitem_evaluation_tag, data);
    }

    /**
     * Marks every position as off; a tap looks up the tapped position's flag, so this must run for
     * the current list before taps.
     */
    public void initMap(List<EvaluationTagData> data){
        checkStatus.clear();
        for (int i = 0; i<data.size(); i++){
            checkStatus.put(i,false);
        }
    }
    @Override
    protected void convert(final BaseViewHolder helper, final EvaluationTagData item) {
         TextView tv_tag_name = helper.getView(R.id.tv_tag_name);
        tv_tag_name.setText(item.title);
        tv_tag_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkStatus.get(helper.getLayoutPosition())) {
                    checkStatus.put(helper.getLayoutPosition(), false);
                    // Removes the first element equal to item, so the order of the remaining
                    // choices is kept.
                    checkList.remove(item);
                } else {
                    checkStatus.put(helper.getLayoutPosition(), true);
                    checkList.add(item);
                }

                notifyDataSetChanged();
            }
        });
        if (checkStatus.get(helper.getLayoutPosition())!=null&&checkStatus.get(helper.getLayoutPosition())) {
            tv_tag_name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_guide_button_selected));
            tv_tag_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            tv_tag_name.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_evaluation_tag_bg));
            tv_tag_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorTextPrimary));
        }
    }

}
