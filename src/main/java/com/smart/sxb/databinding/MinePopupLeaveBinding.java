/*
 * Typed access to the views of the mine_popup_leave layout: one EditText, one ImageView, two
 * LinearLayouts and five TextViews, each kept in a final field. The class is abstract with a
 * protected constructor, so callers reach it through inflate or bind. The overloads without a
 * component use DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads,
 * which are the only ones that name the layout id.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class MinePopupLeaveBinding extends ViewDataBinding {
    @NonNull
    public final EditText etLeaveReason;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llLeaveContent;
    @NonNull
    public final LinearLayout llLeaveTitle;
    @NonNull
    public final TextView tvCommit;
    @NonNull
    public final TextView tvOpenTime;
    @NonNull
    public final TextView tvRoomNum;
    @NonNull
    public final TextView tvSubject;
    @NonNull
    public final TextView tvTeacher;

    /**
     * The nine views are passed by position, so swapping two of the same type, for example
     * tvRoomNum and tvSubject (both TextView), would compile yet bind the wrong views.
     */
    protected MinePopupLeaveBinding(Object bindingComponent, View root, int localFieldCount, EditText etLeaveReason, ImageView ivClose, LinearLayout llLeaveContent, LinearLayout llLeaveTitle, TextView tvCommit, TextView tvOpenTime, TextView tvRoomNum, TextView tvSubject, TextView tvTeacher) {
        super(bindingComponent, root, localFieldCount);
        this.etLeaveReason = etLeaveReason;
        this.ivClose = ivClose;
        this.llLeaveContent = llLeaveContent;
        this.llLeaveTitle = llLeaveTitle;
        this.tvCommit = tvCommit;
        this.tvOpenTime = tvOpenTime;
        this.tvRoomNum = tvRoomNum;
        this.tvSubject = tvSubject;
        this.tvTeacher = tvTeacher;
    }

    @NonNull
    public static MinePopupLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root without attaching still lets the popup's root view take its layout params
        // from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MinePopupLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_popup_leave, root, attachToRoot, component);
    }

    @NonNull
    public static MinePopupLeaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MinePopupLeaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so layout params on the popup's root element are not applied
        // until it is placed in a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.mine_popup_leave, null, false, component);
    }

    public static MinePopupLeaveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MinePopupLeaveBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an already inflated mine_popup_leave layout; a view from
        // another layout does not yield this binding.
        return (MinePopupLeaveBinding)bind(component, view, R.layout.mine_popup_leave);
    }
}
