/*
 * Fills in the home-screen binding by collecting the root and nineteen id-bearing views into one
 * array. It then passes them to the parent constructor, casting each to its field's type. No
 * variables or observed fields are bound here. The dirty-flag methods only track whether a pass is
 * pending and apply nothing to the views.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;
import com.zhouwei.mzbanner.MZBannerView;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.helper_container, 1);
        sViewsWithIds.put(R.id.smart_refresh_layout, 2);
        sViewsWithIds.put(R.id.nsv_view, 3);
        sViewsWithIds.put(R.id.rl_scroll_one_title1, 4);
        sViewsWithIds.put(R.id.tv_class1, 5);
        sViewsWithIds.put(R.id.tv_search1, 6);
        sViewsWithIds.put(R.id.iv_msg1, 7);
        sViewsWithIds.put(R.id.banner, 8);
        sViewsWithIds.put(R.id.rv, 9);
        sViewsWithIds.put(R.id.cl_live, 10);
        sViewsWithIds.put(R.id.iv_live_image, 11);
        sViewsWithIds.put(R.id.learn_btn, 12);
        sViewsWithIds.put(R.id.iv_smart_cll_home, 13);
        sViewsWithIds.put(R.id.rv_home, 14);
        sViewsWithIds.put(R.id.toolbar, 15);
        sViewsWithIds.put(R.id.rl_scroll_one_title2, 16);
        sViewsWithIds.put(R.id.tv_class2, 17);
        sViewsWithIds.put(R.id.tv_search2, 18);
        sViewsWithIds.put(R.id.luck_btn, 19);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots is the root plus nineteen mapped ids; the array is indexed by the slot numbers
        // in the static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order, so each
        // reads the slot its id was mapped to. For example banner is the first argument but takes
        // bindings[8], where R.id.banner was put, and helperContainer takes bindings[1].
        super(bindingComponent, root, 0
            , (MZBannerView) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (ImageView) bindings[19]
            , (NestedScrollView) bindings[3]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[16]
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[14]
            , (SmartRefreshLayout) bindings[2]
            , (Toolbar) bindings[15]
            , (TextView) bindings[5]
            , (TextView) bindings[17]
            , (TextView) bindings[6]
            , (TextView) bindings[18]
            );
        // The root here is a RelativeLayout; its layout tag is cleared after lookup, and
        // setRootTag then records this binding on the root view.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with a pass scheduled, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and reports success, but stores nothing, since no field in this class
        // holds a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field is registered and nothing
        // here marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock so that a later invalidateAll is recorded
            // afresh; nothing is then evaluated or written.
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
