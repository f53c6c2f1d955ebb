/*
 * Lists teacher messages: the title joins classname and teachername with one space, followed by
 * the content and time, and every row gets the same fixed circular head image.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.bean.MessageData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

/**
 *  消息
 */
public class MessageListAdapter extends BaseAdapter<MessageData.SysviewData.TeachmesslistData> {
    public MessageListAdapter(@Nullable List<MessageData.SysviewData.TeachmesslistData> data) {
        super(R.layout.listitem_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageData.SysviewData.TeachmesslistData item) {
          ImageView iv_avator=helper.getView(R.id.iv_avator);
        GlideUtil.loadImageCircular(mContext,R.mipmap.default_head_image,R.mipmap.ic_teacher_nv,iv_avator);
          helper.setText(R.id.tv_message_title,item.classname+" "+ item.teachername);
          helper.setText(R.id.tv_message_content,item.content);
          helper.setText(R.id.tv_message_time,item.time);
          // The badge shows only for a nonzero count, so a count of 3 shows "3", while zero hides
          // it with GONE and frees its space. String.valueOf keeps the count from being read as a
          // string resource id.
          if(item.count!=0){
              helper.getView(R.id.tv_message_num).setVisibility(View.VISIBLE);
              helper.setText(R.id.tv_message_num,String.valueOf(item.count));
          }else {
              helper.getView(R.id.tv_message_num).setVisibility(View.GONE);
          }
    }
}
