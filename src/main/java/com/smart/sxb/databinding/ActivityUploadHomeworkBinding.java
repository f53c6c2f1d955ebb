/*
 * Declares typed view handles for the homework-upload layout: two RecyclerViews, the included
 * toolbar binding, four TextViews and a divider View, each set once in the constructor. Callers
 * get an instance by inflating R.layout.activity_upload_homework or by binding a view already
 * inflated from it. The non-deprecated overloads fill in DataBindingUtil's default component and
 * delegate to the deprecated ones, which hand the work to ViewDataBinding.
 */
package com.smart.sxb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityUploadHomeworkBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCourse;
    @NonNull
    public final RecyclerView rvPics;
    @NonNull
    public final LayoutCommonToolbarBinding title;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvCurrentGrade;
    @NonNull
    public final TextView tvUpTitle;
    @NonNull
    public final TextView tvUpload;
    @NonNull
    public final View vLine;
    protected ActivityUploadHomeworkBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView rvCourse, RecyclerView rvPics, LayoutCommonToolbarBinding title, TextView tvCancel,
        TextView tvCurrentGrade, TextView tvUpTitle, TextView tvUpload, View vLine) {
        // _localFieldCount sizes ViewDataBinding's table of observed fields, and the subclass
        // passes how many fields it watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCourse = rvCourse;
        this.rvPics = rvPics;
        this.title = title;
        // Registers the included toolbar binding as a child of this one, so the child's rebind
        // requests are routed through this parent.
        setContainedBinding(this.title);
        this.tvCancel = tvCancel;
        this.tvCurrentGrade = tvCurrentGrade;
        this.tvUpTitle = tvUpTitle;
        this.tvUpload = tvUpload;
        this.vLine = vLine;
    }
    @NonNull
    public static ActivityUploadHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUploadHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns the binding built for it, and the cast
        // assumes that layout resolves to this class.
        return (ActivityUploadHomeworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_homework, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUploadHomeworkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUploadHomeworkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root comes back detached, and
        // the caller must add it to a hierarchy.
        return (ActivityUploadHomeworkBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_upload_homework, null, false, bindingComponent);
    }
    public static ActivityUploadHomeworkBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUploadHomeworkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view inflated from activity_upload_homework, using
        // the layout ID to pick this binding type.
        return (ActivityUploadHomeworkBinding)bind(bindingComponent, view, com.smart.sxb.R.layout.activity_upload_homework);
    }
}
