/*
 * Builds the my-class binding, which contains two nested bindings: the toolbar layout included in
 * the root and the select layout included in slot 2. Dirty state is a three-bit mask, with one bit
 * per nested binding and one bit for the whole layout. A change reported by a nested binding sets
 * that binding's bit, and executeBindings clears the mask and runs each nested binding's pending
 * work. invalidateAll, hasPendingBindings and setLifecycleOwner all pass through to both nested
 * bindings.
 */
package com.smart.sxb.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.BR;
import com.smart.sxb.R;
import com.smart.sxb.view.ClassifyTypeView;

public class ActivityMyClassBindingImpl extends ActivityMyClassBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count is 8. setIncludes(0, ...) says the root (slot 0) holds the toolbar
        // include, whose binding goes in slot 1. setIncludes(2, ...) places the select include
        // inside slot 2, the llClassify layout, with its binding in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_special_select_my_class"},
            new int[] {3},
            new int[] {R.layout.layout_special_select_my_class});
        // The plain views take the remaining slots, 4 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.helper_container, 4);
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
        sViewsWithIds.put(R.id.classify_type, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 local fields. onFieldChange treats index 0 as the toolbar binding and index
        // 1 as the select binding.
        super(bindingComponent, root, 2
            , (ClassifyTypeView) bindings[7]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (LayoutSpecialSelectMyClassBinding) bindings[3]
            , (SmartRefreshLayout) bindings[5]
            , (LayoutCommonToolbarBinding) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // llClassify contains the select include, so its tag is cleared just like the root's.
        this.llClassify.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 (the whole layout) is set here. The nested bindings are invalidated
                // by direct calls below rather than through their own bits.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        select.invalidateAll();
        // requestRebind comes after both nested bindings are invalidated, so the scheduled pass
        // sees all three as dirty.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts, even when this binding's own mask is 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (select.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that both nested bindings share this binding's lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
        select.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field index. Any index other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutCommonToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSelect((LayoutSpecialSelectMyClassBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutCommonToolbarBinding Toolbar, int fieldId) {
        // Only BR._all, which means the nested binding changed as a whole, sets the bit. Any other
        // field id returns false and leaves the mask unchanged, so a mask of 0x0 becomes 0x1 only
        // in the _all case.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelect(LayoutSpecialSelectMyClassBinding Select, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 is the select bit. OR keeps bits that are already set, so a toolbar
                    // change (0x1) followed by this one gives 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and reset under the lock, so a bit set during this pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of both nested layouts, toolbar first, on every pass,
        // whichever bits were set.
        executeBindingsOn(toolbar);
        executeBindingsOn(select);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): select
        flag 2 (0x4L): null
    flag mapping end*/
}
