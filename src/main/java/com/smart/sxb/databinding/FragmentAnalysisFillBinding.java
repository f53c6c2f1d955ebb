/*
 * Gives typed access to the views of the fragment_analysis_fill layout, including one ImageView
 * and four TextViews, through static inflate and bind factories. The short factories fill in
 * DataBindingUtil's default component and forward to deprecated overloads. Those overloads pass
 * the layout id to ViewDataBinding, which builds the matching concrete binding and sets the final
 * fields through the protected constructor.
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

public abstract class FragmentAnalysisFillBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivYourAnswer;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvQuestionsType;

  @NonNull
  public final TextView webView;

  @NonNull
  public final TextView webViewAnalysis;

  /**
   * Stores the views a subclass has already found; _localFieldCount is forwarded so the base class
   * can size its table of observed fields.
   */
  protected FragmentAnalysisFillBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivYourAnswer, TextView tvPoint, TextView tvQuestionsType, TextView webView,
      TextView webViewAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivYourAnswer = ivYourAnswer;
    this.tvPoint = tvPoint;
    this.tvQuestionsType = tvQuestionsType;
    this.webView = webView;
    this.webViewAnalysis = webViewAnalysis;
  }

  @NonNull
  public static FragmentAnalysisFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true the inflated tree joins root; otherwise the caller must add
    // binding.getRoot() to a parent itself.
    return ViewDataBinding.<FragmentAnalysisFillBinding>inflateInternal(inflater, R.layout.fragment_analysis_fill, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAnalysisFillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisFillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, so the root is detached and its layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<FragmentAnalysisFillBinding>inflateInternal(inflater, R.layout.fragment_analysis_fill, null, false, bindingComponent);
  }

  public static FragmentAnalysisFillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalysisFillBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the library's binding, so the view has to come from fragment_analysis_fill for the
    // cast to succeed.
    return (FragmentAnalysisFillBinding)bind(bindingComponent, view, R.layout.fragment_analysis_fill);
  }
}
