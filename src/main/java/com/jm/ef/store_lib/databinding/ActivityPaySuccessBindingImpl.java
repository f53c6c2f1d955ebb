/*
 * Builds the view binding for the pay-success screen. A static table of includes and view IDs lets
 * the base class walk the inflated tree once and fill an 11-slot array, and the private
 * constructor casts those slots into the parent's typed fields. The included toolbar is the only
 * observed field, so pending work is a dirty-flag word plus whatever the toolbar still has
 * pending. invalidateAll sets flags and schedules a rebind, and executeBindings then clears the
 * flags and runs the toolbar's own bindings.
 */
package com.jm.ef.store_lib.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jm.ef.store_lib.BR;

public class ActivityPaySuccessBindingImpl extends ActivityPaySuccessBinding {

    /**
     * Inside slot 0 (the root) the toolbar layout's binding goes to slot 1; the size 11 must equal
     * the slot count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to array slots for views found by ID rather than by binding tag; slots 2 to 10
     * must match the indices cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {1},
            new int[] {com.jm.ef.store_lib.R.layout.layout_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.iv_img, 2);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.tv_text, 3);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.v_l, 4);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.tv_see_order, 5);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.tv_goods, 6);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.v_line, 7);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.iv_tag, 8);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.tv_title, 9);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.rv_recommend, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * mapBindings does the single tree walk and returns the slot array that the private
     * constructor unpacks.
     */
    public ActivityPaySuccessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPaySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed field 0 for the toolbar. Arguments follow the parent's parameter
        // order, not slot order: ivImg takes slot 2 but ivTag takes slot 8, so each cast index
        // must stay tied to its entry in sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (RecyclerView) bindings[10]
            , (com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root, now that the view is held
        // in a field.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with flag 1 alone and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind also refreshes the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the toolbar counts as pending here, even when this binding's own
        // flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes under the same lifecycle as this
        // screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the toolbar, is registered; any other ID returns false, which asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding Toolbar, int fieldId) {
        // Only a whole-object change sets flag 0 and returns true; any other field ID sets no flag
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under one lock, so a flag set by another thread after this
            // point stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass; no other view in this layout
        // takes data.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
