/*
 * Binds a ServicePageBean to the goods-exchange apply screen. On each pass it copies the
 * commodity's image, name, spec and price text into four views, then lets the included toolbar
 * binding run its own pass. mDirtyFlags tracks what is stale with three bits: 0x1 for a toolbar
 * change, 0x2 for new data and 0x4 for a full invalidate. Setters raise these bits under a lock
 * and request a rebind, and executeBindings takes and clears them in one locked step before
 * reading the bean.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jm.ef.store_lib.BR;
import com.jm.ef.store_lib.R;

public class ActivityGoodsExchangeApplyBindingImpl extends ActivityGoodsExchangeApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty slots: 0 is the root, 1–4 are the views written in executeBindings, 5
        // is the included toolbar from layout_toolbar_common, and 6–19 are the views found by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 6);
        sViewsWithIds.put(R.id.ll_reason, 7);
        sViewsWithIds.put(R.id.tv_reason_choose, 8);
        sViewsWithIds.put(R.id.v_line1, 9);
        sViewsWithIds.put(R.id.ll_reason_text, 10);
        sViewsWithIds.put(R.id.et_reason, 11);
        sViewsWithIds.put(R.id.v_line2, 12);
        sViewsWithIds.put(R.id.tv_notice, 13);
        sViewsWithIds.put(R.id.rv_pics, 14);
        sViewsWithIds.put(R.id.v_line4, 15);
        sViewsWithIds.put(R.id.ll_address, 16);
        sViewsWithIds.put(R.id.tv_address, 17);
        sViewsWithIds.put(R.id.v_line5, 18);
        sViewsWithIds.put(R.id.tv_upload, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGoodsExchangeApplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsExchangeApplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; field id 0 is the toolbar binding, as
        // onFieldChange shows. The casts must follow the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags on the root and on the four data-bound views once they have been looked
        // up.
        this.mboundView0.setTag(null);
        this.ivImg.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvGoodsType.setTag(null);
        this.tvGoodsCount.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them, which also ends the initial all-ones
                // state. The result, 0x4, falls inside the 0x6 mask, so the next pass refreshes
                // all four views.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated as well, so it re-renders along with this layout.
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
        if (BR.data == variableId) {
            // Any other type throws ClassCastException at this cast. A null passes the cast, and
            // the next pass then hands null to all four views.
            setData((com.jm.ef.store_lib.bean.ServicePageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.jm.ef.store_lib.bean.ServicePageBean Data) {
        this.mData = Data;
        synchronized(this) {
            // ORs in 0x2 without clearing other bits, so a toolbar change that is already pending
            // is kept.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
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
        // Only a whole-binding change (BR._all) marks 0x1 and asks for a rebind; any other field
        // id returns false and is ignored.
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
        // Reading and zeroing the flags under the setters' lock means a bit raised during this
        // pass is kept for the next one instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jm.ef.store_lib.bean.ServicePageBean.CommodityinfoBean dataCommodityinfo = null;
        java.lang.String dataCommodityinfoImage = null;
        java.lang.String dataCommodityinfoName = null;
        java.lang.String dataCommodityinfoSpecif = null;
        android.text.Spanned dataCommodityinfoPriceCount = null;
        com.jm.ef.store_lib.bean.ServicePageBean data = mData;

        // The 0x6 mask covers new data (0x2) and invalidate-all (0x4). After setData alone, 0x2 &
        // 0x6 = 0x2, so the bean is read. After only a toolbar change, 0x1 & 0x6 = 0, so these
        // views keep their values.
        if ((dirtyFlags & 0x6L) != 0) {
                // A null bean or a null commodityinfo leaves all four locals null, and those nulls
                // go on to the views.
                if (data != null) {
                    dataCommodityinfo = data.getCommodityinfo();
                }
                if (dataCommodityinfo != null) {
                    dataCommodityinfoImage = dataCommodityinfo.getImage();
                    dataCommodityinfoName = dataCommodityinfo.getName();
                    dataCommodityinfoSpecif = dataCommodityinfo.getSpecif();
                    dataCommodityinfoPriceCount = dataCommodityinfo.getPriceCount();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

                com.jm.ef.store_lib.util.ImageAdapter.setSrc(this.ivImg, dataCommodityinfoImage);
                TextViewBindingAdapter.setText(this.tvGoodsName, dataCommodityinfoName);
                TextViewBindingAdapter.setText(this.tvGoodsType, dataCommodityinfoSpecif);
                // The price count is a Spanned, so any styling it carries reaches the TextView.
                TextViewBindingAdapter.setText(this.tvGoodsCount, dataCommodityinfoPriceCount);
        }
        // Runs on every pass, whatever bits were set, so the toolbar's pending bindings are never
        // skipped.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
