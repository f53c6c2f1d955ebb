/*
 * Gives typed access to the views of layout_special_select_my_class: an outer llSelect, three tab
 * containers each paired with a text view, and a viewLine view. The static inflate and bind
 * methods all resolve to R.layout.layout_special_select_my_class. They use
 * DataBindingUtil.getDefaultComponent() when no component is passed. Instances come from a
 * subclass, which looks the views up and hands them to the protected constructor.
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

public abstract class LayoutSpecialSelectMyClassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final View viewLine;

  /**
   * Parameter order is containers first, then the three texts, then viewLine. Several parameters
   * share a type, so a swapped argument still compiles but binds the wrong view to a field.
   */
  protected LayoutSpecialSelectMyClassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSelect, LinearLayout llTab1, LinearLayout llTab2,
      LinearLayout llTab3, TextView tvTab1, TextView tvTab2, TextView tvTab3, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSelect = llSelect;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.viewLine = viewLine;
  }

  @NonNull
  public static LayoutSpecialSelectMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSpecialSelectMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false is allowed; the view is then created without parent
    // layout parameters.
    return ViewDataBinding.<LayoutSpecialSelectMyClassBinding>inflateInternal(inflater, R.layout.layout_special_select_my_class, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpecialSelectMyClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSpecialSelectMyClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSpecialSelectMyClassBinding>inflateInternal(inflater, R.layout.layout_special_select_my_class, null, false, component);
  }

  public static LayoutSpecialSelectMyClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSpecialSelectMyClassBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout rather than creating one; the cast assumes
    // the helper returns a binding of this type.
    return (LayoutSpecialSelectMyClassBinding)bind(component, view, R.layout.layout_special_select_my_class);
  }
}
