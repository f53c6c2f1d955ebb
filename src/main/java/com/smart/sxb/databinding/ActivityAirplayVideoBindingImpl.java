/*
 * Concrete binding for the airplay video layout. The static table assigns slots 1 to 9 to the view
 * ids, and mapBindings fills a ten-element array from the inflated tree with the root LinearLayout
 * at slot 0. The private constructor casts each slot to its view type and passes the views up in
 * field order. No variables exist, so mDirtyFlags is the only state: invalidateAll sets 0x1 and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public class ActivityAirplayVideoBindingImpl extends ActivityAirplayVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the array index where mapBindings stores its view. These indices are the
        // ones the private constructor reads, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.iv_top, 3);
        sViewsWithIds.put(R.id.iv_left, 4);
        sViewsWithIds.put(R.id.cb_play_pause, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
        sViewsWithIds.put(R.id.iv_bottom, 7);
        sViewsWithIds.put(R.id.iv_small, 8);
        sViewsWithIds.put(R.id.iv_stop_airplay, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityAirplayVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the array size: root slot 0 plus the nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityAirplayVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pick slots by id rather than position. For example, cbPlayPause comes from slot 5
        // (cb_play_pause), ivBack from slot 1 and toolbarTitle from slot 2. A slot that disagrees
        // with the static table either assigns the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Every variableId is reported as set, and the value is ignored.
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
