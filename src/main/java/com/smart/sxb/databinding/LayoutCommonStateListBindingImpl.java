/*
 * Creates the binding for the layout_common_state_list layout. Two container views, a root
 * LinearLayout in slot 0 and a ConstraintLayout in slot 1, are found by tag. The helper container,
 * refresh layout and list are found by id into slots 2 to 4. The constructor hands the id'd views
 * to LayoutCommonStateListBinding, clears the consumed tags and requests a first rebind. No
 * expressions are bound, so the synchronized mDirtyFlags only marks whether executeBindings is
 * still due.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;

public class LayoutCommonStateListBindingImpl extends LayoutCommonStateListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 2 to 4 come from ids. Slots 0 and 1 have no entry and are filled from their
        // tags.
        sViewsWithIds.put(R.id.helper_container, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public LayoutCommonStateListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5: two tagged containers plus three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCommonStateListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed as a plain View, matching the superclass helperContainer type, so any
        // view class with that id fits.
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (SmartRefreshLayout) bindings[3]
            , (RecyclerView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        // Both containers were placed by tag, so each tag is cleared once mapping is done.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from construction on.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables; any nonzero value means pending.
                mDirtyFlags = 0x1L;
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
        // Returns true for every variable id and drops the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock ends the pending state. The copy goes unused because nothing
            // is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
