/*
 * Binds each paper group to a row with its course, grade, title and use count, and tints the
 * course label with the item's color. Tapping a row opens the paper details if the user is logged
 * in. Otherwise it opens the login screen.
 */
package com.smart.sxb.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.activity.topic.PaperDetailsActivity;
import com.smart.sxb.bean.PaperGroupList;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.util.AppUtil;

import java.util.List;

/**
 * @Description: 专题列表
 */

public class TopicListAdapter extends BaseQuickAdapter<PaperGroupList, BaseViewHolder> {
    public TopicListAdapter(@Nullable List<PaperGroupList> data) {
        super(R.layout.listitem_topic, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PaperGroupList item) {
        TextView tvSubject = helper.getView(R.id.tv_subject);
        tvSubject.setText(item.coursename);

        helper.setText(R.id.tv_time, item.forgrade);
        helper.setText(R.id.tv_title, item.title);
        // Appending an empty string turns usecount into text.
        helper.setText(R.id.tv_num, item.usecount+"");

        //点击item
        helper.itemView.setOnClickListener(v -> {
            // Login is checked when the row is tapped, not when it is bound. So a row drawn before
            // the user logs in still opens the details afterwards.
            if (AppUtil.isLogin()){
                // The listener is replaced on every bind and captures this item's tid. A recycled
                // view therefore never opens the paper of the row it showed before.
                PaperDetailsActivity.laucherActivity(mContext,item.tid);
            }else {
                LoginActivity.launchActivity(mContext);
            }
        });

        try {
            // Each row recolors its own copy of the course background from item.color. A bad color string
            // makes parseColor throw, which is caught so the row still shows, with its old
            // background.
            GradientDrawable bg = (GradientDrawable) ContextCompat.getDrawable(mContext, R.drawable.shape_curriculum_yuwen_bg).mutate();
            bg.setColor(Color.parseColor(item.color));
            tvSubject.setBackground(bg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
