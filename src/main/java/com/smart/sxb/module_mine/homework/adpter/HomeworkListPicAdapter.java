/*
 * Shows a row of images loaded with GlideUtil and opens PhotoViewActivity when one is tapped. The
 * viewer gets a PicBean under Intent_PicList that holds the adapter's whole list and the tapped
 * position, with delete hidden and isdark set to 0.
 */
package com.smart.sxb.module_mine.homework.adpter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.module_answer.activity.PhotoViewActivity;
import com.smart.sxb.module_answer.bean.PicBean;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class HomeworkListPicAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeworkListPicAdapter(@Nullable List<String> data) {
        super(R.layout.item_homework_upload_list_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideUtil.loadImage(mContext,item,(ImageView) helper.getView(R.id.tv_course));
        helper.setOnClickListener(R.id.tv_course, view -> {
            Intent intent = new Intent(mContext, PhotoViewActivity.class);
            PicBean picBean = new PicBean();
            picBean.setPicList(getData());
            picBean.setIsdark(0);
            picBean.setShowDelete(false);
            // Read at tap time, so the position reflects the current layout rather than the layout
            // at bind time.
            picBean.setPos(helper.getAdapterPosition());
            intent.putExtra("Intent_PicList",picBean);
            mContext.startActivity(intent);
        });
    }
}
