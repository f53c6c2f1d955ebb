/*
 * Declares the typed fields for a form with the goods' image, name and spec views, two text
 * inputs, an upload text view and the common toolbar, plus three bindable string variables: img,
 * name and specif. Subclasses implement the abstract setters, which store these values and
 * schedule a rebind. The static factories inflate activty_logiistics or bind an existing view
 * through ViewDataBinding.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.jm.ef.store_lib.R;
import java.lang.String;

/**
 * 填写售后物流: the returned goods, carrier and waybill number.
 */
public abstract class ActivtyLogiisticsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LayoutToolbarCommonBinding toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSpecif;

  @NonNull
  public final TextView tvUpload;

  @Bindable
  protected String mImg;

  @Bindable
  protected String mName;

  @Bindable
  protected String mSpecif;

  protected ActivtyLogiisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCompany,
      EditText etNumber,
      ImageView ivImg,
      LayoutToolbarCommonBinding toolbar,
      TextView tvName,
      TextView tvSpecif,
      TextView tvUpload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCompany = etCompany;
    this.etNumber = etNumber;
    this.ivImg = ivImg;
    this.toolbar = toolbar;
    // Registers the toolbar as a contained binding so its rebind requests go through this binding.
    setContainedBinding(this.toolbar);
    this.tvName = tvName;
    this.tvSpecif = tvSpecif;
    this.tvUpload = tvUpload;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted.
   */
  public abstract void setImg(@Nullable String img);

  public abstract void setName(@Nullable String name);

  public abstract void setSpecif(@Nullable String specif);

  @Nullable
  public String getImg() {
    // Returns the last value stored by setImg, or null if none was stored.
    return mImg;
  }

  @NonNull
  public static ActivtyLogiisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivtyLogiisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; otherwise root only provides layout parameters.
    return (ActivtyLogiisticsBinding)ViewDataBinding.<ActivtyLogiisticsBinding>inflateInternal(inflater, R.layout.activty_logiistics, root, attachToRoot, component);
  }

  @NonNull
  public static ActivtyLogiisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivtyLogiisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivtyLogiisticsBinding)ViewDataBinding.<ActivtyLogiisticsBinding>inflateInternal(inflater, R.layout.activty_logiistics, null, false, component);
  }

  public static ActivtyLogiisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivtyLogiisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activty_logiistics layout for the result to have this type.
    return (ActivtyLogiisticsBinding)bind(component, view, R.layout.activty_logiistics);
  }
}
