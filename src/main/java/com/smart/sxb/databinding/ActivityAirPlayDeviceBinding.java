/*
 * Exposes the five id-bearing views of the activity_air_play_device layout as final fields and
 * supplies static factories that produce the binding. The views are a back ImageView, a refresh
 * LinearLayout, a RecyclerView and two TextViews. Each inflate overload either forwards to a
 * sibling with DataBindingUtil's default component or calls ViewDataBinding.inflateInternal with
 * the layout id. Both bind overloads end in ViewDataBinding.bind with that same id. A subclass
 * constructor supplies the view references.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityAirPlayDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvSearching;

  @NonNull
  public final TextView tvWifi;

  /**
   * Each field is assigned exactly once, here, so one binding instance stays tied to the views of
   * one inflated layout. _localFieldCount is passed up unchanged; the implementation below passes
   * 0, meaning no observable slots.
   */
  protected ActivityAirPlayDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, LinearLayout llRefresh, RecyclerView rvList, TextView tvSearching, TextView tvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llRefresh = llRefresh;
    this.rvList = rvList;
    this.tvSearching = tvSearching;
    this.tvWifi = tvWifi;
  }

  @NonNull
  public static ActivityAirPlayDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirPlayDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAirPlayDeviceBinding>inflateInternal(inflater, R.layout.activity_air_play_device, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAirPlayDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAirPlayDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the layout is inflated without a parent, so
    // LayoutInflater ignores the layout parameters declared on its root element.
    return ViewDataBinding.<ActivityAirPlayDeviceBinding>inflateInternal(inflater, R.layout.activity_air_play_device, null, false, component);
  }

  public static ActivityAirPlayDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAirPlayDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an inflated activity_air_play_device layout,
    // because bind resolves the binding class from that layout id.
    return (ActivityAirPlayDeviceBinding)bind(component, view, R.layout.activity_air_play_device);
  }
}
