/*
 * Holds typed references to the views of the activity_show_order layout (a comment EditText, an
 * ImageView, a RecyclerView, four TextViews and the shared toolbar binding) plus the bindable
 * ShowOrderParamsBean the layout reads. Static factories inflate that layout or wrap an existing
 * view, each ending in the library's inflateInternal or bind with the layout id fixed. setData is
 * left abstract for the implementing class, and getData reads mData back.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.ShowOrderParamsBean;

/**
 * 晒单: the bought goods, a comment and up to four photos.
 */
public abstract class ActivityShowOrderBinding extends ViewDataBinding {
  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RecyclerView rvPics;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsType;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvUploadPics;

  @Bindable
  protected ShowOrderParamsBean mData;

  protected ActivityShowOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment,
      ImageView ivImg,
      RecyclerView rvPics,
      LayoutToolbarCommonBinding toolbar,
      TextView tvGoodsName,
      TextView tvGoodsType,
      TextView tvTextNum,
      TextView tvUploadPics) {
    // The count sizes the table of watched objects that the implementation reports changes
    // against.
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.ivImg = ivImg;
    this.rvPics = rvPics;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar's container; it follows the assignment because it is
    // given the field just set.
    setContainedBinding(this.toolbar);
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsType = tvGoodsType;
    this.tvTextNum = tvTextNum;
    this.tvUploadPics = tvUploadPics;
  }

  /**
   * Abstract here, so the implementing class decides how the new bean reaches the views; the
   * argument may be null.
   */
  public abstract void setData(@Nullable ShowOrderParamsBean data);

  @Nullable
  public ShowOrderParamsBean getData() {
    // Returns the stored reference, which is null until a bean has been set or after null was set.
    return mData;
  }

  @NonNull
  public static ActivityShowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot false the parent only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityShowOrderBinding)ViewDataBinding.<ActivityShowOrderBinding>inflateInternal(inflater, R.layout.activity_show_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no parent-derived layout parameters until
    // it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityShowOrderBinding)ViewDataBinding.<ActivityShowOrderBinding>inflateInternal(inflater, R.layout.activity_show_order, null, false, component);
  }

  public static ActivityShowOrderBinding bind(@NonNull View view) {
    // The cast assumes the view's tree came from activity_show_order.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShowOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityShowOrderBinding)bind(component, view, R.layout.activity_show_order);
  }
}
