/*
 * Exposes the ten views of the fragment_airplay layout as final fields: back and play/pause
 * images, play/pause and quit containers, a progress seek bar and five text views. It also
 * provides static factories that inflate the layout or bind an existing view of it. The protected
 * constructor receives the views from its subclass in a fixed parameter order and stores each one
 * once. The inflate and bind overloads without a component forward to the fuller ones with
 * DataBindingUtil's default component.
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
import android.widget.SeekBar;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class FragmentAirplayBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only in the constructor, so it refers to the same view for
   * the binding's lifetime.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llPlayPause;

  @NonNull
  public final LinearLayout llQuit;

  @NonNull
  public final SeekBar seekBarProgress;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvAllTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvPlayPause;

  /**
   * Parameters are ordered by type name and then field name, and the subclass must supply them in
   * exactly this order. Two TextViews swapped would still compile but would put the text in the
   * wrong place.
   */
  protected FragmentAirplayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivPlayPause, LinearLayout llPlayPause, LinearLayout llQuit, SeekBar seekBarProgress, TextView toolbarTitle, TextView tvAllTime, TextView tvContent, TextView tvCurrentTime, TextView tvPlayPause) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPlayPause = ivPlayPause;
    this.llPlayPause = llPlayPause;
    this.llQuit = llQuit;
    this.seekBarProgress = seekBarProgress;
    this.toolbarTitle = toolbarTitle;
    this.tvAllTime = tvAllTime;
    this.tvContent = tvContent;
    this.tvCurrentTime = tvCurrentTime;
    this.tvPlayPause = tvPlayPause;
  }

  @NonNull
  public static FragmentAirplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentAirplayBinding>inflateInternal(inflater, R.layout.fragment_airplay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAirplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAirplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no container layout parameters.
    return ViewDataBinding.<FragmentAirplayBinding>inflateInternal(inflater, R.layout.fragment_airplay, null, false, component);
  }

  public static FragmentAirplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAirplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_airplay.
    return (FragmentAirplayBinding)bind(component, view, R.layout.fragment_airplay);
  }
}
