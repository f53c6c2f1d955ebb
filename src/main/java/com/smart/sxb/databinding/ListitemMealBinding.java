/*
 * Gives typed access to the views of listitem_meal: an llItem container and six text views. The
 * inflate overloads build a new view tree from R.layout.listitem_meal through
 * ViewDataBinding.inflateInternal, while bind wraps an existing view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The abstract class only stores the views,
 * which a subclass supplies through the protected constructor.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ListitemMealBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvBuyTime;

  @NonNull
  public final TextView tvMealDetails;

  @NonNull
  public final TextView tvMealName;

  @NonNull
  public final TextView tvSchoolType;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTStatus;

  /**
   * Fields are assigned one to one from the arguments. All seven views are passed by position and
   * six share the TextView type, so the caller's order decides which text view lands in which
   * field.
   */
  protected ListitemMealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llItem, TextView tvBuyTime, TextView tvMealDetails, TextView tvMealName,
      TextView tvSchoolType, TextView tvStatus, TextView tvTStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llItem = llItem;
    this.tvBuyTime = tvBuyTime;
    this.tvMealDetails = tvMealDetails;
    this.tvMealName = tvMealName;
    this.tvSchoolType = tvSchoolType;
    this.tvStatus = tvStatus;
    this.tvTStatus = tvTStatus;
  }

  @NonNull
  public static ListitemMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false creates the view with the parent's layout
    // parameters but leaves adding it to the parent to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListitemMealBinding>inflateInternal(inflater, R.layout.listitem_meal, root, attachToRoot, component);
  }

  @NonNull
  public static ListitemMealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListitemMealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the layout parameters declared on the layout's root are not applied.
    return ViewDataBinding.<ListitemMealBinding>inflateInternal(inflater, R.layout.listitem_meal, null, false, component);
  }

  public static ListitemMealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListitemMealBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListitemMealBinding)bind(component, view, R.layout.listitem_meal);
  }
}
