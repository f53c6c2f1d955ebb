/*
 * Binds the live-room screen: mapBindings finds the layout's 19 views (16 by id, the root, a
 * LinearLayout and the included goods dialog), and the private constructor hands them to
 * ActivityLiveBinding. Bits in mDirtyFlags record what changed. setData, a change reported by the
 * included dialog binding, and invalidateAll each set a bit and ask for a rebind. executeBindings
 * later takes and clears the bits under the object's lock, then runs the pending bindings of the
 * dialog binding.
 */
package com.jm.livelib.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jm.ef.store_lib.bean.live.LivePageBean;
import com.jm.livelib.BR;
import com.jm.livelib.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class ActivityLiveBindingImpl extends ActivityLiveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the array mapBindings fills. Slot 1 (the LinearLayout) holds an
        // include tagged "dialog_goods", whose binding of R.layout.dialog_goods lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"dialog_goods"},
            new int[] {2},
            new int[] {R.layout.dialog_goods});
        // Each view id maps to a fixed slot, and the constructor casts by the same index. Changing
        // one without the other gives a ClassCastException or the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tx_video, 3);
        sViewsWithIds.put(R.id.cl_live_bg, 4);
        sViewsWithIds.put(R.id.rv_head, 5);
        sViewsWithIds.put(R.id.tv_user_count, 6);
        sViewsWithIds.put(R.id.iv_share, 7);
        sViewsWithIds.put(R.id.iv_close_page, 8);
        sViewsWithIds.put(R.id.cl_goods, 9);
        sViewsWithIds.put(R.id.iv_goods_specif, 10);
        sViewsWithIds.put(R.id.iv_close_goods, 11);
        sViewsWithIds.put(R.id.rv_chat, 12);
        sViewsWithIds.put(R.id.tv_comment, 13);
        sViewsWithIds.put(R.id.et_input, 14);
        sViewsWithIds.put(R.id.tv_send, 15);
        sViewsWithIds.put(R.id.v_bg, 16);
        sViewsWithIds.put(R.id.cl_all_goods, 17);
        sViewsWithIds.put(R.id.v_goods_bg, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ActivityLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included dialog binding is observed field 0, so its changes
        // arrive in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[17]
            , (ConstraintLayout) bindings[9]
            , (ConstraintLayout) bindings[4]
            , (EditText) bindings[14]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (DialogGoodsBinding) bindings[2]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TXCloudVideoView) bindings[3]
            , (View) bindings[16]
            , (View) bindings[18]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tags that mapBindings read, so the mapped views carry no binding markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Marks everything dirty, so the first pass does a full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "everything" bit in the flag mapping below. The included binding is
                // invalidated too, so both rebind together.
                mDirtyFlags = 0x4L;
        }
        liveGoods.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are pending bindings if this binding has dirty bits or the dialog binding
            // still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveGoods.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data belongs to this layout; any other id returns false, so the caller can tell
        // it was not taken. A value that is not a LivePageBean throws a ClassCastException.
        if (BR.data == variableId) {
            setData((LivePageBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable LivePageBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x2 records the new data. The lock guards the flags against executeBindings
            // clearing them on another thread.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The dialog binding gets the same owner, so both follow one lifecycle.
        liveGoods.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveGoods((DialogGoodsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveGoods(DialogGoodsBinding LiveGoods, int fieldId) {
        // Only a change of the whole dialog binding (BR._all) sets bit 0x1 and returns true; other
        // field ids are ignored.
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
            // Copying then zeroing under the lock means a change made while bindings run sets
            // fresh bits, which the next pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(liveGoods);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveGoods
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
