/*
 * Binds package cards in one of two modes chosen at construction. When isMeal is true, every card
 * is drawn in gray with a fixed "used" label. Otherwise cards alternate between red and blue
 * backgrounds, and only the card whose aid equals cid shows an "in use" label. In both modes the
 * details link opens SetMealDetailsActivity for the card's aid.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.activity.question.meal.SetMealDetailsActivity;
import com.smart.sxb.bean.MealListData;
import com.smart.sxb.util.UIUtils;

import java.util.List;

public class MealListAdapter extends BaseAdapter<MealListData> {
    boolean isMeal;
    /**
     * aid of the card to mark as in use; only read when isMeal is false.
     */
    int cid;
    public MealListAdapter(@Nullable List<MealListData> data,boolean isMeal,int cid) {
        super(R.layout.listitem_meal,data);
        this.isMeal=isMeal;
        this.cid=cid;
    }

    @Override
    protected void convert(BaseViewHolder helper, MealListData item) {
        LinearLayout ll_item = helper.getView(R.id.ll_item);
        // tv_status is always hidden here; the status label shown is tv_t_status, held in the
        // local tv_status.
        helper.getView(R.id.tv_status).setVisibility(View.GONE);
        TextView tv_meal_name = helper.getView(R.id.tv_meal_name);
        TextView tv_school_type = helper.getView(R.id.tv_school_type);
        TextView tv_status = helper.getView(R.id.tv_t_status);
        TextView tv_buy_time = helper.getView(R.id.tv_buy_time);
        TextView tv_meal_details = helper.getView(R.id.tv_meal_details);
        tv_status.setVisibility(View.VISIBLE);
        tv_meal_name.setText(item.name);
        tv_school_type.setText(item.gradename);
        tv_buy_time.setText("过期日期："+item.endtime);
        // In isMeal mode, text colours, background and margins are all set for a used card. The
        // margins of 20, 10, 20, 10 go through UIUtils.setMargins.
        if (isMeal){
            tv_meal_name.setTextColor(ContextCompat.getColor(mContext, R.color.mealed_color_txt));
            tv_status.setTextColor(ContextCompat.getColor(mContext, R.color.mealed_color_txt));
            tv_buy_time.setTextColor(ContextCompat.getColor(mContext, R.color.mealed_color_txt));
            tv_school_type.setTextColor(ContextCompat.getColor(mContext, R.color.mealed_color_txt));
            tv_status.setText("已使用");
            ll_item.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_meal_gray));
            UIUtils.setMargins(ll_item,20,10,20,10);
        }else {
            tv_status.setText("使用中");
            // The label is shown only for the card whose aid equals cid. Because the visibility is
            // set in both branches, a recycled card cannot keep a stale label.
            if (cid==item.aid){
                tv_status.setVisibility(View.VISIBLE);
            }else {
                tv_status.setVisibility(View.GONE);
            }
            // Background follows position parity: positions 0 and 2 get ic_meal_red, positions 1
            // and 3 get ic_meal_bule.
            if (helper.getLayoutPosition()%2==0){
                ll_item.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_meal_red));
            }else {
                ll_item.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.ic_meal_bule));
            }
        }
        tv_meal_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetMealDetailsActivity.laucherActivity(mContext,String.valueOf(item.aid));
            }
        });
    }
}
