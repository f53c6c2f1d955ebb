/*
 * Builds each page of a banner as a grid of grades from a GradeGroup. createView inflates the page
 * and keeps its grid in mMGridView, and onBind, which relies on that field, gives the grid a new
 * adapter for the page's group. Each cell shows a grade name, and tapping it opens
 * VideoGradeActivity with that grade's id as a string and its name.
 */
package com.smart.sxb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.activity.video.VideoGradeActivity;
import com.smart.sxb.data.GradeGroup;
import com.smart.sxb.view.MGridView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 自定义轮播图
 */

public class GradeViewHolder implements MZViewHolder<GradeGroup> {
    private MGridView mMGridView;
    @Override
    public View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.grade_item,null);
        mMGridView = (MGridView) view.findViewById(R.id.mgv_view);
        return view;
    }
    
    @Override
    public void onBind(Context context, int position, GradeGroup gradeGroup) {
        // A fresh adapter on every bind, so the grid always shows the group passed in.
        mMGridView.setAdapter(new GradeAdapter(gradeGroup,context));
    }
    
    class GradeAdapter extends android.widget.BaseAdapter{
        private GradeGroup data;
        private Context context;
        public GradeAdapter(GradeGroup data,Context context) {
            this.data = data;
            this.context = context;
        }
        
        @Override
        public int getCount() {
            return data.mGradeListBeans.size();
        }
        
        @Override
        public Object getItem(int position) {
            return data.mGradeListBeans.get(position);
        }
        
        @Override
        public long getItemId(int position) {
            return position;
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a cell only when no view is recycled and keeps its TextView in the tag, so
            // later binds skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_grade_cell, null);
                holder = new ViewHolder();
                holder.mTexTView = (TextView) convertView.findViewById(R.id.tv_grade);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            
            holder.mTexTView.setText(data.mGradeListBeans.get(position).getName());
            // Set on every bind so a recycled cell opens the grade at its current position, not
            // the one it first showed.
            holder.mTexTView.setOnClickListener(v ->{
                VideoGradeActivity.goVideoGradeActivity(context,data.mGradeListBeans.get(position).getId() + "",data.mGradeListBeans.get(position).getName());
            });
            return convertView;
        }
        
        class ViewHolder {
            TextView mTexTView;
        }
    }
    
}
