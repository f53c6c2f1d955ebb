/*
 * Concrete binding for activity_math_check with no variables, included layouts or observed fields.
 * The public constructor has mapBindings walk the view tree into a 29-slot array, with
 * sViewsWithIds placing each id'd view in slots 1 to 28 and the root in slot 0. The private
 * constructor casts those slots into the superclass constructor, clears the root's tag and calls
 * invalidateAll. A single dirty-flag bit, 0x1, records that a pass is due, and executeBindings
 * only clears it, so binding passes write to no view.
 */
package com.smart.sxb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.smart.sxb.R;

public class ActivityMathCheckBindingImpl extends ActivityMathCheckBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, every slot is filled either by id lookup or as the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every slot number must stay below the 29 passed to mapBindings; adding an id here means
        // raising that count.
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

    public ActivityMathCheckBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one root slot plus the 28 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityMathCheckBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Arguments follow the base constructor's order, not slot
        // order: rbMulti receives slot 16 before rbSingle receives slot 15. Slot 8 (iv_light) is
        // cast to CheckBox, so that id must name a CheckBox in the layout.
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
        // Clears the root's tag after mapping; setRootTag then stores this binding on the root so
        // it can be found from the view.
        this.clContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving exactly the one bit, which keeps
                // hasPendingBindings true until the next executeBindings.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to react to, so every call returns false and
        // no rebind is requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing under the lock is what lets hasPendingBindings return false once a pass has run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
