/*
 * Binds each download group row with a title, a course tag coloured from the bean's colour string,
 * and an arrow icon that follows arrowUp, then fills a nested full-height list with the group's
 * children. Child rows show the courseware and homework icons only when the matching string is
 * non-empty, and icon taps go to the OnItemsClickListener given through setOnItemsClickListener. A
 * delete tap changes the bean's child list in place, redraws the nested list, drops the whole
 * group once it is empty, and then tells the listener. cl_item is only registered as a child-click
 * view, so whoever handles that click must flip arrowUp and refresh for the nested list to show or
 * hide.
 */
package com.smart.sxb.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.RushDownloadBean;
import com.smart.sxb.view.FullListView.NestFullListView;
import com.smart.sxb.view.FullListView.NestFullListViewAdapter;
import com.smart.sxb.view.FullListView.NestFullViewHolder;

import java.util.List;

public class RushDownloadAdapter extends BaseAdapter<RushDownloadBean> {

    /**
     * Null until setOnItemsClickListener is called; while null, every child icon tap does nothing,
     * including delete, which then removes nothing.
     */
    private OnItemsClickListener mOnItemsClickListener;

    /**
     * pPos is the group's index in getData() at tap time, and pChildPos is the child's index
     * within that group.
     */
    public interface OnItemsClickListener {

        void shareJy(String jy, int pPos, int pChildPos);

        void shareHomework(String homework, int pPos, int pChildPos);

        void delete(RushDownloadBean.ChildBean bean);
    }

    public void setOnItemsClickListener(OnItemsClickListener mOnItemsClickListener) {
        this.mOnItemsClickListener = mOnItemsClickListener;
    }

    public RushDownloadAdapter(@Nullable List<RushDownloadBean> data) {
        super(R.layout.listitem_download_rush, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RushDownloadBean item) {
        NestFullListView fullListView = helper.getView(R.id.nfl_view);
        helper.setText(R.id.tv_title, item.mMainBean.name);
        helper.setText(R.id.tv_tag, item.mMainBean.coursename);
        helper.setImageResource(R.id.iv_arrow, item.arrowUp ? R.drawable.ic_rush_up : R.drawable.ic_rush_down);
        // The colour string must be one that Color.parseColor accepts, such as "#RRGGBB", or
        // binding the row throws.
        helper.setBackgroundColor(R.id.tv_tag, Color.parseColor(item.mMainBean.color));
        helper.addOnClickListener(R.id.cl_item);
        // With no children, the nested list is left with the adapter and visibility set by an
        // earlier bind of this recycled row.
        if (item.childs != null && item.childs.size() > 0) {
            NestFullListViewAdapter<RushDownloadBean.ChildBean> childBeanNestFullListViewAdapter = new NestFullListViewAdapter<RushDownloadBean.ChildBean>(R.layout.cell_nfl_rush, item.childs) {
                @Override
                public void onBind(int pos, RushDownloadBean.ChildBean childBean, NestFullViewHolder holder) {
                    holder.setText(R.id.tv_name, childBean.describes);
                    holder.setVisible(R.id.iv_paper_jy, !TextUtils.isEmpty(childBean.courseware));
                    holder.setVisible(R.id.v_line_1, !TextUtils.isEmpty(childBean.courseware));
                    holder.setVisible(R.id.iv_homework, !TextUtils.isEmpty(childBean.homework));
                    holder.setVisible(R.id.v_line_2, !TextUtils.isEmpty(childBean.homework));
                    holder.setOnClickListener(R.id.iv_paper_jy, v -> {
                        if (mOnItemsClickListener != null) {
                            // The group index is looked up when the tap happens, so it reflects
                            // removals made after binding, and it is -1 if the group has already
                            // left the list.
                            mOnItemsClickListener.shareJy(childBean.courseware,
                                    getData().indexOf(item),pos);
                        }
                    });
                    holder.setOnClickListener(R.id.iv_homework, v -> {
                        if (mOnItemsClickListener != null) {
                            // The homework icon reports through shareHomework.
                            mOnItemsClickListener.shareHomework(childBean.homework,
                                    getData().indexOf(item), pos);
                        }
                    });
                    holder.setOnClickListener(R.id.iv_paper_delete, v -> {
                        if (mOnItemsClickListener != null) {
                            // pos is an int, so this removes by index. updateUI then rebuilds the
                            // nested rows so the children after it are rebound with their new
                            // positions.
                            item.childs.remove(pos);
                            fullListView.updateUI();
                            // When the last child goes, the group itself is removed from the
                            // adapter data and the whole outer list is refreshed.
                            if (item.childs.size() <= 0) {
                                getData().remove(item);
                                notifyDataSetChanged();
                            }
                            // The listener is called only after the local removal and receives the
                            // removed child bean.
                            mOnItemsClickListener.delete(childBean);
                        }

                    });
                }
            };
            fullListView.setAdapter(childBeanNestFullListViewAdapter);
            fullListView.setVisibility(item.arrowUp?View.VISIBLE : View.GONE);
        }
    }

}
