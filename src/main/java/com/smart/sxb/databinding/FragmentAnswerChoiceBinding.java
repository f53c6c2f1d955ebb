/*
 * Wraps the views of the fragment_analysis_answer_choice layout (two RecyclerViews, a LinearLayout
 * and four TextViews) as final typed fields. Callers get an instance through static inflate or
 * bind methods. The methods without a component argument fill in DataBindingUtil's default
 * component and call deprecated overloads. Those overloads pass R.layout.fragment_answer_choice to
 * ViewDataBinding, which builds the concrete binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class FragmentAnswerChoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llChoiceNumberLis;

  @NonNull
  public final RecyclerView rvAnswerChoice;

  @NonNull
  public final RecyclerView rvUserOptions;

  @NonNull
  public final TextView tvQuestionsType;

  @NonNull
  public final TextView tvRechoice;

  @NonNull
  public final TextView tvYouAnswerOption;

  @NonNull
  public final TextView webView;

  /**
   * A subclass supplies already located views in this order; rvAnswerChoice and rvUserOptions
   * share a type, so swapping them would compile but bind the wrong lists.
   */
  protected FragmentAnswerChoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llChoiceNumberLis, RecyclerView rvAnswerChoice,
      RecyclerView rvUserOptions, TextView tvQuestionsType, TextView tvRechoice,
      TextView tvYouAnswerOption, TextView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llChoiceNumberLis = llChoiceNumberLis;
    this.rvAnswerChoice = rvAnswerChoice;
    this.rvUserOptions = rvUserOptions;
    this.tvQuestionsType = tvQuestionsType;
    this.tvRechoice = tvRechoice;
    this.tvYouAnswerOption = tvYouAnswerOption;
    this.webView = webView;
  }

  @NonNull
  public static FragmentAnswerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot true adds the inflated tree to root; otherwise the root view is returned
    // without a parent.
    return ViewDataBinding.<FragmentAnswerChoiceBinding>inflateInternal(inflater, R.layout.fragment_answer_choice, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAnswerChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and false, the root stays detached and its layout parameters are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentAnswerChoiceBinding>inflateInternal(inflater, R.layout.fragment_answer_choice, null, false, bindingComponent);
  }

  public static FragmentAnswerChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerChoiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The library's result is cast here, so the view must be the root of fragment_answer_choice.
    return (FragmentAnswerChoiceBinding)bind(bindingComponent, view, R.layout.fragment_answer_choice);
  }
}
