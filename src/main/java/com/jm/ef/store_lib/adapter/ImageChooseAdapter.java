/*
 * Binds the chosen-image grid. A default entry shows the upload placeholder with no delete button,
 * and a real entry loads its file with rounded corners and shows a delete icon. Taps on the delete
 * icon are reported through the child-click listener.
 */
package com.jm.ef.store_lib.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.ImageChooseBean;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.ef.store_lib.util.ScrUtils;

import java.util.List;

/**
 * 用途：选择图片适配器
 */
public class ImageChooseAdapter extends BaseQuickAdapter<ImageChooseBean, BaseViewHolder> {

    public ImageChooseAdapter(@Nullable List<ImageChooseBean> data) {
        super(R.layout.item_choose_pic, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageChooseBean item) {
        if (!item.isDefault) {
            // The item view's tag holds the path last loaded into this holder, so rebinding the
            // same path skips a second Glide load.
            if (!item.filePath.equals(helper.itemView.getTag())) {
                GlideUtil.loadImageAllCircle(mContext, item.filePath, ScrUtils.Dp2Px(mContext, 3), (ImageView) helper.getView(R.id.iv_pic));
                helper.itemView.setTag(item.filePath);
            }
        } else {
            helper.setImageResource(R.id.iv_pic, R.drawable.ic_upload_pic);
            // Clearing the tag makes sure a real image later bound to this holder is loaded again.
            helper.itemView.setTag(null);
        }
        helper.setVisible(R.id.iv_delete, !item.isDefault);
        helper.addOnClickListener(R.id.iv_delete);
    }
}
