/*
 * Abstract binding for the activity_math_check_example layout, exposing eight of its views as
 * final fields that a subclass sets once through the protected constructor. The inflate overloads
 * inflate R.layout.activity_math_check_example via ViewDataBinding.inflateInternal, and the bind
 * overloads wrap an already-inflated root view; overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityMathCheckExampleBinding extends ViewDataBinding {

 @NonNull
 public final ConstraintLayout clContent;

 @NonNull
 public final ImageView ivClose;

 @NonNull
 public final ImageView ivHand;

 @NonNull
 public final ImageView ivSurface;

 @NonNull
 public final ImageView ivTakePic;

 @NonNull
 public final ImageView lavLoadView;

 @NonNull
 public final TextView tvNotice;

 @NonNull
 public final View vFakeStatus;
  /**
   * Order matters: the five ImageView parameters sit next to each other, so a subclass that swaps
   * two of them still compiles but binds the wrong views.
   */
  protected ActivityMathCheckExampleBinding(Object _bindingComponent, View _root
     , int _localFieldCount, ConstraintLayout clContent, ImageView ivClose, ImageView ivHand
     , ImageView ivSurface, ImageView ivTakePic, ImageView lavLoadView, TextView tvNotice
     , View vFakeStatus
 ) {
   super(_bindingComponent, _root, _localFieldCount);
     this.clContent = clContent;
     this.ivClose = ivClose;
     this.ivHand = ivHand;
     this.ivSurface = ivSurface;
     this.ivTakePic = ivTakePic;
     this.lavLoadView = lavLoadView;
     this.tvNotice = tvNotice;
     this.vFakeStatus = vFakeStatus;
  }

  @NonNull
  public static ActivityMathCheckExampleBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so any component set through
    // DataBindingUtil.setDefaultComponent applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityMathCheckExampleBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMathCheckExampleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_math_check_example, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMathCheckExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityMathCheckExampleBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable Object bindingComponent) {
    // Passes a null parent with attachToRoot false, so the root view comes back detached and
    // without parent-derived layout parameters.
    return (ActivityMathCheckExampleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_math_check_example,
   null, false, bindingComponent);
  }
  public static ActivityMathCheckExampleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMathCheckExampleBinding bind(@NonNull View view,
     @Nullable Object bindingComponent) {
    // Expects the root view of an activity_math_check_example inflation, since the result is cast
    // to this type.
    return (ActivityMathCheckExampleBinding)bind(bindingComponent, view, R.layout.activity_math_check_example);
  }
}
