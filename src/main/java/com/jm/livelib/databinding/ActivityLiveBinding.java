/*
 * Data binding class for the activity_live layout. It holds a final reference to each view of that
 * layout, the nested goods binding, and the LivePageBean the layout shows. The static inflate and
 * bind methods build an instance from a LayoutInflater or an existing view, using the default
 * binding component unless one is passed. setData is abstract, so a concrete subclass applies the
 * bean to the views.
 */
package com.jm.livelib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.ef.store_lib.bean.live.LivePageBean;
import com.jm.livelib.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class ActivityLiveBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor and never reassigned.
   */
  @NonNull
  public final ConstraintLayout clAllGoods;

  @NonNull
  public final ConstraintLayout clGoods;

  @NonNull
  public final ConstraintLayout clLiveBg;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivCloseGoods;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final ImageView ivGoodsSpecif;

  @NonNull
  public final ImageView ivShare;

  /**
   * Binding of an included goods layout inside this one.
   */
  @NonNull
  public final DialogGoodsBinding liveGoods;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvUserCount;

  /**
   * Tencent cloud video view that renders the live stream.
   */
  @NonNull
  public final TXCloudVideoView txVideo;

  @NonNull
  public final View vBg;

  @NonNull
  public final View vGoodsBg;

  /**
   * Returned by getData; the Bindable annotation lets the layout's expressions observe it.
   */
  @Bindable
  protected LivePageBean mData;

  /**
   * Called by a concrete subclass with views already taken from the layout; the first three
   * arguments pass straight through to ViewDataBinding.
   */
  protected ActivityLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clAllGoods, ConstraintLayout clGoods, ConstraintLayout clLiveBg, EditText etInput, ImageView ivCloseGoods, ImageView ivClosePage, ImageView ivGoodsSpecif, ImageView ivShare, DialogGoodsBinding liveGoods, RecyclerView rvChat, RecyclerView rvHead, TextView tvComment, TextView tvSend, TextView tvUserCount, TXCloudVideoView txVideo, View vBg, View vGoodsBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAllGoods = clAllGoods;
    this.clGoods = clGoods;
    this.clLiveBg = clLiveBg;
    this.etInput = etInput;
    this.ivCloseGoods = ivCloseGoods;
    this.ivClosePage = ivClosePage;
    this.ivGoodsSpecif = ivGoodsSpecif;
    this.ivShare = ivShare;
    this.liveGoods = liveGoods;
    // Links the nested binding to this one as its container, so the two are managed together.
    setContainedBinding(this.liveGoods);
    this.rvChat = rvChat;
    this.rvHead = rvHead;
    this.tvComment = tvComment;
    this.tvSend = tvSend;
    this.tvUserCount = tvUserCount;
    this.txVideo = txVideo;
    this.vBg = vBg;
    this.vGoodsBg = vGoodsBg;
  }

  /**
   * Abstract, so each concrete binding decides how the bean is stored and pushed to the views.
   */
  public abstract void setData(@Nullable LivePageBean data);

  @Nullable
  public LivePageBean getData() {
    return mData;
  }

  /**
   * Inflates activity_live under root, attached or not according to attachToRoot, with the default
   * component.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveBinding>inflateInternal(inflater, R.layout.activity_live, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_live, using the default component.
   */
  public static ActivityLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveBinding)bind(component, view, R.layout.activity_live);
  }
}
