/*
 * Lists filter options as plain strings and colours the one equal to the text given at
 * construction.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;

import java.util.List;

public class PopupScreenListAdapter extends BaseAdapter<String> {


    String text;

    public PopupScreenListAdapter(@Nullable List<String> data,String text) {
        super(R.layout.listitem_screen, data);
        this.text = text;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView textView=helper.getView(R.id.tv_screen_title);
        textView.setText(item);
        // Both branches set a colour, so a recycled row never keeps the highlight. The match is
        // exact and case-sensitive: the chosen option gets colorPrimary and every other option
        // gets colorTextPrimary.
        if (text.equals(item)){
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));

        }else {
            textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrimary));
        }
    }
}
