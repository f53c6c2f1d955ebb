/*
 * Declares typed view handles for the video-class detail layout, from the buy button and video
 * player through price, title and download TextViews to the WebView for the class introduction. It
 * also holds one data variable of type VideoClassDetailBean. Every view field is final and set
 * once in the constructor, whose arguments arrive in alphabetical order by field name. The
 * variable is read through getMVideoClassDetailBean, but its setter is abstract, so the concrete
 * subclass must supply it. Instances come from inflating R.layout.activity_video_class_detail or
 * binding an existing view, as with the other bindings.
 */
package com.smart.sxb.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.customJzvd.MyJzvdStd;
import com.smart.sxb.data.VideoClassDetailBean;

public abstract class ActivityVideoClassDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnBuy;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBottom;
    @NonNull
    public final android.support.constraint.ConstraintLayout clVideoTop;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final LinearLayout helperContainer;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivFacePic;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final MyJzvdStd mjzvView;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final TextView tvClassInTitle;
    @NonNull
    public final TextView tvDes;
    @NonNull
    public final TextView tvDiscountprice;
    @NonNull
    public final TextView tvDownloadHomework;
    @NonNull
    public final TextView tvDownloadJy;
    @NonNull
    public final TextView tvIntroduce;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvOne;
    @NonNull
    public final TextView tvPeople;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView tvThird;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vBgShape;
    @NonNull
    public final View viewLine;
    @NonNull
    public final android.webkit.WebView wvClassIntroduce;
    @Bindable
    protected VideoClassDetailBean mMVideoClassDetailBean;

    protected ActivityVideoClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button btnBuy, android.support.constraint.ConstraintLayout clBottom, android.support.constraint.ConstraintLayout clVideoTop,
        FrameLayout flContent, LinearLayout helperContainer, ImageView ivBack, ImageView ivFacePic,
        ImageView ivShare, LinearLayout llBottom, MyJzvdStd mjzvView, NestedScrollView nestedScrollView,
        TextView tvClassInTitle, TextView tvDes, TextView tvDiscountprice, TextView tvDownloadHomework,
        TextView tvDownloadJy, TextView tvIntroduce, TextView tvName, TextView tvOne,
        TextView tvPeople, TextView tvPrice, TextView tvSecond, TextView tvThird,
        TextView tvTitle, View vBgShape, View viewLine, android.webkit.WebView wvClassIntroduce) {
        // _localFieldCount is forwarded to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBuy = btnBuy;
        this.clBottom = clBottom;
        this.clVideoTop = clVideoTop;
        this.flContent = flContent;
        this.helperContainer = helperContainer;
        this.ivBack = ivBack;
        this.ivFacePic = ivFacePic;
        this.ivShare = ivShare;
        this.llBottom = llBottom;
        this.mjzvView = mjzvView;
        this.nestedScrollView = nestedScrollView;
        this.tvClassInTitle = tvClassInTitle;
        this.tvDes = tvDes;
        this.tvDiscountprice = tvDiscountprice;
        this.tvDownloadHomework = tvDownloadHomework;
        this.tvDownloadJy = tvDownloadJy;
        this.tvIntroduce = tvIntroduce;
        this.tvName = tvName;
        this.tvOne = tvOne;
        this.tvPeople = tvPeople;
        this.tvPrice = tvPrice;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvTitle = tvTitle;
        this.vBgShape = vBgShape;
        this.viewLine = viewLine;
        this.wvClassIntroduce = wvClassIntroduce;
    }
    /**
     * Declared abstract, so each concrete binding decides how the bean is stored and applied; its
     * annotation allows null.
     */
    public abstract void setMVideoClassDetailBean(@Nullable VideoClassDetailBean MVideoClassDetailBean);
    @Nullable
    public VideoClassDetailBean getMVideoClassDetailBean() {
        return mMVideoClassDetailBean;
    }
    @NonNull
    public static ActivityVideoClassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component and then falls through to the overload below.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoClassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates activity_video_class_detail, using root as the parent and
        // attaching to it only when attachToRoot is true; the cast relies on the layout mapping to
        // this binding type.
        return (ActivityVideoClassDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_class_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoClassDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent and no attach, no container layout params are applied, and the caller
        // must attach the returned root itself.
        return (ActivityVideoClassDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_class_detail, null, false, bindingComponent);
    }
    public static ActivityVideoClassDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoClassDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from activity_video_class_detail, with the layout ID
        // telling the mapper which binding class to build.
        return (ActivityVideoClassDetailBinding)bind(bindingComponent, view, com.smart.sxb.R.layout.activity_video_class_detail);
    }
}
