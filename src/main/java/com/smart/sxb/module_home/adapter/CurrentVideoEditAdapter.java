/*
 * Binds video rows for an edit mode in which items can be checked for deletion. Each row shows the
 * cover, duration, title, view count and grade, plus a gold label and a bought icon that depend on
 * flags. Tapping the check icon toggles the item's own selected state and announces it on EventBus
 * with the item's playid.
 */
package com.smart.sxb.module_home.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.data.Video;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.MasterEvent;
import com.smart.sxb.util.UIUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CurrentVideoEditAdapter extends BaseQuickAdapter<Video, BaseViewHolder> {

    public CurrentVideoEditAdapter(@Nullable List<Video> data) {
        super(R.layout.item_current_video_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Video vodi) {
        // The position comes from indexOf, so if items are equal it is the first match; it is
        // captured at bind time for the click handler.
        final int pos = getData().indexOf(vodi);
        ImageView ivVideoImage = helper.getView(R.id.iv_video_image);
        ImageView ivIsBuy = helper.getView(R.id.iv_is_buy);
        final ImageView ivIsSelected = helper.getView(R.id.iv_is_selected);
        GlideUtil.loadImageAllCircle(mContext, vodi.getImage(),
                R.drawable.shape_gary_light_bg, UIUtils.dp2px(mContext, 6), ivVideoImage);
        TextView tvVideoTime = helper.getView(R.id.tv_video_time);
        TextView tvGold = helper.getView(R.id.tv_gold);
        TextView tvVideoTitle = helper.getView(R.id.tv_video_title);
        TextView tvVideoPeople = helper.getView(R.id.tv_video_people);
        TextView tvVideoGrad = helper.getView(R.id.tv_video_grad);
        tvVideoTime.setText(vodi.getDuration());
        tvGold.setText(vodi.getTypestr());
        // INVISIBLE rather than GONE keeps the label's space reserved whether or not type is 1.
        tvGold.setVisibility(vodi.getType() == 1 ? View.VISIBLE : View.INVISIBLE);
        tvVideoTitle.setText(vodi.getName());
        tvVideoPeople.setText(vodi.getCount());
        tvVideoGrad.setText(vodi.getGradename());
        ivIsBuy.setVisibility(vodi.getIsbuy() == 1 ? View.VISIBLE : View.INVISIBLE);
        ivIsSelected.setVisibility(vodi.isShowChoose() ? View.VISIBLE : View.INVISIBLE);
        ivIsSelected.setImageResource(vodi.isSelected() ? R.mipmap.ic_delete_selected : R.mipmap.ic_delete_unselect);
        // A tap flips the item's selected flag, posts an Edit_Video event carrying playid as a
        // string, and redraws only this row so the icon follows the flag.
        ivIsSelected.setOnClickListener(v -> {
            vodi.setSelected(!vodi.isSelected());
            EventBus.getDefault().post(new MasterEvent<>("Edit_Video", vodi.getPlayid() + ""));
            notifyItemChanged(pos);
        });
    }


}
