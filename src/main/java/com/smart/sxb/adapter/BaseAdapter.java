package com.smart.sxb.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * A one-layout list adapter with the page helpers the list screens use: add appends a row, addAll appends a page,
 * clear empties the list before a refresh.
 */
public abstract class BaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public void add(T item) {
        getData().add(item);
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        getData().addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        getData().clear();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return getData();
    }
}
