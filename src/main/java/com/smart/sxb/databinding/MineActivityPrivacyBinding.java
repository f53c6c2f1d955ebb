/*
 * Typed access to the views of the mine_activity_privacy layout, here just one TextView, tvInfo.
 * Instances come only from the static inflate and bind methods, since the class is abstract and
 * its constructor protected; every overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class MineActivityPrivacyBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvInfo;

    protected MineActivityPrivacyBinding(Object bindingComponent, View root, int localFieldCount,
                                        TextView tvInfo) {
        // localFieldCount goes to ViewDataBinding, which keeps one observer slot per observed
        // variable of the layout.
        super(bindingComponent, root, localFieldCount);
        this.tvInfo = tvInfo;
    }

    @NonNull
    public static MineActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_privacy, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MineActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false mean the root view gets no parent layout params,
        // and the caller must add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_activity_privacy, null, false, component);
    }

    public static MineActivityPrivacyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MineActivityPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an already inflated mine_activity_privacy layout; the
        // layout id selects the binding class, which is what makes the cast hold.
        return (MineActivityPrivacyBinding)bind(component, view, R.layout.mine_activity_privacy);
    }
}
