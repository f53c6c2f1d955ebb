/*
 * Gives typed access to the activity_upload_class_paper layout. Its static factories either
 * inflate that layout or attach to a view already inflated from it, and each path ends in the
 * ViewDataBinding helpers, which return the binding registered for that layout id. The class
 * exposes no view fields, so callers get only the root view and the base binding behaviour.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smart.sxb.R;

public abstract class ActivityUploadClassPaperBinding extends ViewDataBinding {
  protected ActivityUploadClassPaperBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the process-wide default component from DataBindingUtil, which stays null unless one was
   * set.
   */
  @NonNull
  public static ActivityUploadClassPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the inflated tree is returned detached and root only supplies layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static ActivityUploadClassPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUploadClassPaperBinding>inflateInternal(inflater, R.layout.activity_upload_class_paper, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUploadClassPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUploadClassPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container and is
    // attached nowhere.
    return ViewDataBinding.<ActivityUploadClassPaperBinding>inflateInternal(inflater, R.layout.activity_upload_class_paper, null, false, component);
  }

  public static ActivityUploadClassPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUploadClassPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_upload_class_paper, because the base
    // bind looks the binding up by that layout id.
    return (ActivityUploadClassPaperBinding)bind(component, view, R.layout.activity_upload_class_paper);
  }
}
