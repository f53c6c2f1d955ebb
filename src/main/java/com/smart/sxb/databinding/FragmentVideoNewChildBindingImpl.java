/*
 * Creates the binding for the fragment_video_new_child layout. mapBindings fills a five-slot
 * array: the root ConstraintLayout and the helper LinearLayout come from their tags, and the
 * refresh layout, banner and list come from their ids. The constructor passes the four non-root
 * views to FragmentVideoNewChildBinding, clears the tags it consumed and requests an initial
 * rebind. Nothing is bound, so the synchronized mDirtyFlags only says whether executeBindings
 * still has to run.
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
import com.zhouwei.mzbanner.MZBannerView;

public class FragmentVideoNewChildBindingImpl extends FragmentVideoNewChildBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids cover only slots 2 to 4. Slot 1 (helperContainer) and slot 0 (the root) have no
        // entry and are matched by their tags.
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.rv_list, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVideoNewChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 covers slots 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVideoNewChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is banner, helperContainer, rvList, smartRefreshLayout, which is
        // slots 3, 1, 4, 2.
        super(bindingComponent, root, 0
            , (MZBannerView) bindings[3]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[2]
            );
        // helperContainer was located by tag into slot 1, so its tag is cleared just like the
        // root's.
        this.helperContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices with no variables; any nonzero value is pending.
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
        // Accepts any variable id and discards the value.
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
            // Zeroing under the lock ends the pending state. The copy goes unused since no view is
            // updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
