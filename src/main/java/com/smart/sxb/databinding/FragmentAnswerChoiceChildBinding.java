/*
 * Typed view holder for fragment_answer_choice_child, with the same seven fields as the
 * answer-choice binding but tied to a different layout id. Static inflate and bind methods are the
 * entry points. The overloads without a component argument add DataBindingUtil's default component
 * and forward to deprecated overloads. Those overloads let ViewDataBinding build the concrete
 * subclass, which calls the protected constructor with the views it found.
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

public abstract class FragmentAnswerChoiceChildBinding extends ViewDataBinding {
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
   * Views arrive in a fixed order; rvAnswerChoice and rvUserOptions, and the four TextViews, share
   * types, so the order is the only thing keeping each field on its intended view.
   */
  protected FragmentAnswerChoiceChildBinding(Object _bindingComponent, View _root,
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
  public static FragmentAnswerChoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerChoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the tree joins root; with false or a null root the caller must attach
    // binding.getRoot().
    return ViewDataBinding.<FragmentAnswerChoiceChildBinding>inflateInternal(inflater, R.layout.fragment_answer_choice_child, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentAnswerChoiceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAnswerChoiceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached: no parent, and no parent-derived layout parameters on the root.
    return ViewDataBinding.<FragmentAnswerChoiceChildBinding>inflateInternal(inflater, R.layout.fragment_answer_choice_child, null, false, bindingComponent);
  }

  public static FragmentAnswerChoiceChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerChoiceChildBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts the library's binding, so the view has to be a fragment_answer_choice_child root.
    return (FragmentAnswerChoiceChildBinding)bind(bindingComponent, view, R.layout.fragment_answer_choice_child);
  }
}
