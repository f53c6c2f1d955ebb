/*
 * Binds a list of payment requests, each showing the requester, time, title and price. Tapping the
 * row opens one of two pay screens, and the submit button posts an event instead of doing any work
 * itself. Both handlers are set again on every bind and read the bound item's fields.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.deadline.statebutton.StateButton;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.learning.LearningPayActivity;
import com.smart.sxb.activity.question.BuyTimePayActivity;
import com.smart.sxb.bean.ReplacePayData;
import com.smart.sxb.util.GlideUtil;
import com.smart.sxb.util.UIUtils;
import com.jm.ef.store_lib.event.EventBusUtils;
import com.jm.ef.store_lib.event.EventMessage;

import java.util.List;

public class ReplacePayListAdapter extends BaseAdapter<ReplacePayData> {

    public ReplacePayListAdapter(@Nullable List<ReplacePayData> data) {
        super(R.layout.listitem_replace_pay, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplacePayData item) {
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView iv_image_head = helper.getView(R.id.iv_image_head);
        RelativeLayout rl_item = helper.getView(R.id.rl_item);
        GlideUtil.loadImageCircular(mContext, item.image, R.mipmap.ic_stu_nan, iv_image_head);
        helper.setText(R.id.tv_nickName, item.accountname);
        helper.setText(R.id.tv_time, item.time);
        helper.setText(R.id.tv_title, item.title);
        // The price is prefixed with "￥" and then formatted by UIUtils.setTextMoney.
        UIUtils.setTextMoney(mContext, tvPrice, "￥" + item.price);

        // types == 3 opens BuyTimePayActivity and any other value opens LearningPayActivity. Both
        // get the order number, the price as a string and the constant 2.
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.types == 3) {
                    BuyTimePayActivity.laucherActivity(mContext, item.ordernumber, String.valueOf(item.price), 2);
                } else {
                    LearningPayActivity.laucherActivity(mContext, item.ordernumber, String.valueOf(item.price), 2);
                }
            }
        });
        // Posts an EventMessage with code 1011 and the item's aid as a string. Any action after
        // that depends on whichever subscriber handles code 1011.
        StateButton submitBtn = helper.getView(R.id.submitBtn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtils.post(new EventMessage<>(1011,String.valueOf(item.aid)));
            }
        });
    }


}
