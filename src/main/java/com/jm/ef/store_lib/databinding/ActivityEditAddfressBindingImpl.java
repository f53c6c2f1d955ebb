/*
 * Concrete binding for the address edit layout. mapBindings fills twenty slots: tagged views in
 * slots 0–8, the toolbar include in slot 9, and views found by id in slots 10–19. The constructor
 * wires these slots into the base fields and calls invalidateAll. setAddress, or setVariable with
 * BR.address, stores the address and sets dirty bit 0x2. invalidateAll sets bit 0x4, and toolbar
 * changes set bit 0x1. executeBindings then copies the address into the edit fields, checkbox and
 * area text, shows or hides the delete text and two dividers, and finally runs the toolbar
 * binding.
 */
package com.jm.ef.store_lib.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jm.ef.store_lib.BR;
import com.jm.ef.store_lib.R;

public class ActivityEditAddfressBindingImpl extends ActivityEditAddfressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots. The include inside the root view at index 0 goes to slot 9, and the ten id
        // entries below fill slots 10–19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {9},
            new int[] {R.layout.layout_toolbar_common});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_name_, 10);
        sViewsWithIds.put(R.id.v_line_1, 11);
        sViewsWithIds.put(R.id.tv_phone_, 12);
        sViewsWithIds.put(R.id.v_line_2, 13);
        sViewsWithIds.put(R.id.tv_area_1, 14);
        sViewsWithIds.put(R.id.v_line_3, 15);
        sViewsWithIds.put(R.id.tv_address_, 16);
        sViewsWithIds.put(R.id.v_line_4, 17);
        sViewsWithIds.put(R.id.tv_default, 18);
        sViewsWithIds.put(R.id.tv_add_address, 19);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityEditAddfressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityEditAddfressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping for the tagged views: etName 1, etPhone 2, tvArea 3, etAddress 4, ivCheck
        // 5, vLine5 6, tvDeleteAddress 7, vLine6 8. These are the views executeBindings writes,
        // and the ones whose tags are cleared below.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.CheckBox) bindings[5]
            , (com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        // Clears the lookup tags that mapBindings used to find these views, now that they are
        // stored in fields.
        this.etAddress.setTag(null);
        this.etName.setTag(null);
        this.etPhone.setTag(null);
        this.ivCheck.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArea.setTag(null);
        this.tvDeleteAddress.setTag(null);
        this.vLine5.setTag(null);
        this.vLine6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask in executeBindings, so a full refresh rewrites
                // every address-driven view as well as the toolbar.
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
        // Only BR.address is accepted. Any other id changes nothing and returns false.
        if (BR.address == variableId) {
            setAddress((com.jm.ef.store_lib.bean.MyAddressBean.AddresslistBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.jm.ef.store_lib.bean.MyAddressBean.AddresslistBean Address) {
        // The value is stored before the bit is set and the rebind is requested, so the pass that
        // follows reads the new address.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells anything observing this binding's address property that it changed.
        notifyPropertyChanged(BR.address);
        // Schedules executeBindings instead of running it here, so several changes made close
        // together can be applied in a single pass.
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
        // Only BR._all, meaning the whole toolbar was invalidated, sets bit 0x1. Other field ids
        // return false.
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
            // Copies and clears the flags under one lock. A setAddress that arrives mid-pass sets
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jm.ef.store_lib.bean.MyAddressBean.AddresslistBean address = mAddress;
        java.lang.String addressContacts = null;
        java.lang.String addressDetailed = null;
        boolean addressEqualsNull = false;
        int addressEqualsNullViewINVISIBLEViewVISIBLE = 0;
        boolean addressIsdefaultOne = false;
        int addressIsdefault = 0;
        java.lang.String addressPhone = null;
        java.lang.String addressDistrict = null;

        // The 0x6 mask matches an address change (0x2) or a full refresh (0x4). A toolbar-only
        // change skips this block: 0x1 & 0x6 = 0, so only executeBindingsOn(toolbar) runs.
        if ((dirtyFlags & 0x6L) != 0) {

                // read address == null
                addressEqualsNull = (address) == (null);
            // The 0x8/0x10 bits here, and the 0x20/0x40 bits below, record in the local copy which
            // branch each condition took. mDirtyFlags is never changed by them.
            if((dirtyFlags & 0x6L) != 0) {
                if(addressEqualsNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // With a null address every text stays null and isdefault stays 0. The edit fields
                // and area text are cleared and the checkbox ends up unchecked.
                if (address != null) {
                    // read address.contacts
                    addressContacts = address.getContacts();
                    // read address.detailed
                    addressDetailed = address.getDetailed();
                    // read address.phone
                    addressPhone = address.getPhone();
                    // read address.district
                    addressDistrict = address.getDistrict();
                    // read address.isdefault
                    addressIsdefault = address.getIsdefault();
                }

                // read address == null ? View.INVISIBLE : View.VISIBLE
                addressEqualsNullViewINVISIBLEViewVISIBLE = ((addressEqualsNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read address.isdefault == 1
                addressIsdefaultOne = (addressIsdefault) == (1);
            if((dirtyFlags & 0x6L) != 0) {
                // Only isdefault == 1 checks the box. Any other value, such as 0 or 2, leaves it
                // unchecked.
                if(addressIsdefaultOne) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Same mask as above, so the view writes happen in exactly the passes where the values
        // were just computed.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, addressDetailed);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, addressContacts);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, addressPhone);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.ivCheck, addressIsdefaultOne);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, addressDistrict);
            // Example: any non-null address makes the delete text, vLine5 and vLine6 VISIBLE,
            // while a null address makes all three INVISIBLE. INVISIBLE still takes up layout
            // space, so the screen layout does not shift.
            this.tvDeleteAddress.setVisibility(addressEqualsNullViewINVISIBLEViewVISIBLE);
            this.vLine5.setVisibility(addressEqualsNullViewINVISIBLEViewVISIBLE);
            this.vLine6.setVisibility(addressEqualsNullViewINVISIBLEViewVISIBLE);
        }
        // Runs on every pass whatever the flags, so the toolbar's own pending changes are applied
        // even when the address block was skipped.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
