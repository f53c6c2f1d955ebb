/*
 * Holds the invite text field, the included toolbar binding and the bind button of the
 * activity_bind_surperor layout, along with static inflate and bind helpers for it. The helpers
 * without a component argument forward to the deprecated overloads with
 * DataBindingUtil.getDefaultComponent(). Those overloads call ViewDataBinding with
 * R.layout.activity_bind_surperor and cast the result to this type. The protected constructor is
 * the only place the final fields are set.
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

import com.deadline.statebutton.StateButton;
import com.smart.sxb.R;

public abstract class ActivityBindSurperorBinding extends ViewDataBinding {
    @NonNull
    public final EditText etInvite;
    @NonNull
    public final LayoutCommonToolbarBinding layoutToolbar;
    /**
     * tvBind is typed as the StateButton widget from the statebutton library, so its own methods
     * are reachable without a cast.
     */
    @NonNull
    public final StateButton tvBind;
    protected ActivityBindSurperorBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          EditText etInvite, LayoutCommonToolbarBinding layoutToolbar, StateButton tvBind) {
        super( _bindingComponent, _root, _localFieldCount );
        this.etInvite = etInvite;
        this.layoutToolbar = layoutToolbar;
        // The toolbar binding is registered as contained only after it is assigned, so this
        // binding treats it as a child from construction on.
        setContainedBinding( this.layoutToolbar );
        this.tvBind = tvBind;
    }

    @NonNull
    public static ActivityBindSurperorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @NonNull
    public static ActivityBindSurperorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ( ActivityBindSurperorBinding ) ViewDataBinding.<ActivityBindSurperorBinding>inflateInternal( inflater,
                R.layout.activity_bind_surperor, root, attachToRoot, component );
    }

    @NonNull
    public static ActivityBindSurperorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @NonNull
    public static ActivityBindSurperorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false yields a detached view tree that has no layout
        // parameters taken from a parent.
        return ( ActivityBindSurperorBinding ) ViewDataBinding.<ActivityBindSurperorBinding>inflateInternal( inflater,
                R.layout.activity_bind_surperor, null, false, component );
    }

    public static ActivityBindSurperorBinding bind(@NonNull View view) {
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static ActivityBindSurperorBinding bind(@NonNull View view, @Nullable Object component) {
        return ( ActivityBindSurperorBinding ) bind( component, view, R.layout.activity_bind_surperor );
    }
}
