/*
 * Gives typed access to the activity_homework_list_detail layout, a helper container, a
 * RecyclerView for the detail rows and an included common toolbar. Every static factory leads to
 * inflateInternal or the inherited bind with this one layout id, and the subclass built there sets
 * the final fields through the protected constructor.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.smart.sxb.R;

public abstract class ActivityHomeworkListDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout helperContainer;

  @NonNull
  public final RecyclerView rvHomeworkDetail;

  @NonNull
  public final LayoutCommonToolbarBinding title;

  protected ActivityHomeworkListDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout helperContainer, RecyclerView rvHomeworkDetail,
      LayoutCommonToolbarBinding title) {
    // The fields are assigned exactly once, in the order the subclass passes them from its mapped
    // array.
    super(_bindingComponent, _root, _localFieldCount);
    this.helperContainer = helperContainer;
    this.rvHomeworkDetail = rvHomeworkDetail;
    this.title = title;
    // The toolbar include is registered as contained right after it is stored, tying its binding
    // work to this binding.
    setContainedBinding(this.title);
  }

  @NonNull
  public static ActivityHomeworkListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeworkListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated tree to root, while false only uses root for layout
    // params.
    return ViewDataBinding.<ActivityHomeworkListDetailBinding>inflateInternal(inflater, R.layout.activity_homework_list_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeworkListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHomeworkListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stands alone and must be attached by the caller.
    return ViewDataBinding.<ActivityHomeworkListDetailBinding>inflateInternal(inflater, R.layout.activity_homework_list_detail, null, false, component);
  }

  public static ActivityHomeworkListDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeworkListDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Finds the binding for this layout id on the given view and casts it to this type.
    return (ActivityHomeworkListDetailBinding)bind(component, view, R.layout.activity_homework_list_detail);
  }
}
