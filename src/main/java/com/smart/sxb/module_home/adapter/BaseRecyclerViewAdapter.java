/*
 * RecyclerView adapter with a single row layout. onCreateViewHolder inflates layoutId into a
 * RecyclerViewHolder, and onBindViewHolder passes the item at each position to the subclass's
 * onBindData.
 */
package com.smart.sxb.module_home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter over one row layout; subclasses fill each row through the caching RecyclerViewHolder.
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

  private Context context;
  private List<T> datas;
  private int layoutId;

  public BaseRecyclerViewAdapter(Context context, List<T> datas, int layoutId) {
    this.context = context;
    this.datas = datas;
    this.layoutId = layoutId;
  }

  @Override
  public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false so the RecyclerView adds the row itself, while parent still supplies
    // the layout params.
    return new RecyclerViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerViewHolder holder, int position) {
    onBindData(holder, datas.get(position), position);
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so no position is ever bound against it.
    return datas == null ? 0 : datas.size();
  }

  protected abstract void onBindData(RecyclerViewHolder holder, T t, int position);
}
