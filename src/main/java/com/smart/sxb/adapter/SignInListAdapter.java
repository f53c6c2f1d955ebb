/*
 * Binds sign-in days: the reward amount cut to an int, a day label counted from position + 1, and
 * a signed or unsigned look chosen by issignin. On first bind the layout's own background is
 * stored in the view's tag under ll_sign, so a recycled row that showed a signed day can get it
 * back when bound to an unsigned one.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.SignData;

import java.util.List;

public class SignInListAdapter extends BaseAdapter<SignData.SigninlistData> {

    public SignInListAdapter(@Nullable List<SignData.SigninlistData> data) {
        super(R.layout.listitem_sign, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignData.SigninlistData item) {
        LinearLayout llSign = helper.getView(R.id.ll_sign);
        TextView tvSign = helper.getView(R.id.tv_sign);
        // The tag holds a one-element array with the original Drawable; it is null only the first
        // time this view is bound.
        Drawable[] defaultBg = (Drawable[]) llSign.getTag(R.id.ll_sign);
        if (defaultBg == null) {
            defaultBg = new Drawable[]{llSign.getBackground()};
            llSign.setTag(R.id.ll_sign, defaultBg);
        }

        // The cast drops any fraction, so a price of 5.9 shows as "5". Concatenating with "" gives
        // a String, so setText does not take the number as a resource id.
        tvSign.setText((int) item.price + "");
        // Position 0 shows day 1. For a signed day, the line that follows replaces this text with
        // the signed label.
        helper.setText(R.id.tv_sign_day, helper.getLayoutPosition() + 1 + "天");
        if (item.issignin == 1) {
            helper.setText(R.id.tv_sign_day, "已签");
            tvSign.setTextColor(ContextCompat.getColor(mContext, R.color.sign_color_txt_normal));
            llSign.setBackgroundResource(R.mipmap.ic_sign_normal);
        } else {
            tvSign.setTextColor(ContextCompat.getColor(mContext, R.color.sign_color_txt_selected));
            // This brings back the stored original background, which a signed bind replaced with
            // ic_sign_normal.
            ViewCompat.setBackground(llSign, defaultBg[0]);
        }
    }
}
