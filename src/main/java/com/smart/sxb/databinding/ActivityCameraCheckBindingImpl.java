/*
 * Concrete binding for activity_camera_check that finds its 29 views in one pass and holds no
 * bound expressions. The static table assigns each id a slot from 1 to 28, mapBindings fills a
 * 29-slot array, and the private constructor casts each slot into the matching parent field, with
 * slot 0 becoming clContent. The layout has no includes, observed fields or variables. As a
 * result, the dirty-flag methods track only a single bit, and executeBindings does nothing beyond
 * clearing it.
 */
package com.smart.sxb.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.smart.sxb.R;

public class ActivityCameraCheckBindingImpl extends ActivityCameraCheckBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no include tags, so mapBindings receives null for the include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the index the constructor reads. For example, tv_demo is
        // mapped to 5 and reaches tvDemo through bindings[5]; a mismatch would fail the cast or
        // wire the wrong view.
        sViewsWithIds.put(R.id.fl_surface, 1);
        sViewsWithIds.put(R.id.cl_line, 2);
        sViewsWithIds.put(R.id.v_1, 3);
        sViewsWithIds.put(R.id.v_2, 4);
        sViewsWithIds.put(R.id.tv_demo, 5);
        sViewsWithIds.put(R.id.v_fake_status, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
        sViewsWithIds.put(R.id.iv_light, 8);
        sViewsWithIds.put(R.id.tv_notice, 9);
        sViewsWithIds.put(R.id.iv_img_show, 10);
        sViewsWithIds.put(R.id.lav_load_view, 11);
        sViewsWithIds.put(R.id.iv_focus, 12);
        sViewsWithIds.put(R.id.v_view, 13);
        sViewsWithIds.put(R.id.rg_change, 14);
        sViewsWithIds.put(R.id.rb_single, 15);
        sViewsWithIds.put(R.id.rb_multi, 16);
        sViewsWithIds.put(R.id.cl_single, 17);
        sViewsWithIds.put(R.id.iv_take_pic_single, 18);
        sViewsWithIds.put(R.id.iv_album, 19);
        sViewsWithIds.put(R.id.iv_selected_image, 20);
        sViewsWithIds.put(R.id.v_fake, 21);
        sViewsWithIds.put(R.id.tv_pic_num, 22);
        sViewsWithIds.put(R.id.tv_go_check, 23);
        sViewsWithIds.put(R.id.cl_notice, 24);
        sViewsWithIds.put(R.id.iv_icon, 25);
        sViewsWithIds.put(R.id.tv_text, 26);
        sViewsWithIds.put(R.id.tv_i_know, 27);
        sViewsWithIds.put(R.id.iv_hand, 28);
    }

    public ActivityCameraCheckBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 29 is one slot for the root plus the 28 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityCameraCheckBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (com.smart.sxb.view.camara.AutoFitTextureView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[13]
            );
        // Clearing the tag on clContent, taken from slot 0, and then calling setRootTag marks root
        // as owned by this binding.
        this.clContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It is set here and cleared in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true only between an invalidateAll and the next executeBindings, for example
            // with 0x1 right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true whatever id or value it is given.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // The switch is empty, so the method returns false for every field, and no field change
        // triggers a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock is the whole pass, since there is
            // nothing else to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
