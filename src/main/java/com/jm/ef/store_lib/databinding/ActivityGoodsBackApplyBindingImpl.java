/*
 * Binds a ServicePageBean to the goods back-apply screen, filling the product image, name,
 * specification and price-count text from its commodity info. The views are collected into a
 * 21-slot array and passed to the base constructor, which ends with invalidateAll so that the
 * first pass runs. mDirtyFlags tracks pending work under a lock: 0x1 for a toolbar change, 0x2 for
 * setData and 0x4 for a full invalidation. executeBindings snapshots and clears those bits and
 * rewrites the four product views only if 0x2 or 0x4 was set. It always finishes by running the
 * toolbar binding.
 */
package com.jm.ef.store_lib.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jm.ef.store_lib.BR;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.ServicePageBean;
import com.jm.ef.store_lib.util.ImageAdapter;

public class ActivityGoodsBackApplyBindingImpl extends ActivityGoodsBackApplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root includes layout_toolbar_common, whose binding is stored at index 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar_common});
        // Indexes 6 to 20 are found by view id. Indexes 1 to 4 (ivImg, tvGoodsName, tvGoodsType,
        // tvPriceCount) are not listed; those are the views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_line, 6);
        sViewsWithIds.put(R.id.ll_count, 7);
        sViewsWithIds.put(R.id.iv_reduce, 8);
        sViewsWithIds.put(R.id.tv_count, 9);
        sViewsWithIds.put(R.id.iv_add, 10);
        sViewsWithIds.put(R.id.v_line_3, 11);
        sViewsWithIds.put(R.id.ll_reason, 12);
        sViewsWithIds.put(R.id.tv_reason_choose, 13);
        sViewsWithIds.put(R.id.v_line_1, 14);
        sViewsWithIds.put(R.id.ll_reason_text, 15);
        sViewsWithIds.put(R.id.et_reason, 16);
        sViewsWithIds.put(R.id.v_line_2, 17);
        sViewsWithIds.put(R.id.rv_pics, 18);
        sViewsWithIds.put(R.id.tv_notice, 19);
        sViewsWithIds.put(R.id.tv_upload, 20);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGoodsBackApplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsBackApplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field, id 0, is the toolbar. As examples of the slot mapping, etReason
        // comes from index 16 and tvPriceCount from index 4.
        super(bindingComponent, root, 1
            , (EditText) bindings[16]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[15]
            , (RecyclerView) bindings[18]
            , (LayoutToolbarCommonBinding) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[13]
            , (TextView) bindings[20]
            , (View) bindings[6]
            , (View) bindings[14]
            , (View) bindings[17]
            , (View) bindings[11]
            );
        this.ivImg.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGoodsName.setTag(null);
        this.tvGoodsType.setTag(null);
        this.tvPriceCount.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the views are filled once even before setData. With data
        // null, all four values passed on are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which passes the 0x6 check. The toolbar is
                // invalidated separately because it has its own flags.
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
        if (BR.data == variableId) {
            setData((ServicePageBean) variable);
        }
        else {
            // Ids other than BR.data are refused and return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable ServicePageBean Data) {
        // The bean is stored without comparing it to the old one, so setting the same object again
        // still rebinds.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarCommonBinding Toolbar, int fieldId) {
        // Only BR._all sets 0x1. That bit falls outside the 0x6 mask used in executeBindings, so
        // it does not rewrite the product views.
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
            // Snapshot and clear happen in one locked step, so changes made during the pass set
            // new bits for the next one.
            mDirtyFlags = 0;
        }
        ServicePageBean data = mData;
        java.lang.String dataCommodityinfoSpecif = null;
        java.lang.String dataCommodityinfoName = null;
        Spanned dataCommodityinfoPriceCount = null;
        ServicePageBean.CommodityinfoBean dataCommodityinfo = null;
        java.lang.String dataCommodityinfoImage = null;

        if ((dirtyFlags & 0x6L) != 0) {

                // A null data or a null commodityinfo leaves all four values null instead of
                // throwing.
                if (data != null) {
                    // read data.commodityinfo
                    dataCommodityinfo = data.getCommodityinfo();
                }


                if (dataCommodityinfo != null) {
                    // read data.commodityinfo.specif
                    dataCommodityinfoSpecif = dataCommodityinfo.getSpecif();
                    // read data.commodityinfo.name
                    dataCommodityinfoName = dataCommodityinfo.getName();
                    // read data.commodityinfo.image
                    dataCommodityinfoImage = dataCommodityinfo.getImage();
                    // read data.commodityinfo.priceCount
                    dataCommodityinfoPriceCount = dataCommodityinfo.getPriceCount();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // The image string, which may be null, goes to ImageAdapter.setSrc together with
                // ivImg.
                ImageAdapter.setSrc(this.ivImg, dataCommodityinfoImage);
                TextViewBindingAdapter.setText(this.tvGoodsName, dataCommodityinfoName);
                TextViewBindingAdapter.setText(this.tvGoodsType, dataCommodityinfoSpecif);
                // priceCount is a Spanned, so any styling it carries reaches the TextView.
                TextViewBindingAdapter.setText(this.tvPriceCount, dataCommodityinfoPriceCount);
        }
        // Runs whatever the flags say; the toolbar's own pending state decides what it does.
        executeBindingsOn(toolbar);
    }
}
