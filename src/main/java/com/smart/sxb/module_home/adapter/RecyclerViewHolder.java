/*
 * Caches a RecyclerView row's child views by id and offers chained setters for text, text color
 * and background color.
 */
package com.smart.sxb.module_home.adapter;

import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

class RecyclerViewHolder extends RecyclerView.ViewHolder {

  private SparseArray<View> mViews;

  RecyclerViewHolder(View itemView) {
    super(itemView);
    mViews = new SparseArray<>();
  }


  /**
   * Looks each id up once with findViewById and stores the result in mViews. A miss stores null,
   * so the next call searches again.
   */
  View getView(int viewId) {
    View view = mViews.get(viewId);
    if (view == null) {
      view = itemView.findViewById(viewId);
      mViews.put(viewId, view);
    }
    return view;
  }


  /**
   * The view must be a TextView, or the cast throws ClassCastException. Returning this lets calls
   * be chained.
   */
  public RecyclerViewHolder setText(@IdRes int viewId, CharSequence text) {
    TextView tv = (TextView) getView(viewId);
    tv.setText(text);
    return this;
  }


  public RecyclerViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
    View view = getView(viewId);
    view.setBackgroundColor(color);
    return this;
  }


  /**
   * Same TextView cast rule as setText.
   */
  public RecyclerViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
    TextView textView = (TextView) getView(viewId);
    textView.setTextColor(color);
    return this;
  }
}
