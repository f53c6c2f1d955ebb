/*
 * Binds each video entry of a math list into the item_math_fragment row: a rounded cover image
 * loaded through Glide, then the name, count and time as text.
 */
package com.smart.sxb.module_camara;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.data.MathFragmentBean;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;

import java.util.List;

public class MathCheckFragmentAdapter extends BaseQuickAdapter<MathFragmentBean.VideolistBean, BaseViewHolder> {
    private Context mContext;
    private List<MathFragmentBean.VideolistBean> data;

    /**
     * The list is passed to the base adapter and also kept locally. The context is used for image
     * loading and the dp conversion.
     */
    public MathCheckFragmentAdapter(@Nullable List<MathFragmentBean.VideolistBean> data, Context context) {
        super(R.layout.item_math_fragment, data);
        mContext = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MathFragmentBean.VideolistBean item) {

        // The 5 dp corner radius is converted to pixels for the current screen density before the
        // image is loaded.
        GlideUtil.loadImageAllCircle(mContext,
                item.getImage(),
                UIUtils.dip2px(mContext, 5), (ImageView) helper.getView(R.id.iv_pic));

        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        TextView tvCount = (TextView) helper.getView(R.id.tv_count);
        TextView tvTime = (TextView) helper.getView(R.id.tv_time);
        tvTitle.setText(item.getName());
        // Concatenating with an empty string turns the value into a String, so setText never
        // treats a number as a string resource id.
        tvCount.setText("" + item.getCount());
        tvTime.setText("" + item.getTime());
    }


}
