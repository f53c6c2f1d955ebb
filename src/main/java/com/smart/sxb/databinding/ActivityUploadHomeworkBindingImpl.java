/*
 * Fills in the homework-upload binding by mapping nine view slots: slot 0 is the LinearLayout
 * root, slot 1 is the included toolbar binding, and slots 2 to 8 are views found by ID. It watches
 * one local field, the toolbar binding, and keeps two dirty bits: 0x1 when the toolbar reports a
 * change and 0x2 for a full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each also reach the toolbar, so it stays in step with this binding.
 */
package com.smart.sxb.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityUploadHomeworkBindingImpl extends ActivityUploadHomeworkBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        // The layout in slot 0 includes layout_common_toolbar, and its binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_common_toolbar"},
            new int[] {1},
            new int[] {com.smart.sxb.R.layout.layout_common_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view ID maps to a slot in the bindings array; for example, rv_course maps to 2, so
        // bindings[2] becomes rvCourse in the constructor below.
        sViewsWithIds.put(com.smart.sxb.R.id.rv_course, 2);
        sViewsWithIds.put(com.smart.sxb.R.id.v_line, 3);
        sViewsWithIds.put(com.smart.sxb.R.id.tv_up_title, 4);
        sViewsWithIds.put(com.smart.sxb.R.id.rv_pics, 5);
        sViewsWithIds.put(com.smart.sxb.R.id.tv_current_grade, 6);
        sViewsWithIds.put(com.smart.sxb.R.id.tv_cancel, 7);
        sViewsWithIds.put(com.smart.sxb.R.id.tv_upload, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUploadHomeworkBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUploadHomeworkBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar binding is observed as local field 0, which is the value
        // onFieldChange switches on.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.smart.sxb.databinding.LayoutCommonToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so its own bindings rerun even though only bit 0x2 is
        // set here.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending for this binding too.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar uses the same lifecycle owner as this
        // binding.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.smart.sxb.databinding.LayoutCommonToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.smart.sxb.databinding.LayoutCommonToolbarBinding Title, int fieldId) {
        switch (fieldId) {
            // 0 signals a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // ORs the bit rather than assigning, so a pending 0x2 from invalidateAll
                        // survives until executeBindings reads the flags.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Has the included toolbar execute its pending bindings during this pass.
        executeBindingsOn(title);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
