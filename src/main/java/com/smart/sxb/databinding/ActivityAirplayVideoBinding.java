/*
 * Exposes the nine id-bearing views of the activity_airplay_video layout as final fields, eight
 * ImageViews and the toolbar title TextView, and supplies static factories for the binding. The
 * three-argument inflate forwards to a four-argument form, which calls
 * ViewDataBinding.inflateInternal with the layout id. The single-argument inflate forwards to a
 * two-argument form that inflates without a parent. Both bind overloads route through
 * ViewDataBinding.bind with the same id. The subclass constructor reads the views from its slot
 * array and passes them up.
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
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityAirplayVideoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cbPlayPause;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBottom;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSmall;

  @NonNull
  public final ImageView ivStopAirplay;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameters follow alphabetical field order, not the order of the views in the layout. The
   * subclass reorders its slot array to match, so adding a view means changing this signature, the
   * field list and the subclass call together.
   */
  protected ActivityAirplayVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cbPlayPause, ImageView ivBack, ImageView ivBottom, ImageView ivLeft, ImageView ivRight, ImageView ivSmall, ImageView ivStopAirplay, ImageView ivTop, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPlayPause = cbPlayPause;
    this.ivBack = ivBack;
    this.ivBottom = ivBottom;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivSmall = ivSmall;
    this.ivStopAirplay = ivStopAirplay;
    this.ivTop = ivTop;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static ActivityAirplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAirplayVideoBinding>inflateInternal(inflater, R.layout.activity_airplay_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirplayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirplayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the tree standalone, and LayoutInflater then
    // drops the root element's layout parameters.
    return ViewDataBinding.<ActivityAirplayVideoBinding>inflateInternal(inflater, R.layout.activity_airplay_video, null, false, component);
  }

  public static ActivityAirplayVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirplayVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view is the root of an activity_airplay_video layout, because
    // the lookup is keyed on that layout id.
    return (ActivityAirplayVideoBinding)bind(component, view, R.layout.activity_airplay_video);
  }
}
