/*
 * Shows one thumbnail per scanned page with a 1-based page number. The selected page gets a blue
 * frame and accent-coloured number; the others get a white frame. updateSelect moves the selection
 * flag between two entries of the shared list and redraws just those two rows.
 */
package com.smart.sxb.module_camara;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;

import java.util.List;

public class MathCheckResultAdapter extends BaseQuickAdapter<MathCheckResultBean, BaseViewHolder> {
    /**
     * Position of the entry last marked selected. It starts at 0, matching the first entry the
     * manager marks selected.
     */
    private int index = 0;
    private Context mContext;
    private List<MathCheckResultBean> data;

    public MathCheckResultAdapter(@Nullable List<MathCheckResultBean> data, Context context) {
        super(R.layout.item_math_check_result, data);
        mContext = context;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, MathCheckResultBean item) {
        ImageView imageView = helper.getView(R.id.iv_pic);
        // The frame is set as the background, so it shows around the rounded image loaded over it.
        imageView.setBackgroundResource(item.isSelected() ? R.drawable.shape_blue_32b2fc_radius_5 : R.drawable.shape_white_radius_5);
            GlideUtil.loadImageAllCircle(mContext,
                    item.mBitmap,
                    UIUtils.dp2px(mContext, 5), imageView);

        TextView tvNO = helper.getView(R.id.tv_index);

        // indexOf scans the list with equals, so the number is the entry's 1-based position, for
        // example 3 for the third page.
        tvNO.setText(String.valueOf(data.indexOf(item) + 1));

        tvNO.setTextColor(mContext.getResources().getColor(item.isSelected() ? R.color.colorAccent : R.color.color_2d2e30));
    }

    /**
     * Unselects the old index and selects the new one. From index 0, updateSelect(3) clears entry
     * 0, marks entry 3 and sets index to 3. Only those two rows rebind.
     */
    public void updateSelect(int position) {
        data.get(index).setSelected(false);
        notifyItemChanged(index);

        data.get(position).setSelected(true);
        index = position;
        notifyItemChanged(position);
    }
}
