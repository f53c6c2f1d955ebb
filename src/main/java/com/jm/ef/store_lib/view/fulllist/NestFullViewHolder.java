/*
 * Wraps one row view and caches findViewById results by id in a SparseArray, so repeated access
 * skips the view-tree search.
 */
package com.jm.ef.store_lib.view.fulllist;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class NestFullViewHolder {
    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    /**
     * Package-private, so only classes in this package create holders.
     */
    NestFullViewHolder(View convertView) {
        mConvertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException where the
        // result is used.
        return (V) view;
    }

    public NestFullViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
