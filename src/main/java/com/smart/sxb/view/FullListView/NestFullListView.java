package com.smart.sxb.view.FullListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A list that lays out every row at once (for lists inside scroll views): setAdapter inflates one
 * row per item and lets the adapter bind it.
 */
public class NestFullListView extends LinearLayout {

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public <T> void setAdapter(NestFullListViewAdapter<T> adapter) {
        removeAllViews();
        if (adapter.getDatas() == null) {
            return;
        }
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            View row = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false);
            adapter.onBind(i, adapter.getDatas().get(i), new NestFullViewHolder(getContext(), row));
            addView(row);
        }
    }
}
