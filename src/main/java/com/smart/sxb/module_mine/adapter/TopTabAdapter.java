/*
 * Adapter for the timetable's day header. setDatas swaps in a new list and redraws every column,
 * and each column binds one MyCurriculumDate's weekday above its date.
 */
package com.smart.sxb.module_mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.module_mine.bean.MyCurriculumDate;

import java.util.List;

/**
 * 课程表日期头（右边）: one column per day, as wide as a lesson cell.
 */
public class TopTabAdapter extends RecyclerView.Adapter<TopTabAdapter.TabViewHolder> {

    private Context context;
    private List<MyCurriculumDate> dateList;

    public TopTabAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setDatas(List<MyCurriculumDate> data) {
        // The list is kept by reference, so later edits to it only appear after another setDatas
        // or notify call.
        this.dateList = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.mine_rv_item_top_tab, parent, false);
        return new TabViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TabViewHolder holder, int position) {
        // The getters return "" for null, so a missing week or date leaves the text blank instead
        // of showing null.
        MyCurriculumDate data = dateList.get(position);
        holder.tv_week.setText(data.getWeek());
        holder.tv_date.setText(data.getDate());
    }

    @Override
    public int getItemCount() {
        // Before the first setDatas the list is null and no columns are shown.
        return dateList == null ? 0 : dateList.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView tv_week, tv_date;

        public TabViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_date = itemView.findViewById(R.id.tv_date);
        }
    }
}
