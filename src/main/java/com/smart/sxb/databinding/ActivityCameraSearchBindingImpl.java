/*
 * Maps the camera-search layout's id-tagged views into the fields of ActivityCameraSearchBinding
 * and keeps the dirty-flag state the binding library expects. The static table gives each view id
 * a slot in the array that mapBindings fills. The private constructor casts those slots into the
 * superclass fields and keeps slot 0 as the root. There are no variables and no observed fields,
 * so a rebind pass only reads and clears mDirtyFlags.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.smart.sxb.R;
import com.smart.sxb.util.camera.CameraPreview;
import com.smart.sxb.util.camera.FocusView;
import com.smart.sxb.util.camera.ReferenceLine;

public class ActivityCameraSearchBindingImpl extends ActivityCameraSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout has no included layouts for mapBindings to resolve.
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so fifteen ids need sixteen slots, which is the count passed to mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_review, 1);
        sViewsWithIds.put(R.id.view_lines, 2);
        sViewsWithIds.put(R.id.view_focus, 3);
        sViewsWithIds.put(R.id.hint, 4);
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.cropper_layout, 6);
        sViewsWithIds.put(R.id._crop_image_view, 7);
        sViewsWithIds.put(R.id.crop_hint, 8);
        sViewsWithIds.put(R.id.btn_closecropper, 9);
        sViewsWithIds.put(R.id.btn_startcropper, 10);
        sViewsWithIds.put(R.id.take_photo_layout, 11);
        sViewsWithIds.put(R.id.btn_close, 12);
        sViewsWithIds.put(R.id.btn_album, 13);
        sViewsWithIds.put(R.id.btn_shutter, 14);
        sViewsWithIds.put(R.id.iv_lamp, 15);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityCameraSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityCameraSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed for changes. The casts follow the superclass
        // parameter order, not slot order: the crop image view is the first view argument even
        // though it sits in slot 7, and the reference lines from slot 2 come last.
        super(bindingComponent, root, 0
            , (CropImageView) bindings[7]
            , (ImageView) bindings[13]
            , (ImageView) bindings[12]
            , (ImageView) bindings[9]
            , (ImageView) bindings[14]
            , (ImageView) bindings[10]
            , (CameraPreview) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[15]
            , (RelativeLayout) bindings[11]
            , (FocusView) bindings[3]
            , (ReferenceLine) bindings[2]
            );
        // The root has no entry in sViewsWithIds; mapBindings stores it in slot 0.
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's plain tag once mapping is done. setRootTag then stores this binding on
        // the root view under the library's own key, so the binding can later be looked up from
        // the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so the initial executeBindings runs
        // even though nothing was set.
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
        // The lock matches the one in executeBindings, so a pass that is clearing the flags on
        // another thread is never half-seen here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields to store into, so the value is dropped and true is returned
        // for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero, no observable is registered, so no change can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock; afterwards hasPendingBindings reports
        // false until invalidateAll sets a bit again.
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
