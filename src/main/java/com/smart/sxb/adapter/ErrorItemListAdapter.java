/*
 * Lists wrong-question entries with the type name, creation time and a rich-text title. The
 * collection icon is shown only in collect mode -1. A tap opens a detail screen, choosing between
 * two activities by item.type.
 */
package com.smart.sxb.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.error.ErrorQuestionDetailsActivity;
import com.smart.sxb.activity.mine.error.ErrorQuestionMutiDetailsActivity;
import com.smart.sxb.bean.ErrorListData;
import com.smart.sxb.util.AppUtil;

import java.util.List;

public class ErrorItemListAdapter extends BaseAdapter<ErrorListData> {
    /**
     * Given at construction; only -1 shows iv_collection, and every other value removes it with
     * GONE.
     */
    int collect;

    public ErrorItemListAdapter(@Nullable List<ErrorListData> data,int collect) {
        super(R.layout.listitem_error, data);
        this.collect = collect;
    }

    @Override
    protected void convert(BaseViewHolder helper, ErrorListData item) {
        ImageView ivImage = helper.getView(R.id.iv_collection);

        TextView webView = helper.getView(R.id.web_view);
        View vItem = helper.getView(R.id.v_item);
        helper.setText(R.id.tv_t_type,item.typename);
        helper.setText(R.id.tv_create_time,item.time);

        // Although the view is called webView, it is a TextView, and the title goes through the
        // same rich-text helper as the option adapters.
        AppUtil.showRichText(item.title, webView);
        webView.setFocusable(false);
        if (collect == -1){
            ivImage.setVisibility(View.VISIBLE);
        }else {
            ivImage.setVisibility(View.GONE);
        }

        // A type of 0 opens ErrorQuestionDetailsActivity; any other type opens
        // ErrorQuestionMutiDetailsActivity. Both receive qid as a string.
        vItem.setOnClickListener(v -> {
            if (item.type == 0){
                ErrorQuestionDetailsActivity.laucherActivity(mContext,String.valueOf(item.qid));
            }else {
                ErrorQuestionMutiDetailsActivity.goErrorQuestionMutiDetailsActivity(mContext,String.valueOf(item.qid));
            }
        });
    }
}
