/*
 * Binds one uploaded-homework record per row: the course, pigai text, glass and upload time go
 * into text views, and the record's picture list goes into a nested horizontal list driven by
 * HomeworkListPicAdapter.
 */
package com.smart.sxb.module_mine.homework.adpter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.bean.HomeWorkUploadListBean;
import com.smart.sxb.R;

import java.util.List;

public class HomeworkCorrectionListAdapter extends BaseQuickAdapter<HomeWorkUploadListBean, BaseViewHolder> {

    public HomeworkCorrectionListAdapter(@Nullable List<HomeWorkUploadListBean> data) {
        super(R.layout.item_homework_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeWorkUploadListBean item) {
        helper.setText(R.id.tv_class,item.getCourse());
        helper.setText(R.id.tv_des,item.getPigai());
        helper.setText(R.id.tv_grade,item.getGlass());
        helper.setText(R.id.tv_date,"上传时间："+item.getTime());
        // A new layout manager and picture adapter are made on every bind, so a recycled row
        // always shows the current record's pictures.
        RecyclerView rv_imgs = helper.getView(R.id.rv_imgs);
        rv_imgs.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false));
        HomeworkListPicAdapter mAdapter = new HomeworkListPicAdapter(item.getList());
        rv_imgs.setAdapter(mAdapter);
    }
}
