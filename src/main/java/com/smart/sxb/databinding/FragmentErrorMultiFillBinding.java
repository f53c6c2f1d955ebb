/*
 * Holds references to six views of the error review layout for multi-fill questions: an image, a
 * LinearLayout and four TextViews. It also provides static factories. The inflate overloads end in
 * inflateInternal, and the bind overloads end in the base bind, both with
 * R.layout.fragment_error_multi_fill. The subclass registered for that layout fills the fields via
 * the protected constructor.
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

public abstract class FragmentErrorMultiFillBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivYourAnswer;

  @NonNull
  public final LinearLayout llErrorDetail;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvQuestionsType;

  @NonNull
  public final TextView webView;

  @NonNull
  public final TextView webViewAnalysis;

  /**
   * Called only from a subclass. Views arrive already found by id and are kept in final fields, so
   * they stay fixed for the life of the binding.
   */
  protected FragmentErrorMultiFillBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivYourAnswer, LinearLayout llErrorDetail, TextView tvPoint, TextView tvQuestionsType, TextView webView, TextView webViewAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivYourAnswer = ivYourAnswer;
    this.llErrorDetail = llErrorDetail;
    this.tvPoint = tvPoint;
    this.tvQuestionsType = tvQuestionsType;
    this.webView = webView;
    this.webViewAnalysis = webViewAnalysis;
  }

  @NonNull
  public static FragmentErrorMultiFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorMultiFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorMultiFillBinding>inflateInternal(inflater, R.layout.fragment_error_multi_fill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorMultiFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorMultiFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result is not attached to any parent, so the caller adds the root view where needed.
    return ViewDataBinding.<FragmentErrorMultiFillBinding>inflateInternal(inflater, R.layout.fragment_error_multi_fill, null, false, component);
  }

  public static FragmentErrorMultiFillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorMultiFillBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_error_multi_fill. The cast depends on the base bind
    // returning the matching subclass.
    return (FragmentErrorMultiFillBinding)bind(component, view, R.layout.fragment_error_multi_fill);
  }
}
