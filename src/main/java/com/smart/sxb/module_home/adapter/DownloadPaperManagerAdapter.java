/*
 * Binds downloaded paper rows showing the course tag in its own color, the class, the paper title
 * and a status label. Share and delete clicks are passed to optional listeners set by the owner.
 * The delete listener is attached once per view and reads the row position from the view's tag.
 */
package com.smart.sxb.module_home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.smart.sxb.R;
import com.smart.sxb.bean.DownloadManagerBean;

import java.util.List;

public class DownloadPaperManagerAdapter extends BaseRecyclerViewAdapter<DownloadManagerBean.WorddownloadlistBean> {

    private Context mContext;

    public DownloadPaperManagerAdapter(Context context, List<DownloadManagerBean.WorddownloadlistBean> datas) {
        super(context, datas, R.layout.listitem_download_manager);
        mContext = context;
    }

    @Override
    protected void onBindData(RecyclerViewHolder holder, DownloadManagerBean.WorddownloadlistBean downloadTaskBean, int position) {
        View tvDelete = holder.getView(R.id.tv_delete);
        // The position is written to the tag on every bind, but the listener below is set only
        // once per view, so a recycled view's delete click reads the current position from its
        // tag.
        tvDelete.setTag(position);
        holder.setText(R.id.tv_tag, downloadTaskBean.getCoursename());
        // getColor must be a string that Color.parseColor accepts, such as #RRGGBB, or binding
        // throws IllegalArgumentException.
        holder.setBackgroundColor(R.id.tv_tag, Color.parseColor(downloadTaskBean.getColor()));
        holder.setText(R.id.tv_title, downloadTaskBean.getClassname());
        holder.setText(R.id.tv_paper_name, downloadTaskBean.getTitle());
        // The share listener is replaced on every bind and captures this bind's bean and position.
        holder.getView(R.id.iv_paper_send).setOnClickListener(view -> {
            if (mOnShareClickLister != null) {
                mOnShareClickLister.onShareClick(downloadTaskBean, position);
            }
        });
        // Status 0 and 2 share the same waiting label, -1 asks for an upload and 1 offers the
        // report; other values leave tv_state as it was.
        switch (downloadTaskBean.getStatus()) {
            case -1:
                holder.setText(R.id.tv_state, "上传作业");
                holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color_fd4e00));
                break;
            case 0:
                holder.setText(R.id.tv_state, "等待老师阅卷");
                holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color_bfc2cc));
                break;
            case 1:
                holder.setText(R.id.tv_state, "查看报告");
                holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorAccent));
                break;
            case 2:
                holder.setText(R.id.tv_state, "等待老师阅卷");
                holder.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color_bfc2cc));
                break;
            default:
                break;
        }
        if (!tvDelete.hasOnClickListeners()) {
            tvDelete.setOnClickListener(view -> {
                if (mDeleteClickListener != null) {
                    mDeleteClickListener.onDeleteClick(view, (int) view.getTag());
                }
            });
        }

    }

    /**
     * Both listeners are optional; clicks are ignored while they are null.
     */
    private OnDeleteClickLister mDeleteClickListener;
    private OnShareClickLister mOnShareClickLister;

    public void setOnDeleteClickListener(OnDeleteClickLister onDeleteClickListener) {
        mDeleteClickListener = onDeleteClickListener;
    }

    public void setOnShareClickLister(OnShareClickLister onShareClickLister) {
        mOnShareClickLister = onShareClickLister;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View v, int position);
    }

    public interface OnShareClickLister {
        void onShareClick(DownloadManagerBean.WorddownloadlistBean bean, int position);
    }
}
