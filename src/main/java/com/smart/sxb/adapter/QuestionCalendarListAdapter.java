/*
 * Binds a list of appointments, showing a circular photo, name, course, time and the server's
 * status text. The numeric status field drives both the styling and the action button. Status -1
 * and 2 hide the button. Status 0 offers cancelling and status 1 offers entering the room. The
 * click listener reads the same status, so the action always matches the label shown.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.activity.question.CancelReservationActivity;
import com.smart.sxb.activity.question.online.AnswerOnlineActivity;
import com.smart.sxb.bean.MakeListData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class QuestionCalendarListAdapter extends BaseAdapter<MakeListData> {

    public QuestionCalendarListAdapter(@Nullable List<MakeListData> data) {
        super(R.layout.listitem_question_calendar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MakeListData item) {
        TextView tv_cancel_appoint = helper.getView(R.id.tv_cancel_appoint);
        ImageView iv_head_image = helper.getView(R.id.iv_head_image);
        TextView tv_status = helper.getView(R.id.tv_status);
        // Passes 0 as the placeholder argument, not a drawable resource.
        GlideUtil.loadImageCircular(mContext, item.image, 0, iv_head_image);
        helper.setText(R.id.tv_nickName, item.name);
        helper.setText(R.id.tv_subject, item.coursename);
        helper.setText(R.id.tv_time, item.time);
        tv_status.setText(item.statusstr);
        // Status 0 opens the cancel screen with aid as a string. Status 1 opens
        // AnswerOnlineActivity with the item's uuid, token, acoustictoken and acousticname. Any
        // other status does nothing on click.
        tv_cancel_appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.status==0){
                    CancelReservationActivity.laucherActivity(mContext,String.valueOf(item.aid));
                }else if (item.status==1){
                    AnswerOnlineActivity.laucherActivity(mContext,item.uuid,item.token,item.acoustictoken,item.acousticname);
                }
            }
        });
        // The status text comes from item.statusstr, and only its colour is set here. The button
        // text is fixed in code for statuses 0 and 1.
        if (item.status==-1){
            tv_status.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGary));
            tv_cancel_appoint.setVisibility(View.GONE);
        }else if (item.status==0){
            tv_status.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrice));
            tv_cancel_appoint.setVisibility(View.VISIBLE);
            tv_cancel_appoint.setText("取消预约");
        }else if (item.status==1){
            tv_status.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimaryDark));
            tv_cancel_appoint.setVisibility(View.VISIBLE);
            tv_cancel_appoint.setText("进入房间");
        }else if (item.status==2){
            tv_cancel_appoint.setVisibility(View.GONE);
            tv_status.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextGary));
        }
    }
}
