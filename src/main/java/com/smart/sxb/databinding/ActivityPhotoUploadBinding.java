/*
 * Declares the public view fields of the activity_photo_upload layout and the static factories
 * that produce its binding. The inflate variants inflate that layout, while the bind variants
 * attach to a view already inflated from it. Every overload without a component argument delegates
 * to one that passes DataBindingUtil's default component. Dirty tracking and rebinding are left to
 * the concrete subclass.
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
import android.widget.Button;

import com.smart.sxb.R;

public abstract class ActivityPhotoUploadBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUopload;

  @NonNull
  public final LayoutCommonToolbarBinding layoutToolbar;

  @NonNull
  public final RecyclerView rvList;

  protected ActivityPhotoUploadBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnUopload, LayoutCommonToolbarBinding layoutToolbar, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUopload = btnUopload;
    this.layoutToolbar = layoutToolbar;
    // Makes this binding the toolbar binding's container, so rebind requests from the toolbar are
    // routed through this binding.
    setContainedBinding(this.layoutToolbar);
    this.rvList = rvList;
  }

  @NonNull
  public static ActivityPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component set through DataBindingUtil; that value may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityPhotoUploadBinding>inflateInternal(inflater, R.layout.activity_photo_upload, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhotoUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPhotoUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply to the layout's root view.
    return ViewDataBinding.<ActivityPhotoUploadBinding>inflateInternal(inflater, R.layout.activity_photo_upload, null, false, component);
  }

  public static ActivityPhotoUploadBinding bind(@NonNull View view) {
    // view must be the root of an activity_photo_upload layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoUploadBinding bind(@NonNull View view, @Nullable Object component) {
    // bind matches the view against R.layout.activity_photo_upload, and the result is cast to this
    // type.
    return (ActivityPhotoUploadBinding)bind(component, view, R.layout.activity_photo_upload);
  }
}
