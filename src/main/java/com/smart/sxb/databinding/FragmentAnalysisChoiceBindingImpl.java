/*
 * Concrete binding for a layout rooted in a NestedScrollView. The constructor looks up eight views
 * by id, one RecyclerView and seven TextViews, and passes them to FragmentAnalysisChoiceBinding in
 * that class's parameter order. No variables are declared, so the cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears one dirty bit under the instance
 * lock and never writes to a view.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.smart.sxb.R;

public class FragmentAnalysisChoiceBindingImpl extends FragmentAnalysisChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 8 in table order; slot 0 is the root NestedScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_questions_type, 1);
        sViewsWithIds.put(R.id.tv_qid, 2);
        sViewsWithIds.put(R.id.web_view, 3);
        sViewsWithIds.put(R.id.rv_answer_choice, 4);
        sViewsWithIds.put(R.id.tv_true_answer, 5);
        sViewsWithIds.put(R.id.tv_you_answer, 6);
        sViewsWithIds.put(R.id.web_view_analysis, 7);
        sViewsWithIds.put(R.id.tv_point, 8);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public FragmentAnalysisChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the eight mapped views and the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAnalysisChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered to fit the parent constructor: the RecyclerView from slot 4 comes
        // first, then the TextViews from slots 8, 2, 1, 5, 6, 3 and 7. A view whose class does not
        // match its cast makes construction throw ClassCastException.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            );
        // The root here is a NestedScrollView, so slot 0 is cast to that type rather than to a
        // LinearLayout.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass only once the views and the root tag are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag and stands for a full refresh.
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
        boolean variableSet = true;
        // Stores nothing and returns true for every id.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, matching the local field count of 0 passed above.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass consists only of snapshotting and zeroing the flags, since there are no
            // expressions to evaluate.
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
