/*
 * Fills the pay-type screen's binding: mapBindings walks the tree into an 8-slot array, using the
 * include table for the toolbar and the ID table for the radio group, its buttons and the two text
 * views. The toolbar is observed as local field 0, and a two-bit flag word records whether it
 * changed as a whole or a full refresh was asked for. invalidateAll, hasPendingBindings and
 * executeBindings all consult both that word and the toolbar binding, so this binding is idle only
 * when both are.
 */
package com.jm.ef.store_lib.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RadioButton;

import com.jm.ef.store_lib.BR;

public class ActivityPayTypeBindingImpl extends ActivityPayTypeBinding {

    /**
     * One include: the toolbar layout's binding sits in slot 1, inside the root in slot 0; 8 is
     * the total slot count, matching mapBindings below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 2 to 7 are assigned here; a new ID needs a new slot, a larger count in both places and
     * a matching cast below.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {1},
            new int[] {com.jm.ef.store_lib.R.layout.layout_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.rg_pay, 2);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.rb_wx, 3);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.rb_zfb, 4);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.rb_xb, 5);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.tv_pay, 6);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.tv_money, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPayTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array returned here is the only place the views are looked up; the private
        // constructor just casts its entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPayTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters run in the parent's field order while slots follow the ID table, so rbXb
        // reads slot 5 and rbZfb slot 4; swapping those indices would swap the two buttons.
        super(bindingComponent, root, 1
            , (RadioButton) bindings[3]
            , (RadioButton) bindings[5]
            , (RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[2]
            , (com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Drops the tag mapBindings used to locate the root, since the reference is now held
        // directly.
        this.mboundView0.setTag(null);
        // Lets later lookups from the root view return this binding.
        setRootTag(root);
        // Overwrites the all-ones initial flag word with 0x2 and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Pushes the full refresh down into the included toolbar as well.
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
        // The toolbar's own pending state keeps this binding from reporting idle too early.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar on the same LifecycleOwner as this screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the only registered field; unknown IDs fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding Toolbar, int fieldId) {
        // A BR._all change sets bit 0 and returns true, which tells the base class to schedule a
        // rebind.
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
            // Reading and clearing in the same synchronized block means a flag set concurrently
            // afterward is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is the only data-bound part, so executing it completes the pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
