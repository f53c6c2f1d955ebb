/*
 * Exposes typed references to the nine views of fragment_answer_fill_child. The field set matches
 * the fill answer binding, but this binding is tied to a separate layout id. The inflate overloads
 * forward through inflateInternal, and the bind overloads forward through the base bind, always
 * with R.layout.fragment_answer_fill_child. The concrete subclass for that layout is therefore the
 * one that fills the fields through the protected constructor.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class FragmentAnswerFillChildBinding extends ViewDataBinding {
  @NonNull
  public final Button btnUpPic;

  @NonNull
  public final ImageView ivUpPic;

  @NonNull
  public final LinearLayout llOtherSelect;

  @NonNull
  public final LinearLayout llUpAnswer;

  @NonNull
  public final TextView tvPaperNo;

  @NonNull
  public final TextView tvPaperYes;

  @NonNull
  public final TextView tvQuestionsType;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView webView;

  /**
   * Reached only from a subclass constructor. Each view argument is stored unchanged in the
   * matching final field, so the fields never change after construction.
   */
  protected FragmentAnswerFillChildBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnUpPic, ImageView ivUpPic, LinearLayout llOtherSelect, LinearLayout llUpAnswer, TextView tvPaperNo, TextView tvPaperYes, TextView tvQuestionsType, TextView tvTips, TextView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpPic = btnUpPic;
    this.ivUpPic = ivUpPic;
    this.llOtherSelect = llOtherSelect;
    this.llUpAnswer = llUpAnswer;
    this.tvPaperNo = tvPaperNo;
    this.tvPaperYes = tvPaperYes;
    this.tvQuestionsType = tvQuestionsType;
    this.tvTips = tvTips;
    this.webView = webView;
  }

  @NonNull
  public static FragmentAnswerFillChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form uses the process-wide default component. It is null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerFillChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerFillChildBinding>inflateInternal(inflater, R.layout.fragment_answer_fill_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAnswerFillChildBinding inflate(@NonNull LayoutInflater inflater) {
    // It behaves like inflating with a null parent and attachToRoot false, so the caller must add
    // the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAnswerFillChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAnswerFillChildBinding>inflateInternal(inflater, R.layout.fragment_answer_fill_child, null, false, component);
  }

  public static FragmentAnswerFillChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAnswerFillChildBinding bind(@NonNull View view, @Nullable Object component) {
    // Only works on a view inflated from fragment_answer_fill_child. The cast trusts the base bind
    // to return the subclass registered for that layout.
    return (FragmentAnswerFillChildBinding)bind(component, view, R.layout.fragment_answer_fill_child);
  }
}
