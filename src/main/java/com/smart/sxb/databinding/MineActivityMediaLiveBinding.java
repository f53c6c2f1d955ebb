/*
 * Gives typed access to the ten views of mine_activity_media_live. These are the LinearLayouts
 * liveMenu and previewRoot, the FrameLayouts liveWindow and liveWindowContent, four ImageViews, a
 * TextView and the app's own VideoProgressDialog type. The inflate overloads create the tree from
 * R.layout.mine_activity_media_live through ViewDataBinding.inflateInternal, and bind wraps an
 * existing tree. Overloads without a component use DataBindingUtil.getDefaultComponent(). A
 * subclass supplies the views through the protected constructor.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.view.VideoProgressDialog;

public abstract class MineActivityMediaLiveBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout liveMenu;

  @NonNull
  public final ImageView liveMode;

  @NonNull
  public final VideoProgressDialog livePlayLoad;

  @NonNull
  public final TextView livePlayPressed;

  @NonNull
  public final ImageView livePtz;

  @NonNull
  public final ImageView liveScale;

  @NonNull
  public final ImageView liveSound;

  @NonNull
  public final FrameLayout liveWindow;

  @NonNull
  public final FrameLayout liveWindowContent;

  @NonNull
  public final LinearLayout previewRoot;

  /**
   * The ten views arrive by position and are stored unchanged. Four of them are ImageViews, so the
   * order of liveMode, livePtz, liveScale and liveSound at the call site decides which field holds
   * which view.
   */
  protected MineActivityMediaLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout liveMenu, ImageView liveMode, VideoProgressDialog livePlayLoad,
      TextView livePlayPressed, ImageView livePtz, ImageView liveScale, ImageView liveSound,
      FrameLayout liveWindow, FrameLayout liveWindowContent, LinearLayout previewRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveMenu = liveMenu;
    this.liveMode = liveMode;
    this.livePlayLoad = livePlayLoad;
    this.livePlayPressed = livePlayPressed;
    this.livePtz = livePtz;
    this.liveScale = liveScale;
    this.liveSound = liveSound;
    this.liveWindow = liveWindow;
    this.liveWindowContent = liveWindowContent;
    this.previewRoot = previewRoot;
  }

  @NonNull
  public static MineActivityMediaLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityMediaLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout parameters; the view is added to it only if attachToRoot
    // is true.
    return ViewDataBinding.<MineActivityMediaLiveBinding>inflateInternal(inflater, R.layout.mine_activity_media_live, root, attachToRoot, component);
  }

  @NonNull
  public static MineActivityMediaLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MineActivityMediaLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree without a parent, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<MineActivityMediaLiveBinding>inflateInternal(inflater, R.layout.mine_activity_media_live, null, false, component);
  }

  public static MineActivityMediaLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MineActivityMediaLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding over an existing view from this layout instead of inflating; the cast
    // assumes the helper returns this type.
    return (MineActivityMediaLiveBinding)bind(component, view, R.layout.mine_activity_media_live);
  }
}
