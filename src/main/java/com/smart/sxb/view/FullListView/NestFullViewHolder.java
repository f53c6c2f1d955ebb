/*
 * Wraps one inflated row so an adapter's onBind can fill it: getView finds a child by id once and
 * caches it, and the setters go through getView and return the holder so calls can be chained.
 */
package com.smart.sxb.view.FullListView;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class NestFullViewHolder {

    /**
     * Child views by id. A failed lookup is stored as null, so that id is searched again on the
     * next call.
     */
    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    public NestFullViewHolder(Context context, View convertView) {
        this.convertView = convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // where the result is used.
        return (T) view;
    }

    public View getConvertView() {
        return convertView;
    }

    public NestFullViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public NestFullViewHolder setTextColor(int viewId, int color) {
        TextView textView = getView(viewId);
        textView.setTextColor(color);
        return this;
    }

    public NestFullViewHolder setVisible(int viewId, boolean visible) {
        // Hidden views use GONE, so they take no space in the row.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public NestFullViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
