/*
 * Creates the binding for the video fragment layout. A static table gives each view with an id its
 * own slot. mapBindings fills a 22-slot array from the inflated tree, and the constructor passes
 * those views to FragmentVideoBinding in that class's parameter order. The layout declares no
 * variables or observed fields, so the dirty-flag methods only track whether a rebind is pending.
 * The constructor's invalidateAll sets the flag and requests a rebind, and executeBindings clears
 * it without writing to any view. mDirtyFlags is read and written only while holding the lock on
 * this.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.smart.sxb.R;
import com.zhouwei.mzbanner.MZBannerView;

public class FragmentVideoBindingImpl extends FragmentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 through 21 are found by view id. Slot 0, kept below as mboundView0, has no id
        // entry and is located by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.cl_root, 2);
        sViewsWithIds.put(R.id.coordinatorLayout, 3);
        sViewsWithIds.put(R.id.app_bar_layout, 4);
        sViewsWithIds.put(R.id.ll_lately_study, 5);
        sViewsWithIds.put(R.id.tv_more, 6);
        sViewsWithIds.put(R.id.rl_study, 7);
        sViewsWithIds.put(R.id.rl_lately_study, 8);
        sViewsWithIds.put(R.id.tv_video_type, 9);
        sViewsWithIds.put(R.id.iv_video_bg, 10);
        sViewsWithIds.put(R.id.tv_video_time, 11);
        sViewsWithIds.put(R.id.tv_video_title, 12);
        sViewsWithIds.put(R.id.tv_video_see_time, 13);
        sViewsWithIds.put(R.id.tv_continue_study, 14);
        sViewsWithIds.put(R.id.banner, 15);
        sViewsWithIds.put(R.id.sl_tab, 16);
        sViewsWithIds.put(R.id.vp_pager, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.rl_top, 19);
        sViewsWithIds.put(R.id.et_search, 20);
        sViewsWithIds.put(R.id.tv_buy, 21);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size: slot 0 plus id slots 1 to 21, so the highest index used is 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass parameter order, not slot order. The AppBarLayout
        // from slot 4 comes first and the ViewPager from slot 17 last. Changing one list without
        // the other puts the wrong view in a field or fails the cast.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[4]
            , (MZBannerView) bindings[15]
            , (ConstraintLayout) bindings[2]
            , (CoordinatorLayout) bindings[3]
            , (TextView) bindings[20]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[5]
            , (SmartRefreshLayout) bindings[1]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[19]
            , (SlidingTabLayout) bindings[16]
            , (Toolbar) bindings[18]
            , (TextView) bindings[21]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (ViewPager) bindings[17]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to place this view in slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves a pending rebind, so hasPendingBindings reports true until executeBindings has
        // run once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing is bound, and any nonzero value counts as
                // pending.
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
        // Reports success for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock ends the pending state. The copied flags go unused because no
            // expression writes to a view.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
