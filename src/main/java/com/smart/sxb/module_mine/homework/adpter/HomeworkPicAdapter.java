/*
 * Renders the upload picture grid: the "-1" entry shows the upload icon, and every other entry is
 * an image path loaded with GlideUtil that gets a delete button.
 */
package com.smart.sxb.module_mine.homework.adpter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class HomeworkPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HomeworkPicAdapter(@Nullable List<String> data) {
        super(R.layout.item_homework_upload_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // "-1" marks the "add picture" cell, which cannot be deleted
        if (item.equals("-1")){
            helper.setImageResource(R.id.tv_course,R.drawable.ic_upload);
            helper.setVisible(R.id.iv_delete,false);
        }else {
            helper.setVisible(R.id.iv_delete,true);
            GlideUtil.loadImage(mContext,item,(ImageView) helper.getView(R.id.tv_course));
        }
        helper.setOnClickListener(R.id.iv_delete, view -> {
            // Position is read at tap time. A negative value is RecyclerView.NO_POSITION, meaning
            // the row is no longer bound, so nothing is removed.
            int pos = helper.getAdapterPosition();
            if (pos < 0) {
                return;
            }
            // Removing from mData also drops the picture from what the activity later uploads.
            mData.remove(pos);
            notifyItemRemoved(pos);
        });
    }
}
