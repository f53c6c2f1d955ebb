/*
 * Shows homework grouped by date: each row has its date and a vertical inner list of papers with
 * subject, teacher and chapter. Tapping a paper posts an event carrying it, with code 1027 when
 * the adapter was built with type 1 and 10271 otherwise. Each subject label is tinted with the
 * paper's own colour string.
 */
package com.smart.sxb.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;
import com.smart.sxb.R;
import com.smart.sxb.bean.HomeworkData;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.List;

public class HomeworkListAdapter extends BaseAdapter<HomeworkData> {
    /**
     * Chooses the event code posted on a paper tap; it is set from the constructor.
     */
    private int Type = 1;
    public HomeworkListAdapter(@Nullable List<HomeworkData> data, int type) {
        super(R.layout.listitem_homework, data);
        Type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkData item) {
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        helper.setText(R.id.tv_homework_time,item.date);
        // A new vertical layout manager is set on each bind, replacing any one from an earlier
        // item.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The divider is added only once per view, so a recycled row's inner list does not gain
        // one more decoration each time it is rebound.
        if (recyclerview.getTag(R.id.recyclerview) == null) {
            recyclerview.addItemDecoration(new RecyclerViewDivider(mContext,LinearLayoutManager.HORIZONTAL,0,mContext.getResources().getColor(R.color.dirver)));
            recyclerview.setTag(R.id.recyclerview, Boolean.TRUE);
        }
        // A new inner adapter on each bind makes the inner list show only this date's papers.
        recyclerview.setAdapter(new HomeworkItemAdapter(item.paperlist));
    }

    class HomeworkItemAdapter extends BaseAdapter<HomeworkData.PaperlistData> {
        public HomeworkItemAdapter(@Nullable List<HomeworkData.PaperlistData> data) {
            super(R.layout.listitem_homework_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final HomeworkData.PaperlistData item) {
            TextView tv_subject_title = helper.getView(R.id.tv_subject_title);
            tv_subject_title.setText(item.coursename);
            helper.setText(R.id.tv_teacher,item.name);
            helper.setText(R.id.tv_chapter,item.chapter);
            try {
                // A private copy of the drawable is recoloured from the server colour; a bad colour string is
                // caught and the default background is kept.
                GradientDrawable gradientDrawable = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.shape_curriculum_yuwen_bg).mutate();
                gradientDrawable.setColor(Color.parseColor(item.color));
                tv_subject_title.setBackground(gradientDrawable);
            }catch (Exception e){
                e.printStackTrace();
            }

            // The whole paper row is clickable; Type is read at tap time, and the event carries
            // the paper item.
            helper.itemView.setOnClickListener(v -> {
                if(Type==1){
                    EventBusUtils.post(new EventMessage<>(1027,item));
                }else {
                    EventBusUtils.post(new EventMessage<>(10271,item));
                }
            });
        }
    }


    class HomeworkItem2Adapter extends BaseAdapter<HomeworkData.PaperlistData> {
        public HomeworkItem2Adapter(@Nullable List<HomeworkData.PaperlistData> data) {
            super(R.layout.listitem_homework_item2, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HomeworkData.PaperlistData item) {

        }
    }
}
