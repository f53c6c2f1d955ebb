/*
 * Concrete binding for activity_bind_surperor that locates its views, wires in the included
 * toolbar binding and keeps a bit mask of pending work. The static tables tell mapBindings where
 * the include and each view with an id land in a four-slot array, and the constructor casts those
 * slots into the parent's fields. invalidateAll and onChangeLayoutToolbar set bits in mDirtyFlags
 * under the instance lock. executeBindings reads and clears those bits, then runs the toolbar's
 * pending bindings.
 */
package com.smart.sxb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.smart.sxb.R;

public class ActivityBindSurperorBindingImpl extends ActivityBindSurperorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root LinearLayout, 1 is the toolbar include placed inside
        // view 0, and 2 and 3 are the views with the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_invite, 2);
        sViewsWithIds.put(R.id.tv_bind, 3);
    }
    @NonNull
    private final LinearLayout boundView0;

    public ActivityBindSurperorBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBindSurperorBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer id 0 for layoutToolbar, which is the only
        // case onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.smart.sxb.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (com.deadline.statebutton.StateButton) bindings[3]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag on boundView0 is cleared and then setRootTag(root) is called, which marks root
        // as belonging to this binding.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is set only here. The toolbar is invalidated too, so that the next
                // rebind refreshes both bindings.
                mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here as well. For example, if the
        // own flags are 0 but the toolbar is dirty, the method still returns true.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((com.smart.sxb.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(com.smart.sxb.databinding.LayoutCommonToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Worked example: after invalidateAll sets 0x2, a toolbar change that
                        // arrives before the rebind runs makes the flags 0x3. Returning true lets
                        // the base class request a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and reset under the lock, so a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This binding has no bound expressions of its own, so executing it means pushing the
        // toolbar binding's pending work through now.
        executeBindingsOn(layoutToolbar);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    /**
     * The field starts as all ones, but the constructor's invalidateAll replaces it with 0x2 right
     * after the field initializers run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
