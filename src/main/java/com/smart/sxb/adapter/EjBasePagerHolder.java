package com.smart.sxb.adapter;

import android.content.Context;
import android.view.View;

/**
 * The view of one page of a BasePagerAdapter: initView finds its views, bindDada fills them.
 */
public abstract class EjBasePagerHolder<T> {

    protected final View itemView;
    protected final Context mContext;

    public EjBasePagerHolder(View itemView) {
        this.itemView = itemView;
        this.mContext = itemView.getContext();
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    public abstract void initView();

    public abstract void bindDada(T t, int position);
}
