/*
 * Shows a list of teachers, each with a round photo, name, education text and a two-column grid of
 * tags, and keeps at most one row marked as chosen. The mark lives in checkStatus, keyed by layout
 * position, so initMap must be called with the same list before any mark shows; it marks row 0 and
 * posts the select-teacher event for that teacher. Tapping a row's check icon clears all marks,
 * posts the same event with that row's teacher, marks its position and redraws every row. convert
 * then draws the selected or normal icon for each row.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.bean.EstimateData;
import com.smart.sxb.constant.EventCode;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;

import java.util.HashMap;
import java.util.List;

public class EstimateListAdapter extends BaseAdapter<EstimateData.ClassteacherlistData> {
    /**
     * Maps each layout position to its selected flag; it is rebuilt by initMap and changed only by
     * check-icon taps.
     */
    HashMap<Integer, Boolean> checkStatus = new HashMap<>();

    public EstimateListAdapter(@Nullable List<EstimateData.ClassteacherlistData> data) {
        super(R.layout.listitem_estimate, data);
    }

    /**
     * For a list of three, the map ends as {0:true, 1:false, 2:false} and one event carries the
     * first teacher; an empty list leaves the map empty and posts nothing.
     */
    public void initMap(List<EstimateData.ClassteacherlistData> data) {
        checkStatus.clear();
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                checkStatus.put(i, true);
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_estimate_select_teacher,data.get(i)));
            } else {
                checkStatus.put(i, false);
            }
        }
        
    }

    @Override
    protected void convert(final BaseViewHolder helper, final EstimateData.ClassteacherlistData item) {
        final ImageView tv_check = helper.getView(R.id.tv_check);
        ImageView iv_head = helper.getView(R.id.iv_head);
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);

        GlideUtil.loadImageCircular(mContext, item.image, R.mipmap.ic_teacher_nan, iv_head);
        helper.setText(R.id.tv_nickName, item.name);
        helper.setText(R.id.tv_subject, item.education);

        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only true entries are flipped, so after the loop no position is marked until the
                // tapped one is set below.
                for (Integer key : checkStatus.keySet()) {
                    if (checkStatus.get(key)) {
                        checkStatus.put(key, false);
                    }
                }
                EventBusUtils.post(new EventMessage<>(EventCode.event_code_estimate_select_teacher,item));
                checkStatus.put(helper.getLayoutPosition(), true);
                // Redraws all rows because the previously marked row may be anywhere in the list.
                notifyDataSetChanged();

            }
        });
        // A position with no entry, as when initMap was never called for this list, is drawn as
        // not selected.
        if (checkStatus.get(helper.getLayoutPosition()) != null && checkStatus.get(helper.getLayoutPosition())) {
            tv_check.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_check_bule_selected));
        } else {
            tv_check.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_check_bule_normal));
        }
        recyclerview.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerview.setAdapter(new EstimateItemAdapter(item.taglist));
    }

    class EstimateItemAdapter extends BaseAdapter<EstimateData.ClassteacherlistData.TaglistData> {

        public EstimateItemAdapter(@Nullable List<EstimateData.ClassteacherlistData.TaglistData> data) {
            super(R.layout.listitem_home_teacher_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EstimateData.ClassteacherlistData.TaglistData item) {
            TextView tv_tag = helper.getView(R.id.tv_tag_item);
            // Each tag is a fifth of the screen wide; on a 1080-pixel-wide screen that is 216
            // pixels.
            tv_tag.setLayoutParams(new LinearLayout.LayoutParams(UIUtils.getScreenWidth(mContext) / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
            tv_tag.setText(item.tag);
        }
    }
}
