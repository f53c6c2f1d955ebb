/*
 * Concrete binding for R.layout.fragment_question that also owns the binding of the included
 * listitem_meal layout. The constructor maps the view tree into eleven slots and takes the nested
 * binding from slot 2. A local field count of 1 gives one observed-field slot, and onFieldChange
 * routes slot 0 to the nested binding, whose change sets bit 0x1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also pass through to the nested
 * binding, with this binding's own two flag bits handled under a lock.
 */
package com.smart.sxb.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.smart.sxb.BR;
import com.smart.sxb.R;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count of 11 matches the size passed to mapBindings below. The include inside
        // the view at slot 1 (llMeal) is bound with listitem_meal, and its binding is stored in
        // slot 2, which the constructor casts to ListitemMealBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"listitem_meal"},
            new int[] {2},
            new int[] {R.layout.listitem_meal});
        // Ids fill slots 3 to 10. Slots 0 and 1 are found by binding tag, and slot 2 comes from
        // the include, not from an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.tv_question_title, 4);
        sViewsWithIds.put(R.id.iv_calendar, 5);
        sViewsWithIds.put(R.id.coordinatorLayout, 6);
        sViewsWithIds.put(R.id.app_bar_layout, 7);
        sViewsWithIds.put(R.id.iv_buy_question, 8);
        sViewsWithIds.put(R.id.xTabLayout, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves one observable slot, number 0, which onFieldChange maps
        // to layoutMeal.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[7]
            , (CoordinatorLayout) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ListitemMealBinding) bindings[2]
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[3]
            , (TextView) bindings[4]
            , (ViewPager) bindings[10]
            , (XTabLayout) bindings[9]
            );
        // llMeal was located by its binding tag, so that tag is cleared here.
        this.llMeal.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. Bit 0x1 stays clear here and is set only when the
                // nested binding reports a change.
                mDirtyFlags = 0x2L;
        }
        // The nested binding is invalidated too, so both rebind on the next pass.
        layoutMeal.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as well, even when this binding's own flags
        // are zero.
        if (layoutMeal.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding makes the nested binding observe with the same lifecycle owner as this one.
        layoutMeal.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other id falls through to false.
                return onChangeLayoutMeal((ListitemMealBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutMeal(ListitemMealBinding LayoutMeal, int fieldId) {
        // Only the BR._all signal marks the nested binding dirty (bit 0x1) and returns true; a
        // specific field id is ignored and returns false.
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
        // Takes and clears the flags under the lock, so changes arriving during the pass set bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings as part of this pass.
        executeBindingsOn(layoutMeal);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutMeal
        flag 1 (0x2L): null
    flag mapping end*/
}
