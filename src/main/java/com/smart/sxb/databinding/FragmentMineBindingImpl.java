/*
 * Concrete binding for R.layout.fragment_mine. The constructor finds the layout's views once,
 * passes them to the FragmentMineBinding fields, and registers itself on the root view. It keeps a
 * single dirty bit under a lock: invalidateAll sets it and asks for a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is set. No variable or observable field is
 * bound, so a rebind pass only resets that bit.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings builds. Slot 0 is the root,
        // so the 16 ids fill slots 1 to 16, which is why the array size passed below is 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_scroll, 1);
        sViewsWithIds.put(R.id.ll_user, 2);
        sViewsWithIds.put(R.id.tvNickName, 3);
        sViewsWithIds.put(R.id.iv_vip, 4);
        sViewsWithIds.put(R.id.tv_school_class, 5);
        sViewsWithIds.put(R.id.iv_head_image, 6);
        sViewsWithIds.put(R.id.tv_vip_mark, 7);
        sViewsWithIds.put(R.id.tv_vip, 8);
        sViewsWithIds.put(R.id.iv_math, 9);
        sViewsWithIds.put(R.id.rv_my_study, 10);
        sViewsWithIds.put(R.id.rv_menu, 11);
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.iv_bar_head, 13);
        sViewsWithIds.put(R.id.tv_bar_title, 14);
        sViewsWithIds.put(R.id.iv_msg, 15);
        sViewsWithIds.put(R.id.iv_sign, 16);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and fills a 17-entry array from the id table above.
        // No layouts are included here, so sIncludes stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots by the numbers in the id table. For example, R.id.toolbar was put
        // at 12 and is cast to Toolbar from bindings[12]. If a view's type changes in the layout
        // and this cast does not, a ClassCastException is thrown here. The 0 means no observed
        // fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[1]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[10]
            , (Toolbar) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root view's plain tag. setRootTag then records this binding on root so it can
        // be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer runs right after super(...) returns, so this call replaces
        // its all-ones value with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is needed because the public invalidateAll may write the flags while
        // executeBindings reads and clears them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The result is true only while some bit is set; after executeBindings zeroes the flags,
        // it is false until the next invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variableId and stores nothing, so it returns true without affecting any
        // view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because there are no observed fields, so no change callback can mark
        // this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so an invalidation arriving after this
        // point sets bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
