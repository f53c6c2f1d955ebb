/*
 * Shows system messages, one row per SystemMessageData, with its time, name and content copied
 * into three text views and no click handling or formatting.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.SystemMessageData;

import java.util.List;

public class SystemMessageListAdapter extends BaseAdapter<SystemMessageData> {


    public SystemMessageListAdapter(@Nullable List<SystemMessageData> data) {
        super(R.layout.listitem_system_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemMessageData item) {
        // The time is shown exactly as the bean holds it, with no parsing or formatting.
        helper.setText(R.id.tv_time, item.time);
        helper.setText(R.id.tv_message_title, item.name);
        helper.setText(R.id.tv_messge_content, item.content);
    }
}
