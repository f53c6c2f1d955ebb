/*
 * Renders chat-room MsgBean items as single coloured lines in tv_msg. Each row takes one of three
 * layouts, chosen by mMsg.type, and JSpanableStringUtil builds the coloured text.
 */
package com.jm.livelib.im;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jm.ef.store_lib.util.JSpanableStringUtil;
import com.jm.livelib.R;
import com.jm.livelib.entity.MsgBean;

import java.util.List;

public class LiveMessageAdapter extends BaseQuickAdapter<MsgBean, BaseViewHolder> {

    public LiveMessageAdapter(@Nullable List<MsgBean> data) {
        super(R.layout.item_msg_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgBean item) {
        TextView textView = (TextView) helper.getView(R.id.tv_msg);
        // Type 0 is a join notice: the nickname is formatted into a fixed sentence and the whole
        // string is coloured.
        if (item.mMsg.type == 0) {
            String enter = String.format("%s进入了直播间", item.nickName);
            JSpanableStringUtil jSpanableStringUtil = new JSpanableStringUtil(mContext, enter);
            jSpanableStringUtil.setTextColor(0, enter.length(), R.color.color_yellow);
            textView.setText(jSpanableStringUtil.getString());
        } else if (item.mMsg.type == 1) {
            // For nickName "Amy" and text "hi", this gives "Amy:hi". The colour range below ends
            // at 3 + 1 = 4, the length of "Amy:", so only the name and colon are coloured.
            String other = String.format("%s:%s", item.nickName, item.mMsg.text);
            JSpanableStringUtil jSpanableStringUtil = new JSpanableStringUtil(mContext, other);
            jSpanableStringUtil.setTextColor(0, item.nickName.length() + 1, R.color.color_yellow);
            textView.setText(jSpanableStringUtil.getString());
        } else {
            // Any other type shows mMsg.text unchanged, coloured over its full length.
            JSpanableStringUtil jSpanableStringUtil = new JSpanableStringUtil(mContext, item.mMsg.text);
            jSpanableStringUtil.setTextColor(0, item.mMsg.text.length(), R.color.color_yellow);
            textView.setText(jSpanableStringUtil.getString());
        }
    }

}
