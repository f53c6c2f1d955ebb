package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.view.LottieTabView;

public class ActivityMainNewBindingImpl extends ActivityMainNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts; every view is found by id.
        sIncludes = null;
        // Slots follow tree order: the container at 1, the bar and its tabs at 2 to 7, then four
        // notice groups of four slots each starting at 8, 12, 16 and 20.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_container, 1);
        sViewsWithIds.put(R.id.ll_bar, 2);
        sViewsWithIds.put(R.id.tab_view_main, 3);
        sViewsWithIds.put(R.id.tab_view_video, 4);
        sViewsWithIds.put(R.id.tab_view_store, 5);
        sViewsWithIds.put(R.id.tab_view_topic, 6);
        sViewsWithIds.put(R.id.tab_view_mine, 7);
        sViewsWithIds.put(R.id.cl_notice, 8);
        sViewsWithIds.put(R.id.iv_icon, 9);
        sViewsWithIds.put(R.id.tv_text, 10);
        sViewsWithIds.put(R.id.tv_i_know, 11);
        sViewsWithIds.put(R.id.cl_notice_home, 12);
        sViewsWithIds.put(R.id.iv_icon_home, 13);
        sViewsWithIds.put(R.id.tv_text_home, 14);
        sViewsWithIds.put(R.id.tv_i_know_home, 15);
        sViewsWithIds.put(R.id.cl_notice_video, 16);
        sViewsWithIds.put(R.id.iv_icon_video, 17);
        sViewsWithIds.put(R.id.tv_text_video, 18);
        sViewsWithIds.put(R.id.tv_i_know_video, 19);
        sViewsWithIds.put(R.id.cl_notice_paper, 20);
        sViewsWithIds.put(R.id.iv_icon_paper, 21);
        sViewsWithIds.put(R.id.tv_text_paper, 22);
        sViewsWithIds.put(R.id.tv_i_know_paper, 23);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMainNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: root at 0 plus 23 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMainNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are in base constructor order, not slot order; for example, among the notice
        // groups, slots 20 to 23 (paper) are passed before slots 16 to 19 (video), and tab slot 7
        // (mine) follows slot 3 (main).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[20]
            , (ConstraintLayout) bindings[16]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[21]
            , (ImageView) bindings[17]
            , (LinearLayout) bindings[2]
            , (LottieTabView) bindings[3]
            , (LottieTabView) bindings[7]
            , (LottieTabView) bindings[5]
            , (LottieTabView) bindings[6]
            , (LottieTabView) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[19]
            , (TextView) bindings[10]
            , (TextView) bindings[14]
            , (TextView) bindings[22]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout marker tag so that setRootTag can attach this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues an initial pass; with no expressions, it only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone bit keeps hasPendingBindings true until executeBindings resets it.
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
        // Any variableId is reported as set, and no value is retained.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change reaches this method with work to do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and reset under the lock; there is nothing further to apply
            // afterwards.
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
