/*
 * Binds a list of image URL strings to a list of circular avatar images.
 */
package com.jm.livelib.im;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.util.GlideUtil;
import com.jm.livelib.R;

import java.util.List;

public class LiveHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LiveHeadAdapter(@Nullable List<String> data) {
        super(R.layout.item_head_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item URL is loaded into iv_head through GlideUtil, with ic_circle_default passed
        // alongside it.
        GlideUtil.loadImageCircular(mContext, item, R.drawable.ic_circle_default, (ImageView) helper.getView(R.id.iv_head));
    }


}
