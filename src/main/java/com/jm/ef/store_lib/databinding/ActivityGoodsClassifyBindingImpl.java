/*
 * Concrete binding for the classify layout: it finds every view once, hands the views to the
 * abstract parent, and keeps a dirty-flag word that decides when the nested toolbar binding must
 * be rebound. mapBindings fills a slot array using the include table and the id-to-slot map built
 * in the static block. The toolbar is watched as local field 0. A whole-object change to it, or a
 * call to invalidateAll, sets a bit and requests a rebind, and executeBindings later clears the
 * bits and runs the toolbar's bindings. The flag word is read and written only inside blocks
 * synchronized on this.
 */
package com.jm.ef.store_lib.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jm.ef.store_lib.BR;
import com.jm.ef.store_lib.R;

public class ActivityGoodsClassifyBindingImpl extends ActivityGoodsClassifyBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all: 0 is the root ConstraintLayout, 1 the tagged helper container, 2 the
        // included toolbar, and 3 to 6 the views whose ids are mapped below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include lives inside the view in slot 0, and its binding is placed in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_parent_types, 3);
        sViewsWithIds.put(R.id.sl_tab_classify, 4);
        sViewsWithIds.put(R.id.smart_refresh_layout, 5);
        sViewsWithIds.put(R.id.rv_goods_child, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityGoodsClassifyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the seven-slot array that the private
        // constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsClassifyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; only the toolbar binding, with id 0, is
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5]
            , (LayoutToolbarCommonBinding) bindings[2]
            );
        // Clears the binding tags left on the mapped views; the root view is tagged again through
        // setRootTag.
        this.helperContainer.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass binds the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags instead of OR-ing into them: bit 0x2 stands for a full
                // invalidation that has no variable behind it.
                mDirtyFlags = 0x2L;
        }
        toolsbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (toolsbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes the same lifecycle owner as this
        // binding.
        toolsbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolsbar((LayoutToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolsbar(LayoutToolbarCommonBinding Toolsbar, int fieldId) {
        // Only a whole-object change of the toolbar (BR._all) sets bit 0x1; any other field id is
        // reported as not handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means that a change arriving
            // during the pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar is rebound on every pass, whatever bits were set.
        executeBindingsOn(toolsbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolsbar
        flag 1 (0x2L): null
    flag mapping end*/
}
