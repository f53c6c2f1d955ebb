/*
 * Binds a multi-type topic page list, where each MyTopicData row is drawn with the layout
 * registered for its item type and convert fills it by that type. Type 1 is a banner whose tap
 * routes by login and VIP status, and type 3 shows a title. Types 2 and 4 share one layout that
 * hosts a nested grid fed from the row's list. Type 5 is laid out but gets no binding here. Taps
 * that need an account send logged-out users to the login screen first.
 */
package com.smart.sxb.module_topic.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.VipActivity;
import com.smart.sxb.activity.topic.PaperListActivity;
import com.smart.sxb.activity.topic.VipSpecialActivity;
import com.smart.sxb.adapter.TopicItemAdapter;
import com.smart.sxb.adapter.TopicListAdapter;
import com.smart.sxb.base.App;
import com.smart.sxb.module_login.LoginActivity;
import com.smart.sxb.module_topic.bean.MyTopicData;
import com.smart.sxb.util.AppUtil;

import java.util.List;
import java.util.Objects;

public class TopicAdapter extends BaseMultiItemQuickAdapter<MyTopicData, BaseViewHolder> {

    /**
     * Type ids map to layouts; types 4 and 2 reuse common_nest_rv, so the same view shape carries
     * two different inner adapters, chosen in convert.
     */
    public TopicAdapter(Context context, List<MyTopicData> data) {
        super(data);
        addItemType(1, R.layout.topic_rv_item_banner);
        addItemType(3, R.layout.topic_rv_item_common_title);
        addItemType(4, R.layout.common_nest_rv);
        addItemType(2, R.layout.common_nest_rv);
        addItemType(5, R.layout.home_rv_item_bottom);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyTopicData item) {
        switch (helper.getItemViewType()) {
            case 1:
                // Registers rl_vip as a child-click target, reported through this adapter's item
                // child click listener, separately from the whole-row listener set next.
                helper.addOnClickListener(R.id.rl_vip);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppUtil.isLogin()) {
                            // A logged-in user whose isvip equals 1 goes to the VIP special page;
                            // any other value opens the VIP purchase page.
                            if (AppUtil.getUserModel().isvip == 1) {
                                VipSpecialActivity.laucherActivity(mContext);
                            } else {
                                VipActivity.laucherActivity(mContext);

                            }

                        } else {
                            LoginActivity.launchActivity(mContext);
                        }

                    }
                });
                break;
            case 4:
                // The row's list is taken to hold the items TopicItemAdapter renders.
                List subjectList = item.getList();
                helper.setNestView(R.id.item_check);
                RecyclerView rvlist = helper.getView(R.id.rv);
                // A fresh inner adapter and layout manager are built on every bind, so a recycled
                // row never keeps the previous row's data or click listener.
                TopicItemAdapter topicItemAdapter = new TopicItemAdapter(null);
                // Five-column grid of subject entries.
                rvlist.setLayoutManager(new GridLayoutManager(App.getAppContext(), 5));
                rvlist.setHasFixedSize(true);
                rvlist.setNestedScrollingEnabled(false);
                rvlist.setAdapter(topicItemAdapter);
                topicItemAdapter.setNewData(subjectList);
                topicItemAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (AppUtil.isLogin()) {
                        // the "更多" entry opens nothing
                        if (!Objects.requireNonNull(topicItemAdapter.getItem(position)).getName().equals("更多")) {
                            PaperListActivity.laucherActivity(mContext, topicItemAdapter.getItem(position));
                        }
                    } else {
                        LoginActivity.launchActivity(mContext);
                    }
                });
                break;
            case 3:
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case 2:
                List hotList = item.getList();
                // Type 2 mirrors type 4 but uses a two-column grid of TopicListAdapter items and
                // sets no click handling.
                helper.setNestView(R.id.item_check);
                RecyclerView hotRv = helper.getView(R.id.rv);
                TopicListAdapter topicListAdapter = new TopicListAdapter(null);
                hotRv.setLayoutManager(new GridLayoutManager(App.getAppContext(), 2));
                hotRv.setHasFixedSize(true);
                hotRv.setNestedScrollingEnabled(false);
                hotRv.setAdapter(topicListAdapter);
                topicListAdapter.setNewData(hotList);

                break;

        }
    }
}
