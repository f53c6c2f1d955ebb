/*
 * Builds an ActivityPerfectBinding from an inflated root view. mapBindings fills a 10-slot array,
 * and the private constructor casts each slot into a superclass field. Dirty state is one bit
 * mask, mDirtyFlags: bit 0x1 marks a whole-object change reported by the included toolbar binding,
 * and bit 0x2 marks a full invalidation. invalidateAll, onChangeToolbarPerfect and executeBindings
 * read or write that mask under the instance lock. A rebind pass does no view work of its own
 * beyond clearing the mask and running the toolbar's pending bindings.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.BR;
import com.smart.sxb.R;

public class ActivityPerfectBindingImpl extends ActivityPerfectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots, matching the count passed to mapBindings. Slot 0 is the root, which hosts one
        // include, layout_common_toolbar, whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_common_toolbar});
        // Maps each remaining view id to its slot, 2 through 9, so mapBindings can store the view
        // it finds at that index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_identity, 2);
        sViewsWithIds.put(R.id.rv_grade, 3);
        sViewsWithIds.put(R.id.ll_teacher_no, 4);
        sViewsWithIds.put(R.id.tv_no_text, 5);
        sViewsWithIds.put(R.id.tv_no_state, 6);
        sViewsWithIds.put(R.id.et_smart_id, 7);
        sViewsWithIds.put(R.id.et_id_card, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPerfectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns the filled slot array that the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPerfectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the toolbar binding is the one observed field, id 0 in
        // onFieldChange. Each cast picks a slot from the tables above. For example, bindings[9] is
        // btn_submit and becomes the Button argument, and bindings[1] is the toolbar binding.
        super(bindingComponent, root, 1
            , (Button) bindings[9]
            , (EditText) bindings[8]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[2]
            , (LayoutCommonToolbarBinding) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag used to find this view while mapping. setRootTag then stores this binding
        // on the root, so a later bind on the same view can look it up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // with 0x2 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending toolbar bit is dropped. The toolbar is
                // invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarPerfect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar counts too. Pending work is reported when either this mask or the toolbar's
        // own state is non-zero.
        if (toolbarPerfect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included toolbar the same owner, so both bindings observe under one lifecycle.
        toolbarPerfect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is handled. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarPerfect((LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarPerfect(LayoutCommonToolbarBinding ToolbarPerfect, int fieldId) {
        // Only BR._all sets bit 0x1; any other field id returns false and leaves the mask
        // unchanged. Example: after construction the mask is 0x2, and a BR._all notice makes it
        // 0x3.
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
            // Reads and zeroes the mask under one lock. A change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarPerfect);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarPerfect
        flag 1 (0x2L): null
    flag mapping end*/
}
