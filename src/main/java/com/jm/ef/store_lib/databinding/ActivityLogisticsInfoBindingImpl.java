/*
 * Binds a LogisticsInfoBean to the logistics screen. The bean's order info supplies the image,
 * company and waybill strings shown in three views, and the included toolbar binding then runs its
 * own pass. mDirtyFlags uses three bits: 0x1 when the toolbar reports a whole change, 0x2 when
 * setInfo runs and 0x4 on invalidateAll. Setters raise these bits under a lock and request a
 * rebind. executeBindings takes and clears them in one locked step, then refreshes the three views
 * only when 0x2 or 0x4 was set.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jm.ef.store_lib.BR;
import com.jm.ef.store_lib.R;

public class ActivityLogisticsInfoBindingImpl extends ActivityLogisticsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1–3 are the data-bound views, 4 is the included
        // toolbar, and 5–6 are the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {4},
            new int[] {R.layout.layout_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.helper_container, 5);
        sViewsWithIds.put(R.id.rv_list, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLogisticsInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityLogisticsInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, which is the toolbar binding handled in onFieldChange.
        // The casts follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivImg.setTag(null);
        this.tvCompany.setTag(null);
        this.tvWaybill.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value and any earlier bits with 0x4. That falls
                // inside the 0x6 mask, so the next pass rereads mInfo and refreshes all three
                // views.
                mDirtyFlags = 0x4L;
        }
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.info == variableId) {
            // Any argument that is not a LogisticsInfoBean throws ClassCastException here; null is
            // accepted.
            setInfo((com.jm.ef.store_lib.bean.LogisticsInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.jm.ef.store_lib.bean.LogisticsInfoBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // ORs in 0x2, so a toolbar bit that is already pending survives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolBar((com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolBar(com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding ToolBar, int fieldId) {
        // Only BR._all marks the toolbar bit; any other field id returns false and requests
        // nothing.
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
        // Copying and clearing under the setters' lock keeps any bit raised during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoOrderinfoImage = null;
        java.lang.String infoOrderinfoCompany = null;
        java.lang.String infoOrderinfoWaybill = null;
        com.jm.ef.store_lib.bean.LogisticsInfoBean.OrderinfoBean infoOrderinfo = null;
        com.jm.ef.store_lib.bean.LogisticsInfoBean info = mInfo;

        // Suppose setInfo receives a bean whose order info is null. dirtyFlags is 0x2, and 0x2 &
        // 0x6 = 0x2, so this block runs, infoOrderinfo stays null and all three views receive
        // null. A toolbar-only change gives 0x1 & 0x6 = 0, which leaves the views as they were.
        if ((dirtyFlags & 0x6L) != 0) {
                if (info != null) {
                    infoOrderinfo = info.getOrderinfo();
                }
                if (infoOrderinfo != null) {
                    infoOrderinfoImage = infoOrderinfo.getImage();
                    infoOrderinfoCompany = infoOrderinfo.getCompany();
                    infoOrderinfoWaybill = infoOrderinfo.getWaybill();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

                com.jm.ef.store_lib.util.ImageAdapter.setSrc(this.ivImg, infoOrderinfoImage);
                TextViewBindingAdapter.setText(this.tvCompany, infoOrderinfoCompany);
                TextViewBindingAdapter.setText(this.tvWaybill, infoOrderinfoWaybill);
        }
        // Runs on every pass, even when this layout's own views were skipped, so the toolbar's
        // pending bindings still execute.
        executeBindingsOn(toolBar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
