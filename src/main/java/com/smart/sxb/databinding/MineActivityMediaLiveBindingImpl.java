/*
 * Binds the media-live screen's views to fields of MineActivityMediaLiveBinding, with no data
 * variables. The public constructor calls mapBindings, which walks the inflated tree into a
 * ten-slot array: slot 0 holds the root and slots 1 to 9 hold the views named in sViewsWithIds.
 * The private constructor then hands those slots to the base class. The only state is one dirty
 * flag: invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.view.VideoProgressDialog;

public class MineActivityMediaLiveBindingImpl extends MineActivityMediaLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot this id fills in the bindings array, so the numbers must stay
        // unique and below the size passed to mapBindings, here 10.
        sViewsWithIds.put(R.id.live_window, 1);
        sViewsWithIds.put(R.id.live_window_content, 2);
        sViewsWithIds.put(R.id.live_play_load, 3);
        sViewsWithIds.put(R.id.live_play_pressed, 4);
        sViewsWithIds.put(R.id.live_menu, 5);
        sViewsWithIds.put(R.id.live_sound, 6);
        sViewsWithIds.put(R.id.live_mode, 7);
        sViewsWithIds.put(R.id.live_ptz, 8);
        sViewsWithIds.put(R.id.live_scale, 9);
    }

    public MineActivityMediaLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots are the root plus the nine ids above, so adding an id to sViewsWithIds means
        // raising this count as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MineActivityMediaLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. Slot 5
        // (R.id.live_menu) comes first as a LinearLayout, and slot 0, the root, comes last as
        // previewRoot. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[7]
            , (VideoProgressDialog) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.previewRoot.setTag(null);
        // Stores this binding on the root view after the root's own tag has been cleared, so the
        // root can later be matched back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with every bit set and is narrowed here to the single flag 0x1;
                // any nonzero value counts as a pending rebind.
                mDirtyFlags = 0x1L;
        }
        // Asks the binding framework to run executeBindings later rather than on this call.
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
            // Clearing under the same lock makes hasPendingBindings return false afterwards; the
            // layout has no expressions, so no view is changed.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
