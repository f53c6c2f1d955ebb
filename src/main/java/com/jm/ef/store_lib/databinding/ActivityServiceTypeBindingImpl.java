/*
 * Binds the service-type layout: a ShowOrderParamsBean set through setData feeds its image, name
 * and specification into an ImageView and two TextViews, while an included toolbar binding is kept
 * in step. The constructor maps the tree into twelve slots and schedules a first pass; setData and
 * toolbar changes set bits in mDirtyFlags and request a rebind; executeBindings snapshots those
 * bits and writes the bean's values only when the data or full-refresh bit is set. The bits are
 * 0x1 toolbar, 0x2 data, 0x4 full refresh.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jm.ef.store_lib.BR;
import com.jm.ef.store_lib.R;

public class ActivityServiceTypeBindingImpl extends ActivityServiceTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; its include tagged layout_toolbar_common lands in slot 4, and size
        // 12 equals the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar_common});
        // Id-located views fill slots 5 to 11; slots 1 to 3 have no entry here and are reached
        // through the binding tags on the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 5);
        sViewsWithIds.put(R.id.ll_back_goods, 6);
        sViewsWithIds.put(R.id.tv_back_goods, 7);
        sViewsWithIds.put(R.id.v_line1, 8);
        sViewsWithIds.put(R.id.ll_exchange_goods, 9);
        sViewsWithIds.put(R.id.tv_exchange_goods, 10);
        sViewsWithIds.put(R.id.v_line2, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityServiceTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityServiceTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot the tables above assigned, so parameter order does not follow
        // slot order; the toolbar, for one, is slot 4 but the fourth parameter.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three views driven by expressions have their mapping tags cleared, as the root's
        // was.
        this.ivImg.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvGoodsType.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; assigning it replaces any pending 0x1 or 0x2, and
                // the full pass covers both.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.data is the only variable id this layout accepts; any other id returns false and
        // leaves the binding unchanged.
        if (BR.data == variableId) {
            setData((com.jm.ef.store_lib.bean.ShowOrderParamsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.jm.ef.store_lib.bean.ShowOrderParamsBean Data) {
        // The field is written before the bit is set, so the pass the bit triggers reads the new
        // bean. Null is accepted; the next pass then hands null to the image adapter and both text
        // setters.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property observers of this binding that data changed, then schedules the pass.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar the same owner so the include observes for the same lifetime.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the toolbar binding; any other slot reports no change.
                return onChangeToolbar((com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding Toolbar, int fieldId) {
        // Only BR._all sets 0x1; that bit alone does not pass the 0x6 mask below, so the goods
        // views are not rewritten for a toolbar change.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setData during the pass sets fresh bits and
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataImage = null;
        java.lang.String dataName = null;
        java.lang.String dataSpecif = null;
        com.jm.ef.store_lib.bean.ShowOrderParamsBean data = mData;

        // Mask 0x6 is data or full refresh. After setData the flags are 0x2, and 0x2 & 0x6 = 0x2,
        // so the values are read; after only a toolbar change, 0x1 & 0x6 = 0 and they are skipped.
        // A null bean leaves all three values null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataImage = data.getImage();
                    dataName = data.getName();
                    dataSpecif = data.getSpecif();
                }
        }
        // Same mask, so the views are written exactly when the values were read above; a null bean
        // writes nulls rather than keeping the old content.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

                com.jm.ef.store_lib.util.ImageAdapter.setSrc(this.ivImg, dataImage);
                TextViewBindingAdapter.setText(this.tvGoodsName, dataName);
                TextViewBindingAdapter.setText(this.tvGoodsType, dataSpecif);
        }
        // Runs the toolbar's pending bindings after the local views on every pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
