package com.smart.sxb.module_mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.module_mine.bean.Entity;
import com.smart.sxb.view.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程表数据适配器: one row per lesson number, the title on the left and that lesson of every day
 * on the right. All rows scroll sideways together; the shared offset is kept here.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ItemViewHolder> {

    private Context context;
    private List<Entity> entityList;
    private List<ItemViewHolder> viewHolderCacheList = new ArrayList<>();
    private OnContentScrollListener onContentScrollListener;
    private int offestX;

    public interface OnContentScrollListener {
        void onScroll(int offestX);
    }

    public ContentAdapter(Context mContext) {
        this.context = mContext;
    }

    public void setDatas(List<Entity> data) {
        this.entityList = data;
        notifyDataSetChanged();
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    public List<ItemViewHolder> getViewHolderCacheList() {
        return viewHolderCacheList;
    }

    public int getOffestX() {
        return offestX;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.mine_rv_item_content, parent, false);
        ItemViewHolder holder = new ItemViewHolder(v);
        viewHolderCacheList.add(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Entity entity = entityList.get(position);
        holder.tv_left_title.setText(entity.getLeftTitle());
        holder.rightScrollAdapter.setDatas(entity.getRightDatas());
        holder.horItemScrollview.scrollTo(offestX, 0);
    }

    @Override
    public int getItemCount() {
        return entityList == null ? 0 : entityList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_left_title;
        public CustomHorizontalScrollView horItemScrollview;
        RightScrollAdapter rightScrollAdapter;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_left_title = itemView.findViewById(R.id.tv_left_title);
            horItemScrollview = itemView.findViewById(R.id.hor_item_scrollview);
            RecyclerView rvItemRight = itemView.findViewById(R.id.rv_item_right);
            // Every day of the week is laid out, not only those on screen, so the row is as wide
            // as the week and its scroll view reaches the last day.
            rvItemRight.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                @Override
                protected int getExtraLayoutSpace(RecyclerView.State state) {
                    return 100000;
                }
            });
            rightScrollAdapter = new RightScrollAdapter(context);
            rvItemRight.setAdapter(rightScrollAdapter);
            // The row that moves first leads: every other row and the day header follow it; rows
            // already at the shared offset stop the echo.
            horItemScrollview.setOnCustomScrollChangeListener((scrollView, x, y, oldx, oldy) -> {
                if (offestX == x) {
                    return;
                }
                offestX = x;
                for (ItemViewHolder holder : viewHolderCacheList) {
                    if (holder != ItemViewHolder.this) {
                        holder.horItemScrollview.scrollTo(x, 0);
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(x);
                }
            });
        }
    }
}
