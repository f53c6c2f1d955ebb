/*
 * Binds an OrderSureBean to an order confirmation layout: recipient name, phone and address, a
 * default-address tag, an add-address prompt and three price lines, next to an included common
 * toolbar. setData raises a dirty bit and requests a rebind. executeBindings then takes the bits
 * under the lock, walks data, order info and address info with a null check at each level, and
 * writes text and visibility. The toolbar is the only observed field and the only child binding,
 * so invalidation, pending checks, lifecycle owner and each binding pass reach it too.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jm.ef.store_lib.BR;
import com.jm.ef.store_lib.R;

public class ActivitySureOrderBindingImpl extends ActivitySureOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty-six slots; the root at index 0 includes layout_toolbar_common, whose binding is
        // placed in slot 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {10},
            new int[] {R.layout.layout_toolbar_common});
        // Fifteen id-only views take slots 11 to 25; slots 1 to 9 are the expression-bound text
        // views, located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.helper_container, 11);
        sViewsWithIds.put(R.id.v_address, 12);
        sViewsWithIds.put(R.id.iv_arrow, 13);
        sViewsWithIds.put(R.id.tv_tags, 14);
        sViewsWithIds.put(R.id.v_line, 15);
        sViewsWithIds.put(R.id.nf_list, 16);
        sViewsWithIds.put(R.id.ll_ticket_all, 17);
        sViewsWithIds.put(R.id.ll_ticket, 18);
        sViewsWithIds.put(R.id.tv_ticket, 19);
        sViewsWithIds.put(R.id.tv_ticket_price, 20);
        sViewsWithIds.put(R.id.v_line2, 21);
        sViewsWithIds.put(R.id.ll_price_all, 22);
        sViewsWithIds.put(R.id.ll_logistics, 23);
        sViewsWithIds.put(R.id.v_fake, 24);
        sViewsWithIds.put(R.id.tv_pay, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySureOrderBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivitySureOrderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order rather than slot order, so
        // each cast must match the slot assigned to that view above; local field count 1 is the
        // toolbar.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.jm.ef.store_lib.view.fulllist.NestFullListView) bindings[16]
            , (com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[21]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and the nine bound text views now that mapBindings
        // has found them.
        this.mboundView0.setTag(null);
        this.tvAddAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTag.setTag(null);
        this.tvAddress.setTag(null);
        this.tvPrice.setTag(null);
        this.tvLogisticsPrice.setTag(null);
        this.tvAllPrice.setTag(null);
        this.tvMoney.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 toolbar changed, 0x2 bean replaced, 0x4 everything stale;
                // setting 0x4 here also replaces the all-ones initial value.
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
        // Only BR.data is handled; other ids return false, and a non-OrderSureBean value for
        // BR.data throws ClassCastException.
        if (BR.data == variableId) {
            setData((com.jm.ef.store_lib.bean.OrderSureBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A null bean is allowed: every derived value then stays at its default of null or 0.
     */
    public void setData(@Nullable com.jm.ef.store_lib.bean.OrderSureBean Data) {
        this.mData = Data;
        synchronized(this) {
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
        // Only BR._all counts as a toolbar change; returning true lets the base class schedule a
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
            // Copy and clear happen together under the lock, so bits set on another thread during
            // this pass are kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jm.ef.store_lib.bean.OrderSureBean.OrderinfoBean dataOrderinfo = null;
        com.jm.ef.store_lib.bean.OrderSureBean.OrderinfoBean.AddressinfoBean dataOrderinfoAddressinfo = null;
        java.lang.String dataOrderinfoAddressinfoContacts = null;
        java.lang.String dataOrderinfoAddressinfoPhone = null;
        java.lang.String dataOrderinfoAddressinfoAddress = null;
        // These ints stay 0 when any link in the chain is null, and the visibility rules below
        // depend on that.
        int dataOrderinfoAddressinfoIsdefault = 0;
        int dataOrderinfoAddressinfoAid = 0;
        java.lang.String dataOrderinfoPrice = null;
        java.lang.String dataOrderinfoFreight = null;
        java.lang.String dataOrderinfoPaidin = null;
        com.jm.ef.store_lib.bean.OrderSureBean data = mData;

        // Mask 0x6 is bean (0x2) or invalidate-all (0x4); a toolbar-only change (0x1) skips all of
        // these views.
        if ((dirtyFlags & 0x6L) != 0) {
                if (data != null) {
                    dataOrderinfo = data.getOrderinfo();
                }
                // Each level is read only when the one above is non-null, so a missing order or
                // address leaves the later values at null or 0 instead of throwing.
                if (dataOrderinfo != null) {
                    dataOrderinfoAddressinfo = dataOrderinfo.getAddressinfo();
                    dataOrderinfoPrice = dataOrderinfo.getPrice();
                    dataOrderinfoFreight = dataOrderinfo.getFreight();
                    dataOrderinfoPaidin = dataOrderinfo.getPaidin();
                }
                if (dataOrderinfoAddressinfo != null) {
                    dataOrderinfoAddressinfoContacts = dataOrderinfoAddressinfo.getContacts();
                    dataOrderinfoAddressinfoPhone = dataOrderinfoAddressinfo.getPhone();
                    dataOrderinfoAddressinfoAddress = dataOrderinfoAddressinfo.getAddress();
                    dataOrderinfoAddressinfoIsdefault = dataOrderinfoAddressinfo.getIsdefault();
                    dataOrderinfoAddressinfoAid = dataOrderinfoAddressinfo.getAid();
                }
        }
        // The add-address prompt shows when aid is 0, which includes having no address at all:
        // with a null bean, aid stays 0 and the prompt is visible. INVISIBLE hides a view but
        // keeps its space.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

                this.tvAddAddress.setVisibility(dataOrderinfoAddressinfoAid == 0 ? View.VISIBLE : View.INVISIBLE);
                TextViewBindingAdapter.setText(this.tvName, dataOrderinfoAddressinfoContacts);
                TextViewBindingAdapter.setText(this.tvPhone, dataOrderinfoAddressinfoPhone);
                TextViewBindingAdapter.setText(this.tvAddress, dataOrderinfoAddressinfoAddress);
                // The default tag shows only when isdefault equals 1; 0 or any other value hides
                // it while keeping its space.
                this.tvTag.setVisibility(dataOrderinfoAddressinfoIsdefault == 1 ? View.VISIBLE : View.INVISIBLE);
                // Prices get a ¥ prefix by string concatenation, so a price of "12.50" shows as
                // "¥12.50", while null stays null and clears the text.
                TextViewBindingAdapter.setText(this.tvPrice, dataOrderinfoPrice == null ? null : "¥" + dataOrderinfoPrice);
                TextViewBindingAdapter.setText(this.tvLogisticsPrice, dataOrderinfoFreight == null ? null : "¥" + dataOrderinfoFreight);
                TextViewBindingAdapter.setText(this.tvAllPrice, dataOrderinfoPaidin == null ? null : "¥" + dataOrderinfoPaidin);
                // The paid-in amount is written twice, to both the total line and tvMoney.
                TextViewBindingAdapter.setText(this.tvMoney, dataOrderinfoPaidin == null ? null : "¥" + dataOrderinfoPaidin);
        }
        // Runs the toolbar's bindings on every pass, even when the mask above skipped this
        // layout's views.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
