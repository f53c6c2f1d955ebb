/*
 * Binds each answer-card section to a title and a nested six-column grid of its question entries,
 * which AnswerCardChildAdapter renders. Tapping a grid cell posts a MasterEvent tagged
 * "Event_Go_Position_Question" on the default EventBus. The event carries that cell's
 * LH_AnswerCardChild.
 */
package com.smart.sxb.module_answer.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.module_answer.bean.LH_AnswerCard;
import com.smart.sxb.module_answer.bean.LH_AnswerCardChild;
import com.smart.sxb.util.MasterEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @描述 答题卡一级adapter
 */
public class AnswerCardAdapter extends BaseQuickAdapter<LH_AnswerCard, BaseViewHolder> {
    public AnswerCardAdapter(int layoutResId, List<LH_AnswerCard> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LH_AnswerCard item) {
        helper.setText(R.id.tv_title, item.getTitle());
        final List<LH_AnswerCardChild> list = item.getList();
        helper.setNestView(R.id.item_check);
        RecyclerView rvChild = helper.getView(R.id.rv);
        // A new child adapter and layout manager are built on every bind, so a recycled row never
        // shows the grid of the section it showed before.
        AnswerCardChildAdapter adapter = new AnswerCardChildAdapter(R.layout.rv_item_answer_card_item, null);
        rvChild.setLayoutManager(new GridLayoutManager(mContext, 6));
        rvChild.setHasFixedSize(true);
        // Nested scrolling is off so the inner grid moves with the outer list instead of scrolling
        // on its own.
        rvChild.setNestedScrollingEnabled(false);
        rvChild.setAdapter(adapter);
        adapter.setNewData(list);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // list is captured for this bind, so position indexes the entries of this section,
                // not the outer rows.
                EventBus.getDefault().post(new MasterEvent<>("Event_Go_Position_Question", list.get(position)));
            }
        });
    }
}
