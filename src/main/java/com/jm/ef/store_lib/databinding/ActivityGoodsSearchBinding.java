/*
 * Declares the typed view handles for the activity_goods_search layout, plus the static ways to
 * obtain them. inflate builds a new view tree, while bind wraps one that already exists. The
 * concrete subclass fills every field once through the protected constructor, and the fields are
 * final. Overloads without a component argument delegate to the ones that take one, passing
 * DataBindingUtil's default component.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.donkingliang.labels.LabelsView;
import com.jm.ef.store_lib.R;

/**
 * Goods search: search bar, history labels and results.
 */
public abstract class ActivityGoodsSearchBinding extends ViewDataBinding {
  /**
   * Every handle is final and annotated non-null, so code can use it directly once inflate or bind
   * returns.
   */
  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clResult;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final ImageView ivBack;

  /**
   * LabelsView comes from the donkingliang labels library, not from the Android SDK.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClearHistory;

  @NonNull
  public final TextView tvSearchResult;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The subclass must supply the views in
   * exactly this parameter order.
   */
  protected ActivityGoodsSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHistory,
      ConstraintLayout clResult,
      EditText etSearch,
      LinearLayout helperContainer,
      ImageView ivBack,
      LabelsView labels,
      LinearLayout llTitle,
      RecyclerView rvResult,
      TextView tvCancel,
      TextView tvClearHistory,
      TextView tvSearchResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistory = clHistory;
    this.clResult = clResult;
    this.etSearch = etSearch;
    this.helperContainer = helperContainer;
    this.ivBack = ivBack;
    this.labels = labels;
    this.llTitle = llTitle;
    this.rvResult = rvResult;
    this.tvCancel = tvCancel;
    this.tvClearHistory = tvClearHistory;
    this.tvSearchResult = tvSearchResult;
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is true, the inflated tree is attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityGoodsSearchBinding)ViewDataBinding.<ActivityGoodsSearchBinding>inflateInternal(inflater, R.layout.activity_goods_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGoodsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityGoodsSearchBinding)ViewDataBinding.<ActivityGoodsSearchBinding>inflateInternal(inflater, R.layout.activity_goods_search, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_goods_search; it does not inflate anything
   * itself.
   */
  public static ActivityGoodsSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGoodsSearchBinding)bind(component, view, R.layout.activity_goods_search);
  }
}
