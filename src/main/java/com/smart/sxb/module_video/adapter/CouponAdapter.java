/*
 * Binds coupon list cells whose look depends on two values: the coupon's own type string chooses
 * the price format and, for unused coupons, a color, while the list status passed to the
 * constructor chooses colored or gray styling and which state stamp shows. Taps on the send button
 * are reported through the adapter's child click listener.
 */
package com.smart.sxb.module_video.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.CouponListBean.CashcouponlistBean;
import com.smart.sxb.util.SpannableStringUtils;
import com.smart.sxb.util.UIUtils;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CashcouponlistBean, BaseViewHolder> {
    /**
     * List status from the constructor's which argument: 1 is unused, while 2, 3 and -1 each pick
     * their own stamp image in convert.
     */
    private int type = 1;

    public CouponAdapter(@Nullable List<CashcouponlistBean> data, int which) {
        super(R.layout.item_coupon_fragment_item, data);
        this.type = which;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, CashcouponlistBean item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvSend = helper.getView(R.id.tv_send);
        TextView tvTag = helper.getView(R.id.tv_tag);
        ImageView ivLeftTag = helper.getView(R.id.iv_left_tag);
        ImageView ivState = helper.getView(R.id.iv_state);
        TextView tvTypeText = helper.getView(R.id.tv_type_text);

        // Discount coupons (type "2") show the price with 折 after it, others show it after ¥; e.g.
        // price 8.5 gives 8.5折 and 20 gives ¥20.
        String priceValue = "¥" + item.getPrice();
        String discountValue = item.getPrice() + "折";
        // The ranges cover one character: the last for a discount, so 折 in 8.5折, or the first, so
        // ¥ in ¥20; that character alone gets the style and a 10dp size.
        CharSequence spannableString = "2".equals(item.getType()) ? //折扣券
                new SpannableStringUtils(helper.itemView.getContext(), discountValue).setStyle(0, discountValue.length() - 1, discountValue.length())
                        .setTextSize(UIUtils.dip2px(helper.itemView.getContext(), 10), discountValue.length() - 1, discountValue.length())
                        .getSpannableString() : new SpannableStringUtils(helper.itemView.getContext(), priceValue).setStyle(0, 0, 1)
                .setTextSize(UIUtils.dip2px(helper.itemView.getContext(), 10), 0, 1)
                .getSpannableString();
        tvPrice.setText(spannableString);
        // INVISIBLE rather than GONE keeps the new-coupon tag's space, so the layout stays the
        // same with or without it.
        tvTag.setVisibility(item.getIsnew() == 1 ? View.VISIBLE : View.INVISIBLE);

        helper.setText(R.id.tv_type, item.getMin());
        helper.setText(R.id.tv_code, String.format("券码:%s", item.getCashnumber()));
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_notice, item.getRestricts());
        helper.setText(R.id.tv_type_text, item.getTypenames());

        // Only unused coupons are colored, keyed by coupon type "0" to "3"; every other status
        // uses the gray tag and left icon.
        if (type == 1) {//未使用（4种颜色状态）
            switch (item.getType()) {
                case "0":
                    tvTypeText.setBackgroundResource(R.drawable.shape_coupon_tag_blue);
                    ivLeftTag.setImageResource(R.drawable.ic_blue);
                    break;
                case "1":
                    tvTypeText.setBackgroundResource(R.drawable.shape_coupon_tag_green);
                    ivLeftTag.setImageResource(R.drawable.ic_green);
                    break;
                case "2":
                    tvTypeText.setBackgroundResource(R.drawable.shape_coupon_tag_purple);
                    ivLeftTag.setImageResource(R.drawable.ic_purple);
                    break;
                case "3":
                    tvTypeText.setBackgroundResource(R.drawable.shape_coupon_tag_orange);
                    ivLeftTag.setImageResource(R.drawable.ic_orange);
                    break;
                default:
                    break;
            }
            tvSend.setVisibility(View.VISIBLE);//赠送按钮显示
            ivState.setVisibility(View.INVISIBLE);//过期(已使用)图标隐藏
        } else {//已使用(2)、已赠送(3)或者使用过期(-1)（1种颜色状态）
            tvTypeText.setBackgroundResource(R.drawable.shape_coupon_tag_gray);
            ivLeftTag.setImageResource(R.drawable.ic_gray);
            tvSend.setVisibility(View.INVISIBLE);//赠送按钮隐藏
            ivState.setVisibility(View.VISIBLE);//过期(已使用)图标显示
            // The stamp image follows the list status: used for 2, sent for 3, expired for -1.
            if (type == 2) {
                ivState.setImageResource(R.drawable.ic_coupon_used);
            } else if (type == 3) {
                ivState.setImageResource(R.drawable.ic_coupon_send);
            } else if (type == -1) {
                ivState.setImageResource(R.drawable.ic_out_of_time);
            }
        }

        // The click listener is registered on every bind, so the send button's taps reach the
        // child click listener set on this adapter.
        helper.addOnClickListener(R.id.tv_send);
    }
}
