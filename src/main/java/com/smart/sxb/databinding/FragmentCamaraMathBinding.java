/*
 * Declares typed references to four views of fragment_camara_math: an ImageView, a RecyclerView, a
 * SmartRefreshLayout from the smartrefresh library, and a TextView. It also supplies static
 * factories to create or attach the binding. The inflate overloads delegate to inflateInternal
 * with that layout id, and the bind overloads delegate to the base bind with it. The concrete
 * subclass therefore fills the fields.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;

public abstract class FragmentCamaraMathBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCamara;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartrefreshlayout;

  @NonNull
  public final TextView tvSeeTypes;

  /**
   * The subclass passes views already located by id. Storing them in final fields means lookups
   * happen once, not on every access.
   */
  protected FragmentCamaraMathBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCamara, RecyclerView recyclerview, SmartRefreshLayout smartrefreshlayout, TextView tvSeeTypes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamara = ivCamara;
    this.recyclerview = recyclerview;
    this.smartrefreshlayout = smartrefreshlayout;
    this.tvSeeTypes = tvSeeTypes;
  }

  @NonNull
  public static FragmentCamaraMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is used, and it is null unless set
    // application-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCamaraMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only uses it for layout
    // params.
    return ViewDataBinding.<FragmentCamaraMathBinding>inflateInternal(inflater, R.layout.fragment_camara_math, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCamaraMathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCamaraMathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCamaraMathBinding>inflateInternal(inflater, R.layout.fragment_camara_math, null, false, component);
  }

  public static FragmentCamaraMathBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCamaraMathBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_camara_math. Otherwise the base bind cannot match the
    // layout, and the cast or lookup fails.
    return (FragmentCamaraMathBinding)bind(component, view, R.layout.fragment_camara_math);
  }
}
