/*
 * Binds three strings to a layout: img goes into the image view through ImageAdapter.setSrc, and
 * name and specif go into two text views, next to an included common toolbar. Each setter sets its
 * own dirty bit and requests a rebind. executeBindings takes and clears the bits under the lock.
 * When any variable bit or the invalidate-all bit is set, it rewrites all three views, then runs
 * the toolbar's bindings.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jm.ef.store_lib.BR;
import com.jm.ef.store_lib.R;

public class ActivtyLogiisticsBindingImpl extends ActivtyLogiisticsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots; the root at 0 includes layout_toolbar_common, whose binding goes to slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar_common});
        // The two inputs and the upload view are found by id in slots 5 to 7; slots 1 to 3 are the
        // bound views, found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_company, 5);
        sViewsWithIds.put(R.id.et_number, 6);
        sViewsWithIds.put(R.id.tv_upload, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivtyLogiisticsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivtyLogiisticsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivImg.setTag(null);
        this.tvName.setTag(null);
        this.tvSpecif.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 toolbar, 0x2 img, 0x4 name, 0x8 specif, 0x10 everything stale;
                // setting 0x10 here also replaces the all-ones initial value.
                mDirtyFlags = 0x10L;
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
        // Dispatches on the variable id; an unknown id returns false, and a non-String value for a
        // known id throws ClassCastException.
        boolean variableSet = true;
        if (BR.img == variableId) {
            setImg((java.lang.String) variable);
        }
        else if (BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else if (BR.specif == variableId) {
            setSpecif((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null value is accepted and later passed straight to ImageAdapter.setSrc.
     */
    public void setImg(@Nullable java.lang.String Img) {
        this.mImg = Img;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.img);
        super.requestRebind();
    }

    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.name);
        super.requestRebind();
    }

    public void setSpecif(@Nullable java.lang.String Specif) {
        this.mSpecif = Specif;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.specif);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding Toolbar, int fieldId) {
        // Only BR._all marks the toolbar dirty; returning true asks the base class to schedule a
        // rebind.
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
            // Reading and zeroing together under the lock keeps bits set during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        // The fields are read once, after the flags are taken, so a setter running now sets a bit
        // that triggers another pass.
        java.lang.String name = mName;
        java.lang.String specif = mSpecif;
        java.lang.String img = mImg;

        if ((dirtyFlags & 0x1eL) != 0) {
        }
        // Mask 0x1e covers all three variables and invalidate-all, so the views are written as a
        // group: after only setName, 0x4 & 0x1e = 0x4 and image, name and spec are all rewritten;
        // after a toolbar-only change, 0x1 & 0x1e = 0 and they are left alone.
        if ((dirtyFlags & 0x1eL) != 0) {
            // api target 1

                com.jm.ef.store_lib.util.ImageAdapter.setSrc(this.ivImg, img);
                TextViewBindingAdapter.setText(this.tvName, name);
                TextViewBindingAdapter.setText(this.tvSpecif, specif);
        }
        // Runs the toolbar's bindings on every pass, including passes that skipped the views
        // above.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
