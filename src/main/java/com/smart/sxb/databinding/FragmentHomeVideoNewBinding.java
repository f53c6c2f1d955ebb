/*
 * Exposes the single child of the new home-video layout: an included common state-list layout,
 * handed out as its own binding in clContent. Static factories either inflate
 * R.layout.fragment_home_video_new or bind a view already inflated from it. They fill in the
 * default component when none is given.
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

public abstract class FragmentHomeVideoNewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutCommonStateListBinding clContent;

  protected FragmentHomeVideoNewBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutCommonStateListBinding clContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    // Registers clContent as contained in this binding, so when the inner binding requests a
    // rebind it is routed through this outer binding rather than scheduled on its own.
    setContainedBinding(this.clContent);
  }

  @NonNull
  public static FragmentHomeVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot works as in LayoutInflater: true adds the views to root, false takes only
    // layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeVideoNewBinding>inflateInternal(inflater, R.layout.fragment_home_video_new, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeVideoNewBinding>inflateInternal(inflater, R.layout.fragment_home_video_new, null, false, component);
  }

  public static FragmentHomeVideoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeVideoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an existing hierarchy; the cast holds only when the view was inflated from this
    // layout.
    return (FragmentHomeVideoNewBinding)bind(component, view, R.layout.fragment_home_video_new);
  }
}
