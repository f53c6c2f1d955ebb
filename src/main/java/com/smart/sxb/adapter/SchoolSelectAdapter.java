/*
 * Shows a list of schools, one row per SchoolListData with only its name bound into
 * listitem_school_select; this adapter registers no clicks of its own.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.SchoolListData;

import java.util.List;

public class SchoolSelectAdapter extends BaseAdapter<SchoolListData> {

    public SchoolSelectAdapter(@Nullable List<SchoolListData> data) {
        super(R.layout.listitem_school_select, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolListData item) {
        helper.setText(R.id.tv_school_name,item.name);
    }
}
