/*
 * Typed handle for the fragment_math_check_result layout, which exposes ivImage, lavLoadView,
 * rlLayout and tvTextNotice. lavLoadView is typed ImageView, so only ImageView methods are
 * available on it. All inflate overloads end in ViewDataBinding.inflateInternal with this layout
 * id, and all bind overloads end in ViewDataBinding.bind. The default DataBindingUtil component is
 * filled in when the caller gives none.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class FragmentMathCheckResultBinding extends ViewDataBinding {
  /**
   * Image view from R.id.iv_image; it is set once and declared non-null.
   */
  @NonNull
  public final ImageView ivImage;

  /**
   * The view under R.id.lav_load_view, typed ImageView.
   */
  @NonNull
  public final ImageView lavLoadView;

  /**
   * The RelativeLayout under R.id.rl_layout; it is distinct from the root view.
   */
  @NonNull
  public final RelativeLayout rlLayout;

  /**
   * The text view under R.id.tv_text_notice.
   */
  @NonNull
  public final TextView tvTextNotice;

  /**
   * Parameters follow the field order, not the slot order of the id map, so the subclass must pass
   * each slot to the matching parameter.
   */
  protected FragmentMathCheckResultBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, ImageView lavLoadView, RelativeLayout rlLayout, TextView tvTextNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.lavLoadView = lavLoadView;
    this.rlLayout = rlLayout;
    this.tvTextNotice = tvTextNotice;
  }

  @NonNull
  public static FragmentMathCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMathCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params.
    return ViewDataBinding.<FragmentMathCheckResultBinding>inflateInternal(inflater, R.layout.fragment_math_check_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMathCheckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMathCheckResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment; the caller adds the returned root.
    return ViewDataBinding.<FragmentMathCheckResultBinding>inflateInternal(inflater, R.layout.fragment_math_check_result, null, false, component);
  }

  public static FragmentMathCheckResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMathCheckResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_math_check_result.
    return (FragmentMathCheckResultBinding)bind(component, view, R.layout.fragment_math_check_result);
  }
}
