/*
 * Holds typed references to the views of the fragment_analysis_choice layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * factory without a component argument passes DataBindingUtil's default component to its
 * deprecated twin. That twin hands the layout id to ViewDataBinding's inflateInternal or bind,
 * which picks the concrete subclass and fills the final view fields through the protected
 * constructor.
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

import com.smart.sxb.R;

public abstract class FragmentAnalysisChoiceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAnswerChoice;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvQid;

  @NonNull
  public final TextView tvQuestionsType;

  @NonNull
  public final TextView tvTrueAnswer;

  @NonNull
  public final TextView tvYouAnswer;

  @NonNull
  public final TextView webView;

  @NonNull
  public final TextView webViewAnalysis;

  /**
   * Receives views already located by a subclass; _localFieldCount tells ViewDataBinding how many
   * observed fields it must track for this binding.
   */
  protected FragmentAnalysisChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvAnswerChoice, TextView tvPoint, TextView tvQid,
      TextView tvQuestionsType, TextView tvTrueAnswer, TextView tvYouAnswer, TextView webView,
      TextView webViewAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAnswerChoice = rvAnswerChoice;
    this.tvPoint = tvPoint;
    this.tvQid = tvQid;
    this.tvQuestionsType = tvQuestionsType;
    this.tvTrueAnswer = tvTrueAnswer;
    this.tvYouAnswer = tvYouAnswer;
    this.webView = webView;
    this.webViewAnalysis = webViewAnalysis;
  }

  @NonNull
  public static FragmentAnalysisChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last set as the default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root; with root null or attachToRoot
    // false the binding's root view stays without a parent.
    return ViewDataBinding.<FragmentAnalysisChoiceBinding>inflateInternal(inflater, R.layout.fragment_analysis_choice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAnalysisChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnalysisChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the layout is inflated detached and its root's layout
    // parameters are not resolved against any parent.
    return ViewDataBinding.<FragmentAnalysisChoiceBinding>inflateInternal(inflater, R.layout.fragment_analysis_choice, null, false, bindingComponent);
  }

  public static FragmentAnalysisChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnalysisChoiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library result is cast to this type, so the view must be the root of a
    // fragment_analysis_choice layout.
    return (FragmentAnalysisChoiceBinding)bind(bindingComponent, view, R.layout.fragment_analysis_choice);
  }
}
