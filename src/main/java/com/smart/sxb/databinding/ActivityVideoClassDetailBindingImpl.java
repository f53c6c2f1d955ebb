/*
 * Binds the video class detail screen. The constructor locates all 28 views once. After that,
 * setting a VideoClassDetailBean marks a dirty bit and asks for a rebind. When the rebind runs,
 * executeBindings reads the bean's video info and writes the course name and two yuan-prefixed
 * prices into three text views. mDirtyFlags is the state shared between the setter and the binding
 * pass, and each read and write of it happens under the instance lock, so a change made during a
 * pass is kept for the next one.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.BR;
import com.smart.sxb.R;
import com.smart.sxb.customJzvd.MyJzvdStd;
import com.smart.sxb.data.VideoClassDetailBean;

public class ActivityVideoClassDetailBindingImpl extends ActivityVideoClassDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for
        // the root view, which is why numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.helper_container, 1);
        sViewsWithIds.put(R.id.cl_video_top, 2);
        sViewsWithIds.put(R.id.mjzv_view, 3);
        sViewsWithIds.put(R.id.iv_face_pic, 4);
        sViewsWithIds.put(R.id.v_bg_shape, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.nested_scroll_view, 9);
        sViewsWithIds.put(R.id.tv_name, 10);
        sViewsWithIds.put(R.id.tv_one, 11);
        sViewsWithIds.put(R.id.tv_second, 12);
        sViewsWithIds.put(R.id.tv_third, 13);
        sViewsWithIds.put(R.id.tv_people, 14);
        sViewsWithIds.put(R.id.tv_des, 15);
        sViewsWithIds.put(R.id.view_line, 16);
        sViewsWithIds.put(R.id.tv_introduce, 17);
        sViewsWithIds.put(R.id.tv_class_in_title, 18);
        sViewsWithIds.put(R.id.wv_class_introduce, 19);
        sViewsWithIds.put(R.id.ll_bottom, 20);
        sViewsWithIds.put(R.id.tv_download_jy, 21);
        sViewsWithIds.put(R.id.tv_download_homework, 22);
        sViewsWithIds.put(R.id.cl_bottom, 23);
        sViewsWithIds.put(R.id.tv_discountprice, 24);
        sViewsWithIds.put(R.id.tv_price, 25);
        sViewsWithIds.put(R.id.btn_buy, 26);
        sViewsWithIds.put(R.id.fl_content, 27);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityVideoClassDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 28 must cover the highest slot, 27, plus one: the 27 id-mapped views and the
        // root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityVideoClassDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so the first
        // argument comes from slot 26, the btn_buy view. Swapping two entries would hand a view to
        // the wrong field, or throw ClassCastException when the classes differ.
        super(bindingComponent, root, 0
            , (Button) bindings[26]
            , (ConstraintLayout) bindings[23]
            , (ConstraintLayout) bindings[2]
            , (FrameLayout) bindings[27]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[6]
            , (ImageView) bindings[4]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[20]
            , (MyJzvdStd) bindings[3]
            , (NestedScrollView) bindings[9]
            , (TextView) bindings[18]
            , (TextView) bindings[15]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (TextView) bindings[17]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[14]
            , (TextView) bindings[25]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (View) bindings[5]
            , (View) bindings[16]
            , (WebView) bindings[19]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the three text views are written even before any
        // bean is set; they then receive null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the all-ones start value of mDirtyFlags. Flag 1 (0x2) stands for a
                // full refresh, and executeBindings tests the mask 0x3, so this bit alone reruns
                // every expression.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the bean variable is known here; any other id leaves the binding untouched and
        // returns false, so the caller can tell it was not applied.
        if (BR.mVideoClassDetailBean == variableId) {
            setMVideoClassDetailBean((VideoClassDetailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is accepted, and the next pass then writes null to the name and both price views. Field
     * changes inside the bean are not observed, so after editing the bean the setter must be
     * called again before the views update.
     */
    public void setMVideoClassDetailBean(@Nullable VideoClassDetailBean MVideoClassDetailBean) {
        this.mMVideoClassDetailBean = MVideoClassDetailBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified before the rebind is requested, so they see the new bean while
        // the views keep their old text until the scheduled pass runs.
        notifyPropertyChanged(BR.mVideoClassDetailBean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field ever marks this binding dirty, which matches the
        // local field count of 0 passed to the parent.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoClassDetailBean.VideoinfoBean videoinfo = null;
        String name = null;
        String priceText = null;
        String discountpriceText = null;
        // Example: after setMVideoClassDetailBean only 0x1 is set, and 0x1 & 0x3 = 1, so the
        // values are recomputed; after invalidateAll, 0x2 & 0x3 = 2 does the same. A snapshot of 0
        // skips all work.
        if ((dirtyFlags & 0x3L) != 0) {
            if (mMVideoClassDetailBean != null) {
                videoinfo = mMVideoClassDetailBean.getVideoinfo();
            }
            // If the bean or its video info is null, all three strings stay null.
            if (videoinfo != null) {
                name = videoinfo.getName();
                // The yuan sign is joined by string concatenation to whatever getPrice returns, so
                // the view shows that value in its string form.
                priceText = "¥" + videoinfo.getPrice();
                discountpriceText = "¥" + videoinfo.getDiscountprice();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Writes go through TextViewBindingAdapter, which skips the write when the new text
            // equals the current one.
            TextViewBindingAdapter.setText(this.tvName, name);
            TextViewBindingAdapter.setText(this.tvPrice, priceText);
            TextViewBindingAdapter.setText(this.tvDiscountprice, discountpriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mVideoClassDetailBean
        flag 1 (0x2L): null
    flag mapping end*/
}
