/*
 * Declares typed references to the 15 views of the activity_camera_search layout. These include a
 * CropImageView from the edmodo cropper library and the app's CameraPreview, FocusView and
 * ReferenceLine widgets. Static inflate and bind helpers keyed by R.layout.activity_camera_search
 * come with them. The protected constructor stores each view once in a final field, in the
 * parameter order that subclasses must follow. The helpers without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, whose
 * ViewDataBinding result is cast to this type. No included layout is held, so no contained binding
 * is registered.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;
import com.smart.sxb.R;
import com.smart.sxb.util.camera.CameraPreview;
import com.smart.sxb.util.camera.FocusView;
import com.smart.sxb.util.camera.ReferenceLine;

public abstract class ActivityCameraSearchBinding extends ViewDataBinding {
    /**
     * This field shares its name with its type. Where a bare CropImageView could mean either, Java
     * picks the field, so code in this class that needs the type inside an expression must write
     * com.edmodo.cropper.CropImageView. In declarations the bare name still resolves to the type.
     */
    @NonNull
    public final CropImageView CropImageView;
    @NonNull
    public final ImageView btnAlbum;
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView btnClosecropper;
    @NonNull
    public final ImageView btnShutter;
    @NonNull
    public final ImageView btnStartcropper;
    @NonNull
    public final CameraPreview cameraReview;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final TextView cropHint;
    @NonNull
    public final LinearLayout cropperLayout;
    @NonNull
    public final TextView hint;
    @NonNull
    public final ImageView ivLamp;
    @NonNull
    public final RelativeLayout takePhotoLayout;
    @NonNull
    public final FocusView viewFocus;
    @NonNull
    public final ReferenceLine viewLines;
    protected ActivityCameraSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          CropImageView CropImageView, ImageView btnAlbum, ImageView btnClose,
                                          ImageView btnClosecropper, ImageView btnShutter, ImageView btnStartcropper,
                                          CameraPreview cameraReview, ConstraintLayout clContent, TextView cropHint,
                                          LinearLayout cropperLayout, TextView hint, ImageView ivLamp,
                                          RelativeLayout takePhotoLayout, FocusView viewFocus, ReferenceLine viewLines) {
        super( _bindingComponent, _root, _localFieldCount );
        // The parameter of the same name hides the field, so this. is required to assign to the
        // field rather than to the parameter.
        this.CropImageView = CropImageView;
        this.btnAlbum = btnAlbum;
        this.btnClose = btnClose;
        this.btnClosecropper = btnClosecropper;
        this.btnShutter = btnShutter;
        this.btnStartcropper = btnStartcropper;
        this.cameraReview = cameraReview;
        this.clContent = clContent;
        this.cropHint = cropHint;
        this.cropperLayout = cropperLayout;
        this.hint = hint;
        this.ivLamp = ivLamp;
        this.takePhotoLayout = takePhotoLayout;
        this.viewFocus = viewFocus;
        this.viewLines = viewLines;
    }

    @NonNull
    public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // This form supplies the default component. A non-null root still supplies layout
        // parameters even when attachToRoot is false.
        return inflate( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @NonNull
    public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                      boolean attachToRoot, @Nullable Object component) {
        return ( ActivityCameraSearchBinding ) ViewDataBinding.<ActivityCameraSearchBinding>inflateInternal( inflater,
                R.layout.activity_camera_search, root, attachToRoot, component );
    }

    @NonNull
    public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate( inflater, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @NonNull
    public static ActivityCameraSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the tree comes back detached for the caller to
        // place.
        return ( ActivityCameraSearchBinding ) ViewDataBinding.<ActivityCameraSearchBinding>inflateInternal( inflater,
                R.layout.activity_camera_search, null, false, component );
    }

    public static ActivityCameraSearchBinding bind(@NonNull View view) {
        // Wraps an existing view, expected to be an activity_camera_search root, instead of
        // inflating a new one.
        return bind( view, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    public static ActivityCameraSearchBinding bind(@NonNull View view, @Nullable Object component) {
        return ( ActivityCameraSearchBinding ) bind( component, view, R.layout.activity_camera_search );
    }
}
