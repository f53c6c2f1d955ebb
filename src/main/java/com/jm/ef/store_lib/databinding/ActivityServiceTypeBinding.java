/*
 * Declares typed handles for the service-type screen, which shows an item and two tappable rows,
 * and holds one bindable data object of type ShowOrderParamsBean. getData returns whatever was
 * last stored in mData, while setData is abstract, so a concrete subclass decides how a new bean
 * reaches the views. The inflate and bind entry points all target activity_service_type, and the
 * ones without a component argument use DataBindingUtil's default component.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.ef.store_lib.bean.ShowOrderParamsBean;

public abstract class ActivityServiceTypeBinding extends ViewDataBinding {

    /**
     * Stored by the concrete subclass's setData; it is null until one is assigned, and getData can
     * return that null.
     */
    @Bindable
    protected ShowOrderParamsBean mData;
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ConstraintLayout llBackGoods;
    @NonNull
    public final ConstraintLayout llExchangeGoods;
    @NonNull
    public final com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding toolbar;
    @NonNull
    public final TextView tvBackGoods;
    @NonNull
    public final TextView tvExchangeGoods;
    @NonNull
    public final TextView tvGoodsName;
    @NonNull
    public final TextView tvGoodsType;
    @NonNull
    public final View vLine;
    @NonNull
    public final View vLine1;
    @NonNull
    public final View vLine2;

    protected ActivityServiceTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , ConstraintLayout llBackGoods
        , ConstraintLayout llExchangeGoods
        , com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding toolbar
        , TextView tvBackGoods
        , TextView tvExchangeGoods
        , TextView tvGoodsName
        , TextView tvGoodsType
        , View vLine
        , View vLine1
        , View vLine2
    ) {
        // _localFieldCount comes from the subclass and sizes the base class's table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.llBackGoods = llBackGoods;
        this.llExchangeGoods = llExchangeGoods;
        this.toolbar = toolbar;
        // Links the toolbar binding to this one so the toolbar's rebind requests run through this
        // binding.
        setContainedBinding(this.toolbar);
        this.tvBackGoods = tvBackGoods;
        this.tvExchangeGoods = tvExchangeGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvGoodsType = tvGoodsType;
        this.vLine = vLine;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
    }

    @Nullable
    public ShowOrderParamsBean getData() {
        // Only reads the field; it triggers no binding pass.
        return mData;
    }

    /**
     * Abstract, so any concrete subclass must decide how a new bean, including null, updates the
     * views.
     */
    public abstract void setData(@Nullable ShowOrderParamsBean data);

    @NonNull
    public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_service_type and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityServiceTypeBinding>inflateInternal(inflater, com.jm.ef.store_lib.R.layout.activity_service_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityServiceTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment; the caller places the returned root.
        return ViewDataBinding.<ActivityServiceTypeBinding>inflateInternal(inflater, com.jm.ef.store_lib.R.layout.activity_service_type, null, false, bindingComponent);
    }

    public static ActivityServiceTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServiceTypeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view is expected to be the root of activity_service_type; the cast relies on the
        // binding found for that layout being this class.
        return (ActivityServiceTypeBinding)bind(bindingComponent, view, com.jm.ef.store_lib.R.layout.activity_service_type);
    }

}
