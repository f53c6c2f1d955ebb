/*
 * Builds the concrete binding for the homework correction layout: it maps the view tree into an
 * indexed array once, hands the pieces to the parent constructor, and then tracks pending work in
 * a bit mask. Bit 0x1 marks a whole-binding change reported by the toolbar include and bit 0x2
 * marks a full invalidation, and any nonzero mask counts as pending. The layout declares no
 * variables, so a bind pass only clears the mask and rebinds the toolbar. Every read or write of
 * the mask is synchronized on this instance.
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
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.BR;
import com.smart.sxb.R;

public class ActivityHomeworkCorrectionBindingImpl extends ActivityHomeworkCorrectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the helper container, 2 the toolbar include, and 3 to 6
        // the views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits under slot 0, the root, and its binding lands in slot 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_common_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sml_refresh, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
        sViewsWithIds.put(R.id.tv_course, 5);
        sViewsWithIds.put(R.id.tv_grade, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll then narrows it to
     * 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityHomeworkCorrectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityHomeworkCorrectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, namely the toolbar include at local id 0.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[3]
            , (LayoutCommonToolbarBinding) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Slot 1 has no entry in the id map, so it was located through its tag, and that tag is
        // cleared once mapping is done; the root's tag is cleared the same way.
        this.helperContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since a full invalidation covers any toolbar bit set
                // earlier.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so its own views are refreshed on the next pass.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The layout has no variables, so nothing is stored and true is returned for every id.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed field, the included toolbar binding.
                return onChangeTitle((LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(LayoutCommonToolbarBinding Title, int fieldId) {
        // Only a whole-binding change on the toolbar marks this binding dirty; any specific field
        // id is ignored and reported as unhandled.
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
            // The mask is read and reset under the lock, so a change flagged while binding runs
            // sets a fresh bit instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the toolbar include as part of this pass.
        executeBindingsOn(title);
    }
}
