/*
 * Fills the store-user layout from two variables. The UserData nickname goes into tvName. Three
 * counters from StoreMineEntity's usercenter (after, defray, signed) go into tvNumHelp, tvNumNoPay
 * and tvNumWl as text, and each view is shown only when its counter is greater than zero. Setters
 * store the value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears the flags under the object lock and updates only the views whose inputs changed. The
 * included toolbar is observed as local field 0, and it is invalidated, rebound and given the
 * lifecycle owner together with this binding.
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
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jm.ef.store_lib.BR;
import com.jm.ef.store_lib.R;
import com.jm.ef.store_lib.bean.StoreMineEntity;
import com.jm.ef.store_lib.bean.UserData;

public class ActivityStoreUserBindingImpl extends ActivityStoreUserBinding  {

    /**
     * Describes the one include under the root (slot 0): layout_toolbar_common, whose binding
     * lands in bindings slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 24 is the size of the bindings array and matches the count passed to mapBindings, so
        // slots 0–23 are all in use.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar_common"},
            new int[] {5},
            new int[] {R.layout.layout_toolbar_common});
        // Maps view ids to slots 6–23 for views that have ids but no expressions. Slots 1–4 are
        // the four text views with expressions; they are not in this map, and the constructor
        // clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_top_bg, 6);
        sViewsWithIds.put(R.id.iv_user_head, 7);
        sViewsWithIds.put(R.id.tv_info, 8);
        sViewsWithIds.put(R.id.v_order_bg, 9);
        sViewsWithIds.put(R.id.tv_order_title, 10);
        sViewsWithIds.put(R.id.tv_all_order, 11);
        sViewsWithIds.put(R.id.tv_no_pay, 12);
        sViewsWithIds.put(R.id.tv_wl, 13);
        sViewsWithIds.put(R.id.tv_show_order, 14);
        sViewsWithIds.put(R.id.tv_help, 15);
        sViewsWithIds.put(R.id.v_line_1, 16);
        sViewsWithIds.put(R.id.tv_ticket, 17);
        sViewsWithIds.put(R.id.v_line_2, 18);
        sViewsWithIds.put(R.id.tv_address, 19);
        sViewsWithIds.put(R.id.v_line_3, 20);
        sViewsWithIds.put(R.id.iv_tag, 21);
        sViewsWithIds.put(R.id.tv_title, 22);
        sViewsWithIds.put(R.id.rv_recommend, 23);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityStoreUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 24-slot array using the include table
        // and the id map. The private constructor then picks views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityStoreUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the toolbar, field 0, is observed. The argument
        // order must match the abstract constructor; for example bindings[1] becomes tvName and
        // bindings[5] becomes toolbar.
        super(bindingComponent, root, 1
            , (ImageView) bindings[21]
            , (ImageView) bindings[7]
            , (RecyclerView) bindings[23]
            , (com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (TextView) bindings[22]
            , (TextView) bindings[13]
            , (View) bindings[16]
            , (View) bindings[18]
            , (View) bindings[20]
            , (View) bindings[9]
            , (View) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags used while mapping are cleared so they don't stay on these views.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvNumHelp.setTag(null);
        this.tvNumNoPay.setTag(null);
        this.tvNumWl.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Schedules the first full binding pass as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all bit. Both masks in executeBindings, 0xa and 0xc, include
                // it, so every expression is recomputed. Plain assignment is enough because this
                // bit already covers all of them.
                mDirtyFlags = 0x8L;
        }
        // The toolbar keeps its own flags, so it must be invalidated on its own.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, since the flags may change from another
        // thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, because executeBindings rebinds it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Lets generic code set a variable by its BR id. It returns false for an id this layout
     * doesn't declare, so the caller can tell the value was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.storeUser == variableId) {
            setStoreUser((com.jm.ef.store_lib.bean.StoreMineEntity) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.jm.ef.store_lib.bean.UserData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 1 (0x2) after writing the field, so the next executeBindings recomputes all three
     * counters. notifyPropertyChanged then informs observers of this binding.
     */
    public void setStoreUser(@Nullable com.jm.ef.store_lib.bean.StoreMineEntity StoreUser) {
        this.mStoreUser = StoreUser;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.storeUser);
        super.requestRebind();
    }
    /**
     * Same pattern with flag 2 (0x4), which drives only tvName.
     */
    public void setUser(@Nullable com.jm.ef.store_lib.bean.UserData User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar runs under the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observed local field changes. Only field 0, the toolbar, is registered, so
     * any other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.jm.ef.store_lib.databinding.LayoutToolbarCommonBinding Toolbar, int fieldId) {
        // Only a BR._all change of the toolbar sets flag 0 (0x1), and that marks the change as
        // pending. executeBindingsOn rebinds the toolbar on every pass regardless of this flag.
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
        // Copies and clears the flags under the lock. A setter called during binding then sets
        // fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userNikename = null;
        com.jm.ef.store_lib.bean.StoreMineEntity storeUser = mStoreUser;
        com.jm.ef.store_lib.bean.StoreMineEntity.UsercenterBean storeUserUsercenter = null;
        int storeUserUsercenterAfter = 0;
        java.lang.String storeUserUsercenterSignedJavaLangStringValueOfStoreUserUsercenterSigned = null;
        boolean storeUserUsercenterSignedCompareInt01 = false;
        int storeUserUsercenterDefray = 0;
        java.lang.String storeUserUsercenterAfterJavaLangStringValueOfStoreUserUsercenterAfter = null;
        boolean storeUserUsercenterAfterCompareInt01 = false;
        int storeUserUsercenterSigned = 0;
        com.jm.ef.store_lib.bean.UserData user = mUser;
        int storeUserUsercenterAfterAfterVisi = 0;
        java.lang.String storeUserUsercenterDefrayJavaLangStringValueOfStoreUserUsercenterDefray = null;
        int storeUserUsercenterDefrayDefrayAfterVisibleVISIBLEGONE = 0;
        boolean storeUserUsercenterDefrayCompareInt01 = false;
        int storeUserUsercenterSignedSignedAfterVisibleVISIBLEGONE = 0;

        // Mask 0xa means storeUser (0x2) or rebind-all (0x8).
        if ((dirtyFlags & 0xaL) != 0) {
                // A null storeUser or a null usercenter leaves all three counts at 0. Each number
                // view then gets the text "0" but is GONE.
                if (storeUser != null) {
                    // read storeUser.usercenter
                    storeUserUsercenter = storeUser.getUsercenter();
                }


                // Example: after=3, defray=0, signed=1 gives tvNumHelp "3" visible, tvNumNoPay "0"
                // gone and tvNumWl "1" visible.
                if (storeUserUsercenter != null) {
                    // read storeUser.usercenter.after
                    storeUserUsercenterAfter = storeUserUsercenter.getAfter();
                    // read storeUser.usercenter.defray
                    storeUserUsercenterDefray = storeUserUsercenter.getDefray();
                    // read storeUser.usercenter.signed
                    storeUserUsercenterSigned = storeUserUsercenter.getSigned();
                }


                // read storeUser.usercenter.after > 0
                storeUserUsercenterAfterCompareInt01 = (storeUserUsercenterAfter) > (0);
                // read storeUser.usercenter.defray > 0
                storeUserUsercenterDefrayCompareInt01 = (storeUserUsercenterDefray) > (0);
                // read storeUser.usercenter.signed > 0
                storeUserUsercenterSignedCompareInt01 = (storeUserUsercenterSigned) > (0);
            // Bits 4–9 record which branch each condition took. They are set only on this local
            // copy, not on mDirtyFlags.
            if((dirtyFlags & 0xaL) != 0) {
                if(storeUserUsercenterAfterCompareInt01) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(storeUserUsercenterDefrayCompareInt01) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(storeUserUsercenterSignedCompareInt01) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read storeUser.usercenter.after > 0 ? View.VISIBLE : View.GONE
                storeUserUsercenterAfterAfterVisi = storeUserUsercenterAfterCompareInt01 ? View.VISIBLE : View.GONE;
                // read storeUser.usercenter.defray > 0 ? View.VISIBLE : View.GONE
                storeUserUsercenterDefrayDefrayAfterVisibleVISIBLEGONE = storeUserUsercenterDefrayCompareInt01 ? View.VISIBLE : View.GONE;
                // read storeUser.usercenter.signed > 0 ? View.VISIBLE : View.GONE
                storeUserUsercenterSignedSignedAfterVisibleVISIBLEGONE = storeUserUsercenterSignedCompareInt01 ? View.VISIBLE : View.GONE;

                // read String.valueOf(storeUser.usercenter.after)
                storeUserUsercenterAfterJavaLangStringValueOfStoreUserUsercenterAfter = java.lang.String.valueOf(storeUserUsercenterAfter);
                // read String.valueOf(storeUser.usercenter.defray)
                storeUserUsercenterDefrayJavaLangStringValueOfStoreUserUsercenterDefray = java.lang.String.valueOf(storeUserUsercenterDefray);
                // read String.valueOf(storeUser.usercenter.signed)
                storeUserUsercenterSignedJavaLangStringValueOfStoreUserUsercenterSigned = java.lang.String.valueOf(storeUserUsercenterSigned);
        }

        // Mask 0xc means user (0x4) or rebind-all (0x8). With a null user the nickname stays null
        // and is passed to tvName as is.
        if ((dirtyFlags & 0xcL) != 0) {

                if (user != null) {
                    // read user.nikename
                    userNikename = user.getNikename();
                }


        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.tvName, userNikename);
        }
        // Text is written before visibility for each counter, so a hidden view still holds its
        // current number.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.tvNumHelp, storeUserUsercenterAfterJavaLangStringValueOfStoreUserUsercenterAfter);
            this.tvNumHelp.setVisibility(storeUserUsercenterAfterAfterVisi);
            TextViewBindingAdapter.setText(this.tvNumNoPay, storeUserUsercenterDefrayJavaLangStringValueOfStoreUserUsercenterDefray);
            this.tvNumNoPay.setVisibility(storeUserUsercenterDefrayDefrayAfterVisibleVISIBLEGONE);
            TextViewBindingAdapter.setText(this.tvNumWl, storeUserUsercenterSignedJavaLangStringValueOfStoreUserUsercenterSigned);
            this.tvNumWl.setVisibility(storeUserUsercenterSignedSignedAfterVisibleVISIBLEGONE);
        }
        // The toolbar is rebound on every pass, whatever flags were set here.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): storeUser
        flag 2 (0x4L): user
        flag 3 (0x8L): null
        flag 4 (0x10L): storeUser.usercenter.defray > 0 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): storeUser.usercenter.defray > 0 ? View.VISIBLE : View.GONE
        flag 6 (0x40L): storeUser.usercenter.signed > 0 ? View.VISIBLE : View.GONE
        flag 7 (0x80L): storeUser.usercenter.signed > 0 ? View.VISIBLE : View.GONE
        flag 8 (0x100L): storeUser.usercenter.after > 0 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): storeUser.usercenter.after > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
