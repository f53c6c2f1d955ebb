/*
 * Binds each question type of a paper's details to a row showing its name and its score.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.PaperDetailsData;

import java.util.List;

public class PaperDetailsAdapter extends BaseAdapter<PaperDetailsData.TypelistData> {


    public PaperDetailsAdapter(@Nullable List<PaperDetailsData.TypelistData> data) {
        super(R.layout.listitem_paper_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaperDetailsData.TypelistData item) {
        helper.setText(R.id.tv_sorce_name, item.name);
        helper.setText(R.id.tv_sorce_value, item.score);
    }
}
