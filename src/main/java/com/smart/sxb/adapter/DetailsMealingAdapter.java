/*
 * Binds a list of booked or finished sessions, each showing teacher, time, length, course and one
 * action label. The isMeal flag, set once in the constructor, picks between two modes. In one mode
 * the label reflects isevalua and leads to the evaluation screen. In the other it reflects status
 * and leads to the cancel-reservation screen. Display and click handling test the same fields, so
 * a label that looks inactive also ignores clicks.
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
import com.smart.sxb.activity.question.meal.AddEvaluateActivity;
import com.smart.sxb.bean.MealDetailTagData;
import com.smart.sxb.util.GlideUtil;

import java.util.List;

public class DetailsMealingAdapter extends BaseAdapter<MealDetailTagData> {
    /**
     * Chooses the evaluation mode (true) or the reservation mode (false) for every row.
     */
    boolean isMeal;
    public DetailsMealingAdapter(@Nullable List<MealDetailTagData> data, boolean isMeal) {
        super(R.layout.listitem_details_mealing,data);
        this.isMeal=isMeal;
    }

    @Override
    protected void convert(BaseViewHolder helper, MealDetailTagData item) {
        TextView tv_cancel_appoint = helper.getView(R.id.tv_cancel_appoint);
        // The label's layout text is stored as a tag keyed by its own id, but only on the holder's
        // first bind. Later binds can overwrite the text, so the restore below needs this saved
        // copy.
        if (tv_cancel_appoint.getTag(R.id.tv_cancel_appoint)==null){
            tv_cancel_appoint.setTag(R.id.tv_cancel_appoint,tv_cancel_appoint.getText());
        }
        ImageView iv_image_head = helper.getView(R.id.iv_image_head);
        // isevalua == 1 shows a plain "evaluated" label; any other value shows a red-rounded call
        // to action.
        if (isMeal){
            if (item.isevalua==1){
                tv_cancel_appoint.setText("已评价");
                tv_cancel_appoint.setBackground(null);
                tv_cancel_appoint.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextOrdinary));
            }else {
                tv_cancel_appoint.setText("去评价");
                tv_cancel_appoint.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_red_round_bg));
                tv_cancel_appoint.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextPrice));
            }
        }else {
            // status -1 means cancelled. For other statuses the layout's own text is restored
            // along with the style.
            if (item.status==-1){
                tv_cancel_appoint.setText("已取消");
                tv_cancel_appoint.setBackground(null);
                tv_cancel_appoint.setTextColor(ContextCompat.getColor(mContext,R.color.colorTextOrdinary));
            }else {
                // Restores the text saved in the tag, undoing a cancelled label left by this
                // holder's earlier row.
                tv_cancel_appoint.setText((CharSequence) tv_cancel_appoint.getTag(R.id.tv_cancel_appoint));
                tv_cancel_appoint.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_bule_round_bg));
                tv_cancel_appoint.setTextColor(ContextCompat.getColor(mContext,R.color.colorPrimary));
            }
        }
        helper.setText(R.id.tv_start_time,item.time);
        // Loads the teacher's image as a circle, with ic_teacher_nan as the fallback image.
        GlideUtil.loadImageCircular(mContext,item.techarimage,R.mipmap.ic_teacher_nan,iv_image_head);
        helper.setText(R.id.tv_nickName,item.techarname);
        helper.setText(R.id.tv_time,item.aduration);
        helper.setText(R.id.tv_subject,item.coursename);
        // Setting the listener on every bind replaces the old one, so each click acts on this
        // row's item. aid is passed as a string.
        tv_cancel_appoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isMeal){
                    if (item.isevalua!=1){
                        AddEvaluateActivity.laucherActivity(mContext,String.valueOf(item.aid));
                    }
                }else {
                    if (item.status!=-1){
                        CancelReservationActivity.laucherActivity(mContext,String.valueOf(item.aid));
                    }
                }

            }
        });
    }
}
