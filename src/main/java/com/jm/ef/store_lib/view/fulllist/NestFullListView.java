/*
 * Vertical LinearLayout that builds one row per data element. Each call to setAdapter throws away
 * all existing rows and inflates and binds a new view for every element, with no recycling.
 */
package com.jm.ef.store_lib.view.fulllist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical list that lays out every row at once, for use inside a scrolling page.
 */
public class NestFullListView extends LinearLayout {

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        removeAllViews();
        // Null data leaves the list empty.
        if (adapter.getDatas() == null) return;
        for (int i = 0; i < adapter.getDatas().size(); i++) {
            // Inflated against this view but not attached, so the row keeps its XML layout params;
            // it is added only after binding.
            View item = LayoutInflater.from(getContext()).inflate(adapter.getItemLayoutId(), this, false);
            adapter.onBind(i, adapter.getDatas().get(i), new NestFullViewHolder(item));
            addView(item);
        }
    }
}
