/*
 * Pager adapter over a list. For each position it asks the subclass for a holder, lets the holder
 * find and fill its views, and adds the holder's root view as the page.
 */
package com.smart.sxb.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A pager of one view per item, built by the holder onBundHolder returns.
 */
public abstract class BasePagerAdapter<T> extends PagerAdapter {

    private final List<T> data;

    public BasePagerAdapter(List<T> data) {
        this.data = data;
    }

    protected abstract EjBasePagerHolder<T> onBundHolder(ViewGroup container);

    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem and getItem are never reached with it.
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Each page gets a new holder, and initView must run before bindDada fills the views.
        EjBasePagerHolder<T> holder = onBundHolder(container);
        holder.initView();
        holder.bindDada(data.get(position), position);
        container.addView(holder.itemView);
        return holder.itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the itemView returned by instantiateItem, so removing it undoes the addView.
        container.removeView((View) object);
    }
}
