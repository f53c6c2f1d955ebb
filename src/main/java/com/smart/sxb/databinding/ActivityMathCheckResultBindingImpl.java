/*
 * Concrete binding for the check-result layout. A static table maps eleven view ids to array
 * slots, mapBindings fills the array by walking the root view, and the constructor casts each slot
 * into the parent's fields. Dirty state is a single flag: invalidateAll sets it and schedules a
 * rebind, and executeBindings only clears it, because no view takes a bound value.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public class ActivityMathCheckResultBindingImpl extends ActivityMathCheckResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 follow the order in which the ids are listed. Slot 0 is the RelativeLayout
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_share, 2);
        sViewsWithIds.put(R.id.vp_pager, 3);
        sViewsWithIds.put(R.id.iv_view, 4);
        sViewsWithIds.put(R.id.cl_single, 5);
        sViewsWithIds.put(R.id.tv_single_result, 6);
        sViewsWithIds.put(R.id.btn_single_more, 7);
        sViewsWithIds.put(R.id.cl_multi, 8);
        sViewsWithIds.put(R.id.tv_multi_result, 9);
        sViewsWithIds.put(R.id.rv_pics, 10);
        sViewsWithIds.put(R.id.btn_multi_more, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMathCheckResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 12 is the root plus the eleven ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityMathCheckResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots out of order to match the parent's alphabetical parameters. For
        // example, btnMultiMore comes from slot 11 (btn_multi_more) and vpPager from slot 3
        // (vp_pager). Changing a slot number in the table means changing the matching cast here as
        // well.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (ViewPager) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 covers the whole layout, and requestRebind schedules executeBindings to
                // clear it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has cleared the flag set by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is tracked (the count is 0), so every change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock so that a concurrent invalidateAll is not
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
