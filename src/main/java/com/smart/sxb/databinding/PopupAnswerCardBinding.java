/*
 * Typed access to the views of the popup_answer_card layout: a close ImageView, the RecyclerView
 * rvAnswerList and three TextViews including tv111. Callers obtain it through inflate or bind, as
 * the class is abstract with a protected constructor. Each overload without a component supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class PopupAnswerCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final RecyclerView rvAnswerList;
    @NonNull
    public final TextView tv111;
    @NonNull
    public final TextView tvCommitPaper;
    @NonNull
    public final TextView tvTitle;

    /**
     * tv111, tvCommitPaper and tvTitle are all TextView and passed by position, so their order at
     * the call site decides which view each field names.
     */
    protected PopupAnswerCardBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivClose, RecyclerView rvAnswerList, TextView tv111, TextView tvCommitPaper, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivClose = ivClose;
        this.rvAnswerList = rvAnswerList;
        this.tv111 = tv111;
        this.tvCommitPaper = tvCommitPaper;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static PopupAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_answer_card, root, attachToRoot, component);
    }

    @NonNull
    public static PopupAnswerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopupAnswerCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Parentless inflation: layout params on the card's root are ignored until the caller adds
        // it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.popup_answer_card, null, false, component);
    }

    public static PopupAnswerCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PopupAnswerCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Requires the root view of an inflated popup_answer_card layout; the layout id picks this
        // binding class for the cast.
        return (PopupAnswerCardBinding)bind(component, view, R.layout.popup_answer_card);
    }
}
