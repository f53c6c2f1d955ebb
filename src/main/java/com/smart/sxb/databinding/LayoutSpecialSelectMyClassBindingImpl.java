/*
 * Concrete binding for layout_special_select_my_class. The static sViewsWithIds table maps each
 * view id to a slot, mapBindings fills an eight-slot array from the root view, and the private
 * constructor casts the slots into the parent's fields. The layout declares no variables and
 * observes nothing, so the binding cycle only sets and clears one dirty flag.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public class LayoutSpecialSelectMyClassBindingImpl extends LayoutSpecialSelectMyClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots must match the casts in the private constructor. For example, R.id.tv_tab2 maps to
        // slot 5, which becomes tvTab2, and R.id.view_line maps to slot 3, which becomes viewLine.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tab1, 1);
        sViewsWithIds.put(R.id.tv_tab1, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(R.id.ll_tab2, 4);
        sViewsWithIds.put(R.id.tv_tab2, 5);
        sViewsWithIds.put(R.id.ll_tab3, 6);
        sViewsWithIds.put(R.id.tv_tab3, 7);
    }

    public LayoutSpecialSelectMyClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 8 covers slot 0 for the root plus the seven id slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutSpecialSelectMyClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing is observed; slot 0, the root, becomes
        // llSelect.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (View) bindings[3]
            );
        this.llSelect.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; hasPendingBindings reports true until executeBindings
                // clears it.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
