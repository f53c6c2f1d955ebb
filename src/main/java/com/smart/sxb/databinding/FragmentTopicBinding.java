/*
 * Exposes four views of the fragment_topic layout as final, non-null fields and provides factories
 * that inflate or bind that layout. All inflate overloads end in inflateInternal with
 * R.layout.fragment_topic, and the bind overloads end in the base bind with the same id. Overloads
 * without a component pass DataBindingUtil.getDefaultComponent(). A subclass passes the resolved
 * views to the protected constructor, which only stores them.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;

/**
 * Abstract; callers get instances from inflate or bind.
 */
public abstract class FragmentTopicBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvWrongQuestion;

  /**
   * Stores the views in parameter order; tvGrade and tvWrongQuestion share a type, so swapping
   * them would still compile while showing text in the wrong view.
   */
  protected FragmentTopicBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvTopic, SmartRefreshLayout smartRefreshLayout, TextView tvGrade, TextView tvWrongQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvTopic = rvTopic;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvGrade = tvGrade;
    this.tvWrongQuestion = tvWrongQuestion;
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null, which the four-argument overload allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_topic under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new view stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root is not added anywhere.
    return ViewDataBinding.<FragmentTopicBinding>inflateInternal(inflater, R.layout.fragment_topic, null, false, component);
  }

  public static FragmentTopicBinding bind(@NonNull View view) {
    // Wraps an already inflated view rather than creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_topic layout.
    return (FragmentTopicBinding)bind(component, view, R.layout.fragment_topic);
  }
}
