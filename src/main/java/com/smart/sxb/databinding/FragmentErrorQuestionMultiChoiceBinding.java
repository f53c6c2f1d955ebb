/*
 * Exposes the views of the multi-choice error-question layout as typed, non-null fields. It also
 * offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each factory without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. The twin hands
 * R.layout.fragment_error_question_multi_choice to ViewDataBinding, which returns the binding for
 * that layout with the eight views filled in through the protected constructor.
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

public abstract class FragmentErrorQuestionMultiChoiceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llErrorDetail;

  @NonNull
  public final RecyclerView rvAnswerChoice;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvQuestionsType;

  @NonNull
  public final TextView tvTrueAnswer;

  @NonNull
  public final TextView tvYouAnswer;

  /**
   * Declared as a TextView, so the view under this id must be a TextView or the cast in the
   * subclass constructor fails.
   */
  @NonNull
  public final TextView webView;

  @NonNull
  public final TextView webViewAnalysis;

  /**
   * Stores each view exactly as passed; the views are looked up by the caller, and
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected FragmentErrorQuestionMultiChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llErrorDetail, RecyclerView rvAnswerChoice, TextView tvPoint, TextView tvQuestionsType, TextView tvTrueAnswer, TextView tvYouAnswer, TextView webView, TextView webViewAnalysis) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llErrorDetail = llErrorDetail;
    this.rvAnswerChoice = rvAnswerChoice;
    this.tvPoint = tvPoint;
    this.tvQuestionsType = tvQuestionsType;
    this.tvTrueAnswer = tvTrueAnswer;
    this.tvYouAnswer = tvYouAnswer;
    this.webView = webView;
    this.webViewAnalysis = webViewAnalysis;
  }

  @NonNull
  public static FragmentErrorQuestionMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true the inflated views are added to root, and
    // when false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorQuestionMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorQuestionMultiChoiceBinding>inflateInternal(inflater, R.layout.fragment_error_question_multi_choice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorQuestionMultiChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorQuestionMultiChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root gets no layout parameters from a container and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentErrorQuestionMultiChoiceBinding>inflateInternal(inflater, R.layout.fragment_error_question_multi_choice, null, false, component);
  }

  public static FragmentErrorQuestionMultiChoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorQuestionMultiChoiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing hierarchy instead of inflating one; the cast holds only when the view was
    // inflated from this layout.
    return (FragmentErrorQuestionMultiChoiceBinding)bind(component, view, R.layout.fragment_error_question_multi_choice);
  }
}
