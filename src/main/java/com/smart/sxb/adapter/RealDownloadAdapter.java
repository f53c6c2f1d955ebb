/*
 * Shows download-manager entries with a course tag tinted by the entry's color string, the class
 * name, the paper title and a state label chosen from the entry's status. The send and delete
 * icons in each row are registered as child click targets, so taps on them reach the adapter's
 * item-child click callback instead of the row click.
 */
package com.smart.sxb.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.DownloadManagerBean;

import java.util.List;

public class RealDownloadAdapter extends BaseAdapter<DownloadManagerBean.WorddownloadlistBean> {


    public RealDownloadAdapter(@Nullable List<DownloadManagerBean.WorddownloadlistBean> data) {
        super(R.layout.listitem_download_manager, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DownloadManagerBean.WorddownloadlistBean item) {
        helper.setText(R.id.tv_tag, item.getCoursename());
        // The color string must be in a form Color.parseColor accepts, such as #RRGGBB or
        // #AARRGGBB.
        helper.setBackgroundColor(R.id.tv_tag, Color.parseColor(item.getColor()));
        helper.setText(R.id.tv_title, item.getClassname() );

        helper.setText(R.id.tv_paper_name,item.getTitle());
        // Status -1 shows '上传作业' (upload homework) in color_fd4e00, and 1 shows '查看报告' (view
        // report) in the accent colour. Every other value, 0 included, shows '等待老师阅卷' (waiting for
        // the teacher to mark).
        switch (item.getStatus()) {
            case -1:
                helper.setText(R.id.tv_state, "上传作业");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color_fd4e00));
                break;
            case 1:
                helper.setText(R.id.tv_state, "查看报告");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.colorAccent));
                break;
            default:
                helper.setText(R.id.tv_state, "等待老师阅卷");
                helper.setTextColor(R.id.tv_state, mContext.getResources().getColor(R.color.color_bfc2cc));
                break;
        }
        helper.addOnClickListener(R.id.iv_paper_send);
        helper.addOnClickListener(R.id.iv_paper_delete);
    }
}
