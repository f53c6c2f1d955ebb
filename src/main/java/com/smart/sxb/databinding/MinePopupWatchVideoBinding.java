/*
 * Typed access to the views of the mine_popup_watch_video layout: an EditText for a code, a close
 * ImageView and two TextViews. Instances come only from the static inflate and bind methods,
 * because the class is abstract. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which hold the layout id.
 */
package com.smart.sxb.databinding;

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

import com.smart.sxb.R;

public abstract class MinePopupWatchVideoBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvGetCode;

    /**
     * Views are assigned by position; tvConfirm and tvGetCode share a type, so swapping them at
     * the call site would compile and bind the wrong views.
     */
    protected MinePopupWatchVideoBinding(Object bindingComponent, View root, int localFieldCount, EditText etCode, ImageView ivClose, TextView tvConfirm, TextView tvGetCode) {
        super(bindingComponent, root, localFieldCount);
        this.etCode = etCode;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvGetCode = tvGetCode;
    }

    @NonNull
    public static MinePopupWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MinePopupWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_popup_watch_video, root, attachToRoot, component);
    }

    @NonNull
    public static MinePopupWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MinePopupWatchVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching: the returned root is detached and must be placed by the
        // caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_popup_watch_video, null, false, component);
    }

    public static MinePopupWatchVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MinePopupWatchVideoBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view that is the root of an inflated mine_popup_watch_video layout.
        return (MinePopupWatchVideoBinding)bind(component, view, R.layout.mine_popup_watch_video);
    }
}
