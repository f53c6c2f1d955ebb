/*
 * Declares the typed view holder for R.layout.fragment_photo: four final fields referencing views
 * from that layout, set once through the protected constructor. Static factories either inflate
 * the layout or bind an existing view and return this type. The inflate and bind overloads without
 * a component argument fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one explicitly.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class FragmentPhotoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCamera;

  @NonNull
  public final ImageView taskManager;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvVoice;

  /**
   * Subclasses pass views already found in the layout; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected FragmentPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llCamera, ImageView taskManager, TextView tvRecord, TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCamera = llCamera;
    this.taskManager = taskManager;
    this.tvRecord = tvRecord;
    this.tvVoice = tvVoice;
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the deprecated overload below
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_photo into root, attaching it only when
    // attachToRoot is true, and returns its binding typed as this class.
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the view comes back detached, and the caller must add it
    // to a container.
    return ViewDataBinding.<FragmentPhotoBinding>inflateInternal(inflater, R.layout.fragment_photo, null, false, component);
  }

  public static FragmentPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_photo and casts the result to this
    // type.
    return (FragmentPhotoBinding)bind(component, view, R.layout.fragment_photo);
  }
}
