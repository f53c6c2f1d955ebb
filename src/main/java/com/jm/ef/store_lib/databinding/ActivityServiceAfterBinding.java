/*
 * Declares typed handles for the after-sale service screen, a container, a list, a refresh layout
 * and an included toolbar, and the static inflate and bind entry points for
 * activity_service_after. Each inflate overload without a component argument delegates to a
 * deprecated overload with DataBindingUtil's default component, which then calls inflateInternal
 * or bind with this layout's ID. The constructor stores views a subclass has already found and
 * links the toolbar binding to this one.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityServiceAfterBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout helperContainer;
    @NonNull
    public final RecyclerView rvServiceList;
    /**
     * The refresh layout comes from the SmartRefreshLayout library, not the platform.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding toolbar;

    protected ActivityServiceAfterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout helperContainer
        , RecyclerView rvServiceList
        , SmartRefreshLayout smartRefreshLayout
        , com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding toolbar
    ) {
        // The subclass passes 1 here, giving the toolbar the only observed field slot.
        super(_bindingComponent, _root, _localFieldCount);
        this.helperContainer = helperContainer;
        this.rvServiceList = rvServiceList;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbar = toolbar;
        // Ties the toolbar binding to this one so its rebind requests go through this binding
        // instead of running alone.
        setContainedBinding(this.toolbar);
    }

    @NonNull
    public static ActivityServiceAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityServiceAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_service_after and attaches it to root only when attachToRoot is true.
        return ViewDataBinding.<ActivityServiceAfterBinding>inflateInternal(inflater, com.jm.ef.store_lib.R.layout.activity_service_after, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityServiceAfterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityServiceAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the returned root is not attached anywhere and the caller must
        // add it.
        return ViewDataBinding.<ActivityServiceAfterBinding>inflateInternal(inflater, com.jm.ef.store_lib.R.layout.activity_service_after, null, false, bindingComponent);
    }

    public static ActivityServiceAfterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityServiceAfterBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Expects a view that is the root of activity_service_after; the cast relies on the
        // binding found for it being this class.
        return (ActivityServiceAfterBinding)bind(bindingComponent, view, com.jm.ef.store_lib.R.layout.activity_service_after);
    }

}
