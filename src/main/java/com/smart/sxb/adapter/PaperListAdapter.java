/*
 * Binds paper groups to rows showing a title and a question count. The count fills '共%s道题' (N
 * questions in total), so a quescount of 12 shows '共12道题'.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.SpecialListData;

import java.util.List;

public class PaperListAdapter extends BaseAdapter<SpecialListData.PapergrouplistData> {


    public PaperListAdapter(@Nullable List<SpecialListData.PapergrouplistData> data) {
        super(R.layout.listitem_paper, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialListData.PapergrouplistData item) {
        helper.setText(R.id.tv_topic_title, item.title);
        helper.setText(R.id.tv_topic_count, String.format("共%s道题", item.quescount));
    }
}
