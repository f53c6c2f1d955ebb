/*
 * Declares the typed view handles of the pay-type screen and the static ways to get them: inflate
 * builds a fresh layout, and bind wraps a view already inflated from it. The constructor receives
 * every view ready-made from a subclass and ties the included toolbar binding to this one. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated ones.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

public abstract class ActivityPayTypeBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton rbWx;
    @NonNull
    public final RadioButton rbXb;
    @NonNull
    public final RadioButton rbZfb;
    @NonNull
    public final RadioGroup rgPay;
    @NonNull
    public final com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding toolbar;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvPay;

    protected ActivityPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RadioButton rbWx
        , RadioButton rbXb
        , RadioButton rbZfb
        , RadioGroup rgPay
        , com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding toolbar
        , TextView tvMoney
        , TextView tvPay
    ) {
        // _localFieldCount sizes the base class's table of observed fields;
        // ActivityPayTypeBindingImpl passes 1, for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.rbWx = rbWx;
        this.rbXb = rbXb;
        this.rbZfb = rbZfb;
        this.rgPay = rgPay;
        this.toolbar = toolbar;
        // Marks the toolbar binding as contained in this one, so its rebind requests are handled
        // through this binding.
        setContainedBinding(this.toolbar);
        this.tvMoney = tvMoney;
        this.tvPay = tvPay;
    }

    @NonNull
    public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_pay_type, adds it to root only when attachToRoot is
        // true, and returns the binding made for it.
        return ViewDataBinding.<ActivityPayTypeBinding>inflateInternal(inflater, com.jm.ef.store_lib.R.layout.activity_pay_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container until the caller adds the view.
        return ViewDataBinding.<ActivityPayTypeBinding>inflateInternal(inflater, com.jm.ef.store_lib.R.layout.activity_pay_type, null, false, bindingComponent);
    }

    public static ActivityPayTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of an activity_pay_type layout; the cast relies on
        // the binding found for that layout being this type.
        return (ActivityPayTypeBinding)bind(bindingComponent, view, com.jm.ef.store_lib.R.layout.activity_pay_type);
    }

}
