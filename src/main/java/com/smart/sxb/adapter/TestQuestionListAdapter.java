/*
 * Binds each collected question to a row showing its type name, time and rich-text title. Tapping
 * the row opens one of two details screens.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.error.CollectionQuestionMutiDetailsActivity;
import com.smart.sxb.bean.CollectionListData;
import com.smart.sxb.module_mine.activity.CollectionDetailsActivity;
import com.smart.sxb.util.AppUtil;

import java.util.List;

public class TestQuestionListAdapter extends BaseAdapter<CollectionListData> {
    public TestQuestionListAdapter(@Nullable List<CollectionListData> data) {
        super(R.layout.listitem_test_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionListData item) {
        TextView typeName = helper.getView(R.id.tv_type_name);
        TextView title = helper.getView(R.id.tv_title);

        typeName.setText(item.typename);
        helper.setText(R.id.tv_time, item.time);
        // The title is passed to AppUtil.showRichText instead of setText, so any markup it holds
        // is handled by that helper.
        AppUtil.showRichText(item.title, title);

        //item点击跳转
        helper.getView(R.id.v_item).setOnClickListener(v -> {
            // A masterque of exactly 1 opens the multi-question details, with aid turned into a
            // string. Any other value, such as 0, opens CollectionDetailsActivity with aid as it
            // is. The listener is set again on every bind, so it always uses this row's item.
            if (item.masterque!=1) {
                CollectionDetailsActivity.laucherActivity(mContext,item.aid );
            }else {
                CollectionQuestionMutiDetailsActivity.goCollectionQuestionMutiDetailsActivity(mContext,item.aid +"");
            }

        });
    }

}
