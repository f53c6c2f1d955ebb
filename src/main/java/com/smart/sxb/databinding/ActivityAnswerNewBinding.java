/*
 * Holds typed references to the views of the activity_answer_new layout and offers static helpers
 * that either inflate that layout or attach to a view tree that already exists. Each helper
 * without a component argument fills in DataBindingUtil.getDefaultComponent() and forwards to a
 * deprecated overload. Those overloads call ViewDataBinding with R.layout.activity_answer_new and
 * cast the result to this type. The fields are final and set once, by the protected constructor
 * that subclasses call with the views they have looked up.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityAnswerNewBinding extends ViewDataBinding {
    @NonNull
    public final LayoutCommonToolbarBinding layoutToolbar;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final TextView tvAnalysis;
    @NonNull
    public final TextView tvCollection;
    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTopicCard;
    @NonNull
    public final ViewPager viewpager;
    protected ActivityAnswerNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       LayoutCommonToolbarBinding layoutToolbar, LinearLayout llBottom, TextView tvAnalysis,
                                       TextView tvCollection, TextView tvNext, TextView tvTitle, TextView tvTopicCard,
                                       ViewPager viewpager) {
        super( _bindingComponent, _root, _localFieldCount );
        this.layoutToolbar = layoutToolbar;
        // Registering the toolbar as a contained binding links the included layout's binding to
        // this one. It must come after the assignment, because it is handed this.layoutToolbar.
        setContainedBinding( this.layoutToolbar );
        this.llBottom = llBottom;
        this.tvAnalysis = tvAnalysis;
        this.tvCollection = tvCollection;
        this.tvNext = tvNext;
        this.tvTitle = tvTitle;
        this.tvTopicCard = tvTopicCard;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityAnswerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // This form supplies the default component. When root is non-null and attachToRoot is
        // false, LayoutInflater still takes the layout parameters from root without attaching the
        // tree to it.
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @NonNull
    public static ActivityAnswerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        return ( ActivityAnswerNewBinding ) ViewDataBinding.<ActivityAnswerNewBinding>inflateInternal( inflater,
                R.layout.activity_answer_new, root, attachToRoot, component );
    }

    @NonNull
    public static ActivityAnswerNewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated with a null root and attachToRoot false, so the
        // tree comes back unattached for the caller to place.
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @NonNull
    public static ActivityAnswerNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ( ActivityAnswerNewBinding ) ViewDataBinding.<ActivityAnswerNewBinding>inflateInternal( inflater,
                R.layout.activity_answer_new, null, false, component );
    }

    public static ActivityAnswerNewBinding bind(@NonNull View view) {
        // Wraps a view that already exists instead of inflating a new one. The view is expected to
        // be the root of an activity_answer_new layout.
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static ActivityAnswerNewBinding bind(@NonNull View view, @Nullable Object component) {
        return ( ActivityAnswerNewBinding ) bind( component, view, R.layout.activity_answer_new );
    }
}
