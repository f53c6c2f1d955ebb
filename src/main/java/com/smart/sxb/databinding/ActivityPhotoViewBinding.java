/*
 * Declares the public fields for the views of the activity_photo_view layout, a ViewPager with two
 * image views and a text view, together with static factories that create its binding. inflate
 * builds the layout from a LayoutInflater, and bind wraps a view already inflated from it. The
 * overloads without a component delegate with DataBindingUtil's default component. The concrete
 * subclass does the slot mapping and dirty tracking.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityPhotoViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeletePic;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvIndex;

  /**
   * Unlike the other bindings in this package, this layout has no included binding, so no child is
   * registered.
   */
  protected ActivityPhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivDeletePic, ViewPager pager, TextView tvIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDeletePic = ivDeletePic;
    this.pager = pager;
    this.tvIndex = tvIndex;
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the inflated view stays
    // detached.
    return ViewDataBinding.<ActivityPhotoViewBinding>inflateInternal(inflater, R.layout.activity_photo_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params apply to the layout's root.
    return ViewDataBinding.<ActivityPhotoViewBinding>inflateInternal(inflater, R.layout.activity_photo_view, null, false, component);
  }

  public static ActivityPhotoViewBinding bind(@NonNull View view) {
    // view must be the root of an activity_photo_view layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for R.layout.activity_photo_view and casts it to this type.
    return (ActivityPhotoViewBinding)bind(component, view, R.layout.activity_photo_view);
  }
}
