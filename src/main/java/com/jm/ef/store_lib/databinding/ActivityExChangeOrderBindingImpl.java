/*
 * Binds an OrderSureBean to the exchange-order screen: the address contact, phone and text,
 * whether the add-address prompt shows, and whether the default tag shows. Construction maps the
 * layout's views into an 18-slot array, hands them to the base constructor, and calls
 * invalidateAll so that the first pass fills every view. mDirtyFlags records pending work under a
 * lock: 0x1 means the toolbar changed, 0x2 means data was set, and 0x4 means everything is
 * invalid. executeBindings takes and clears those bits and refreshes its own views only when 0x2
 * or 0x4 is set. It then always runs the included toolbar binding.
 */
package com.jm.ef.store_lib.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.ef.store_lib.BR;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.OrderSureBean;
import com.jm.ef.store_lib.view.fulllist.NestFullListView;

public class ActivityExChangeOrderBindingImpl extends ActivityExChangeOrderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_toolbar_common, whose binding is stored at array index
        // 6 and becomes the toolbar field.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar_common});
        // Maps view ids to array indexes 7 to 17. Indexes 1 to 5 are absent here; those are the
        // text views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_fake, 7);
        sViewsWithIds.put(R.id.v_address, 8);
        sViewsWithIds.put(R.id.iv_arrow, 9);
        sViewsWithIds.put(R.id.v_line, 10);
        sViewsWithIds.put(R.id.nf_list, 11);
        sViewsWithIds.put(R.id.v_line2, 12);
        sViewsWithIds.put(R.id.iv_img, 13);
        sViewsWithIds.put(R.id.tv_commodity_name, 14);
        sViewsWithIds.put(R.id.tv_num, 15);
        sViewsWithIds.put(R.id.tv_type, 16);
        sViewsWithIds.put(R.id.tv_pay, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityExChangeOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityExChangeOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, is the toolbar, as onFieldChange shows. Each cast takes the slot
        // fixed by the tables above: for example, ivArrow comes from index 9 and tvAddAddress from
        // index 5.
        super(bindingComponent, root, 1
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (NestFullListView) bindings[11]
            , (LayoutToolbarCommonBinding) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[16]
            , (View) bindings[8]
            , (View) bindings[7]
            , (View) bindings[10]
            , (View) bindings[12]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags on the root and on the tag-located views once they have been found.
        this.mboundView0.setTag(null);
        this.tvAddAddress.setTag(null);
        this.tvAddress.setTag(null);
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvTag.setTag(null);
        setRootTag(root);
        // Forces a full first pass. With mData still null, aid and isdefault read as 0, so
        // tvAddAddress becomes VISIBLE and tvTag becomes INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes the 0x6 test in executeBindings, so
                // every view of this binding is refreshed.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included toolbar also counts as pending work here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.data == variableId) {
            setData((OrderSureBean) variable);
        }
        else {
            // Any id other than BR.data is rejected with false, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable OrderSureBean Data) {
        // Nothing compares the new bean with the old one, so passing the same bean again still
        // schedules a rebind.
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
        // Forwards the owner so that the included toolbar shares this binding's lifecycle.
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
        // Only a whole-object change (BR._all) sets bit 0x1; a specific property id returns false.
        // Bit 0x1 lies outside the 0x6 mask, so it does not refresh this binding's own views.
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
            // Reading and clearing under the lock means that a setData arriving during this pass
            // sets a fresh bit and requests another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataOrderinfoAddressinfoAddress = null;
        java.lang.String dataOrderinfoAddressinfoContacts = null;
        OrderSureBean.OrderinfoBean.AddressinfoBean dataOrderinfoAddressinfo = null;
        java.lang.String dataOrderinfoAddressinfoPhone = null;
        OrderSureBean.OrderinfoBean dataOrderinfo = null;
        boolean dataOrderinfoAddressinfoIsdefaultInt1 = false;
        int dataOrderinfoAddressinfoIsdefault = 0;
        int dataOrderinfoAddressinfoAid = 0;
        boolean dataOrderinfoAddressinfoAidInt0 = false;
        int dataOrderinfoAddressinfoIsdefaultInt1ViewVISIBLEViewINVISIBLE = 0;
        int dataOrderinfoAddressinfoAidInt0ViewVISIBLEViewINVISIBLE = 0;
        OrderSureBean data = mData;

        // 0x6 covers 0x2 (setData) and 0x4 (invalidateAll).
        if ((dirtyFlags & 0x6L) != 0) {



                // Each link is null-checked. A missing data, orderinfo or addressinfo leaves the
                // strings null and the ints 0 instead of throwing.
                if (data != null) {
                    // read data.orderinfo
                    dataOrderinfo = data.getOrderinfo();
                }


                if (dataOrderinfo != null) {
                    // read data.orderinfo.addressinfo
                    dataOrderinfoAddressinfo = dataOrderinfo.getAddressinfo();
                }


                if (dataOrderinfoAddressinfo != null) {
                    // read data.orderinfo.addressinfo.phone
                    dataOrderinfoAddressinfoPhone = dataOrderinfoAddressinfo.getPhone();
                    // read data.orderinfo.addressinfo.contacts
                    dataOrderinfoAddressinfoContacts = dataOrderinfoAddressinfo.getContacts();
                    // read data.orderinfo.addressinfo.isdefault
                    dataOrderinfoAddressinfoIsdefault = dataOrderinfoAddressinfo.getIsdefault();
                    // read data.orderinfo.addressinfo.address
                    dataOrderinfoAddressinfoAddress = dataOrderinfoAddressinfo.getAddress();
                    // read data.orderinfo.addressinfo.aid
                    dataOrderinfoAddressinfoAid = dataOrderinfoAddressinfo.getAid();
                }


            // read data.orderinfo.addressinfo.isdefault == 1
            dataOrderinfoAddressinfoIsdefaultInt1 = (dataOrderinfoAddressinfoIsdefault) == (1);
            // read data.orderinfo.addressinfo.aid == 0
            dataOrderinfoAddressinfoAidInt0 = (dataOrderinfoAddressinfoAid) == (0);

            if((dirtyFlags & 0x6L) != 0) {
                if(dataOrderinfoAddressinfoIsdefaultInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataOrderinfoAddressinfoAidInt0) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read data.orderinfo.addressinfo.isdefault == 1 ? View.VISIBLE : View.INVISIBLE
            dataOrderinfoAddressinfoIsdefaultInt1ViewVISIBLEViewINVISIBLE = ((dataOrderinfoAddressinfoIsdefaultInt1) ? (View.VISIBLE) : (View.INVISIBLE));
            // read data.orderinfo.addressinfo.aid == 0 ? View.VISIBLE : View.INVISIBLE
            dataOrderinfoAddressinfoAidInt0ViewVISIBLEViewINVISIBLE = ((dataOrderinfoAddressinfoAidInt0) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

                // aid == 0 shows the add-address prompt: aid 0 gives VISIBLE and aid 12 gives
                // INVISIBLE. tvTag is VISIBLE only when isdefault is exactly 1. INVISIBLE keeps
                // each view's space in the layout.
                this.tvAddAddress.setVisibility(dataOrderinfoAddressinfoAidInt0ViewVISIBLEViewINVISIBLE);
                TextViewBindingAdapter.setText(this.tvAddress, dataOrderinfoAddressinfoAddress);
                TextViewBindingAdapter.setText(this.tvName, dataOrderinfoAddressinfoContacts);
                TextViewBindingAdapter.setText(this.tvPhone, dataOrderinfoAddressinfoPhone);
                this.tvTag.setVisibility(dataOrderinfoAddressinfoIsdefaultInt1ViewVISIBLEViewINVISIBLE);
        }
        // Runs on every pass regardless of the bits above; the toolbar binding's own flags decide
        // what it refreshes.
        executeBindingsOn(toolbar);
    }
}
