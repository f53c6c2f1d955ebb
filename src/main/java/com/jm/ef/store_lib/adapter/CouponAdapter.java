/*
 * Binds each coupon into an item_coupon_fragment_item row. The price is styled by coupon type:
 * type "2" is shown as a discount figure, and every other type is shown as an amount after a
 * currency sign. The type string also picks the colour of the type tag and the left-hand image.
 * The remaining fields are copied as text, and a "new" tag appears for flagged coupons.
 */
package com.jm.ef.store_lib.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.CouponListBean;
import com.jm.ef.store_lib.util.ScrUtils;
import com.jm.ef.store_lib.util.SpannableStringUtils;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponListBean.CashcouponlistBean, BaseViewHolder> {
    public CouponAdapter(@Nullable List<CouponListBean.CashcouponlistBean> data) {
        super(R.layout.item_coupon_fragment_item, data);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.CashcouponlistBean item) {

        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        ImageView iv_bg = helper.getView(R.id.iv_left_tag);
        TextView tv_type_text = helper.getView(R.id.tv_type_text);
        // For type "2" the text is price plus "折", and the style and the 10dp text size cover only
        // the last character; for price 8.5 the text "8.5折" has length 4, so the span runs from 3
        // to 4. For other types the text is "¥" plus price, and the span from 0 to 1 covers only
        // the sign.
        tv_price.setText(TextUtils.equals("2", item.getType()) ? new SpannableStringUtils(helper.itemView.getContext(), item.getPrice()+"折").setStyle(0, (item.getPrice() + "折").length() - 1, (item.getPrice() + "折").length()).setTextSize((int) ScrUtils.dpToPx(helper.itemView.getContext(), 10), (item.getPrice() + "折").length() - 1, (item.getPrice() + "折").length()).getSpannableString() : new SpannableStringUtils(helper.itemView.getContext(), "¥" + item.getPrice()).setStyle(0, 0, 1).setTextSize((int) ScrUtils.dpToPx(helper.itemView.getContext(), 10), 0, 1).getSpannableString());
        // INVISIBLE keeps the tag's space in the layout, so the row does not shift when isnew is
        // not 1.
        tv_tag.setVisibility(item.getIsnew() == 1 ? View.VISIBLE : View.INVISIBLE);
        helper.setText(R.id.tv_type, item.getMin());
        helper.setText(R.id.tv_code, String.format("券码:%s", item.getCashnumber()));
        helper.setText(R.id.tv_time, item.getDate());
        helper.setText(R.id.tv_notice, item.getRestricts());
        helper.setText(R.id.tv_type_text, item.getTypenames());
        // Types "0" to "3" map to blue, green, purple and orange. Any other type takes the default
        // branch, which sets nothing, so the row keeps whatever background and image its recycled
        // views already had.
        switch (item.getType()) {
            case "0":
                tv_type_text.setBackgroundResource(R.drawable.shape_coupon_tag_blue);
                iv_bg.setImageResource(R.drawable.ic_blue);
                break;
            case "1":
                tv_type_text.setBackgroundResource(R.drawable.shape_coupon_tag_green);
                iv_bg.setImageResource(R.drawable.ic_green);
                break;
            case "2":
                tv_type_text.setBackgroundResource(R.drawable.shape_coupon_tag_purple);
                iv_bg.setImageResource(R.drawable.ic_purple);
                break;
            case "3":
                tv_type_text.setBackgroundResource(R.drawable.shape_coupon_tag_orange);
                iv_bg.setImageResource(R.drawable.ic_orange);
                break;
            default:
                break;
        }
    }
}
