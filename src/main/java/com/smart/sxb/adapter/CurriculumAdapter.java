/*
 * Lays out a timetable as a list of rows, each row holding its own vertical list of course cells.
 * The outer adapter binds a row's labels and then builds a fresh CurriculumItemAdapter for that
 * row's courselist. It passes the row's layout position into it, and that position decides how
 * every inner cell is drawn. Row 0 works as a label column: it wraps its width, puts item.date in
 * tv_week, and its cells show only item.ke. The other rows fill the width and show styled course
 * cells, or blank space where no course is set.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.CurriculumData;
import com.smart.sxb.view.RecyclerViewDivider;

import java.util.List;

/**
 * Outer adapter over CurriculumData rows, each inflated from listitem_curriculum.
 */
public class CurriculumAdapter extends BaseAdapter<CurriculumData> {

    public CurriculumAdapter(@Nullable List<CurriculumData> data) {
        super(R.layout.listitem_curriculum, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumData item) {
        RecyclerView recyclerview = helper.getView(R.id.recyclerview);
        LinearLayout ll_curriculum = helper.getView(R.id.ll_curriculum);
        ViewGroup.LayoutParams lp;
        // Layout params are replaced on every bind, not only on the first. A recycled holder can
        // move between row 0 and another row, so both widths have to be set each time.
        if (helper.getLayoutPosition() == 0) {

            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ll_curriculum.setLayoutParams(lp);
        } else {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ll_curriculum.setLayoutParams(lp);
        }
        // Row 0 hides the day label and puts item.date into the week label; other rows show weeks
        // and date in their own labels, with tv_day made visible again.
        if (helper.getLayoutPosition() == 0) {
            helper.setVisible(R.id.tv_day, false);
            helper.setText(R.id.tv_week, item.date);
        } else {
            helper.setVisible(R.id.tv_day, true);
            helper.setText(R.id.tv_week, item.weeks);
            helper.setText(R.id.tv_day, item.date);
        }
        // A new vertical LinearLayoutManager is attached on each bind. This replaces the one left
        // by the holder's previous row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The divider is added only once per view, so a recycled holder does not collect more
        // decorations each time it is rebound.
        if (recyclerview.getTag(R.id.recyclerview) == null) {
            recyclerview.addItemDecoration(new RecyclerViewDivider(mContext,LinearLayoutManager.HORIZONTAL,
                    1,mContext.getResources().getColor(R.color.dirver)));
            recyclerview.setTag(R.id.recyclerview, Boolean.TRUE);
        }
        // A new inner adapter is built for each bind with the current layout position. The inner
        // list therefore always matches this row's courselist and mode, even when the holder is
        // recycled.
        CurriculumItemAdapter mAdapter = new CurriculumItemAdapter(item.courselist,helper.getLayoutPosition());
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * Draws the cells of one row; position is fixed when the adapter is built and is shared by all
     * its cells.
     */
    class CurriculumItemAdapter extends BaseAdapter<CurriculumData.CourselistData> {
        int position;

        public CurriculumItemAdapter(@Nullable List<CurriculumData.CourselistData> data, int position) {
            super(R.layout.listitem_curriculum_item, data);
            this.position = position;
        }

        @Override
        protected void convert(BaseViewHolder helper, CurriculumData.CourselistData item) {
            LinearLayout ll_group = helper.getView(R.id.ll_group);
            // Cells in row 0 clear their background and show only item.ke in tv_sourse_num.
            if (position == 0) {
                ll_group.setBackground(null);
                helper.setVisible(R.id.tv_sourse_num, true);
                helper.setText(R.id.tv_sourse_num, item.ke);
            } else {
                // A cell with a non-empty coursename shows subject, room and time and hides
                // tv_sourse_num. An empty or null name makes ll_group INVISIBLE, which keeps its
                // space, so cells stay lined up with the other rows.
                if (!TextUtils.isEmpty(item.coursename)) {
                    ll_group.setVisibility(View.VISIBLE);
                    helper.setGone(R.id.tv_sourse_num, false);
                    // Builds "coursename | teachername", e.g. a course "A" with teacher "B" gives
                    // "A | B".
                    helper.setText(R.id.tv_subject, String.format("%1$s | %2$s", item.coursename, item.teachername));
                    helper.setText(R.id.tv_addr, item.roomname);
                    helper.setText(R.id.tv_time, item.time);

                    // Eight exact coursename values each pick their own background drawable; any
                    // other name sets no background here.
                    if (item.coursename.equals("语文")){
                        ll_group.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_curriculum_yuwen_bg));
                    } else if (item.coursename.equals("数学")){
                        ll_group.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_curriculum_shuxue_bg));
                    }else if (item.coursename.equals("英语")){
                        ll_group.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_curriculum_yingyu_bg));
                    }else if (item.coursename.equals("政治")){
                        ll_group.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_curriculum_zhengzhi_bg));
                    }else if (item.coursename.equals("生物")){
                        ll_group.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_curriculum_shengwu_bg));
                    }else if (item.coursename.equals("物理")){
                        ll_group.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_curriculum_wuli_bg));
                    }else if (item.coursename.equals("地理")){
                        ll_group.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_curriculum_dili_bg));
                    }else if (item.coursename.equals("化学")){
                        ll_group.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_curriculum_huaxue_bg));
                    }

                } else {
                    ll_group.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
