/*
 * Binds paper-group rows: usage count, title and question count, with the count put into the
 * "共%s道题" pattern.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.SpecialListData;

import java.util.List;

public class SpecialListAdapter extends BaseAdapter<SpecialListData.PapergrouplistData> {

    public SpecialListAdapter(@Nullable List<SpecialListData.PapergrouplistData> data) {
        super(R.layout.listitem_special, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialListData.PapergrouplistData item) {
        // Concatenating with "" makes a String, which keeps setText from treating a number as a
        // resource id.
        helper.setText(R.id.tv_vip_usecount, item.usecount + "");
        helper.setText(R.id.tv_vip_title, item.title);
        // %s inserts the count's string form whatever its numeric type is.
        helper.setText(R.id.tv_vip_quescount, String.format("共%s道题", item.quescount));
    }
}
