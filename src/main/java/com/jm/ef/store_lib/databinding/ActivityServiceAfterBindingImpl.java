/*
 * Creates the after-sale service screen's binding from a 5-slot array filled by one tree walk.
 * Unlike the other screens, the toolbar sits in slot 2, and slot 1 holds helperContainer, which is
 * found by its binding tag rather than by ID. The toolbar is the single observed field, and the
 * flag word plus the toolbar's own state decide whether a pass is pending; executeBindings clears
 * the word and runs the toolbar.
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

public class ActivityServiceAfterBindingImpl extends ActivityServiceAfterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The toolbar binding lands in slot 2, nested in root slot 0; the count 5 must match
        // mapBindings below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {2},
            new int[] {com.jm.ef.store_lib.R.layout.layout_toolbar_common});
        // Only slots 3 and 4 are located by ID; slots 0 to 2 come from tags and the include table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.smart_refresh_layout, 3);
        sViewsWithIds.put(com.jm.ef.store_lib.R.id.rv_service_list, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityServiceAfterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityServiceAfterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's parameter order: helperContainer from slot 1, the list from
        // slot 4, the refresh layout from slot 3, the toolbar from slot 2.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) bindings[2]
            );
        // helperContainer was located through its binding tag, so the tag is cleared now that the
        // field holds the view.
        this.helperContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Same for the root view in slot 0.
        this.mboundView0.setTag(null);
        // Records this binding on the root so a lookup from that view returns it.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Makes a full refresh reach the included toolbar too.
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
        // Pending work inside the toolbar also keeps this binding busy.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar follows the same lifecycle owner as the screen.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0 exists; other IDs return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding Toolbar, int fieldId) {
        // Only a BR._all change of the toolbar sets bit 0 and asks for a rebind.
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
            // The copy and reset share one lock, so a flag raised after this keeps its effect for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running the toolbar finishes the pass; no other view here is bound to data.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
