/*
 * Abstract binding for the activity_math_check layout, holding 29 view references that a subclass
 * resolves and passes into the protected constructor. The views include one of the custom
 * AutoFitTextureView type, a RadioGroup with two RadioButtons, and a CheckBox under the name
 * ivLight, so callers use checked-state methods on it rather than image methods. The static
 * inflate overloads inflate R.layout.activity_math_check through ViewDataBinding.inflateInternal,
 * while the bind overloads attach to a view already inflated from that layout. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.view.camara.AutoFitTextureView;

public abstract class ActivityMathCheckBinding extends ViewDataBinding {

 @NonNull
 public final ConstraintLayout clContent;

 @NonNull
 public final ConstraintLayout clLine;

 @NonNull
 public final ConstraintLayout clNotice;

 @NonNull
 public final ConstraintLayout clSingle;

 @NonNull
 public final AutoFitTextureView flSurface;

 @NonNull
 public final ImageView ivAlbum;

 @NonNull
 public final ImageView ivClose;

 @NonNull
 public final ImageView ivFocus;

 @NonNull
 public final ImageView ivHand;

 @NonNull
 public final ImageView ivIcon;

 @NonNull
 public final ImageView ivImgShow;

 @NonNull
 public final CheckBox ivLight;

 @NonNull
 public final ImageView ivSelectedImage;

 @NonNull
 public final ImageView ivTakePicSingle;

 /**
  * lavLoadView is held as a plain ImageView, so only ImageView methods are available on it without
  * a cast.
  */
 @NonNull
 public final ImageView lavLoadView;

 @NonNull
 public final RadioButton rbMulti;

 @NonNull
 public final RadioButton rbSingle;

 @NonNull
 public final RadioGroup rgChange;

 @NonNull
 public final TextView tvDemo;

 @NonNull
 public final TextView tvGoCheck;

 @NonNull
 public final TextView tvIKnow;

 @NonNull
 public final TextView tvNotice;

 @NonNull
 public final TextView tvPicNum;

 @NonNull
 public final TextView tvText;

 /**
  * v1, v2, vFake, vFakeStatus and vView are typed only as View, and the subclass casts their slots
  * to View, so any widget kind satisfies that cast.
  */
 @NonNull
 public final View v1;

 @NonNull
 public final View v2;

 @NonNull
 public final View vFake;

 @NonNull
 public final View vFakeStatus;

 @NonNull
 public final View vView;
  /**
   * The subclass must pass arguments in exactly this order; many neighbours share a type, such as
   * the five View parameters at the end, so a swapped pair compiles and binds the wrong widget.
   */
  protected ActivityMathCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
     , ConstraintLayout clContent, ConstraintLayout clLine, ConstraintLayout clNotice
     , ConstraintLayout clSingle, AutoFitTextureView flSurface, ImageView ivAlbum
     , ImageView ivClose, ImageView ivFocus, ImageView ivHand, ImageView ivIcon, ImageView ivImgShow
     , CheckBox ivLight, ImageView ivSelectedImage, ImageView ivTakePicSingle, ImageView lavLoadView
     , RadioButton rbMulti, RadioButton rbSingle, RadioGroup rgChange, TextView tvDemo
     , TextView tvGoCheck, TextView tvIKnow, TextView tvNotice, TextView tvPicNum, TextView tvText
     , View v1, View v2, View vFake, View vFakeStatus, View vView
 ) {
   // Runs before the fields are assigned, so none of these views is set while the superclass
   // constructor executes.
   super(_bindingComponent, _root, _localFieldCount);
     this.clContent = clContent;
     this.clLine = clLine;
     this.clNotice = clNotice;
     this.clSingle = clSingle;
     this.flSurface = flSurface;
     this.ivAlbum = ivAlbum;
     this.ivClose = ivClose;
     this.ivFocus = ivFocus;
     this.ivHand = ivHand;
     this.ivIcon = ivIcon;
     this.ivImgShow = ivImgShow;
     this.ivLight = ivLight;
     this.ivSelectedImage = ivSelectedImage;
     this.ivTakePicSingle = ivTakePicSingle;
     this.lavLoadView = lavLoadView;
     this.rbMulti = rbMulti;
     this.rbSingle = rbSingle;
     this.rgChange = rgChange;
     this.tvDemo = tvDemo;
     this.tvGoCheck = tvGoCheck;
     this.tvIKnow = tvIKnow;
     this.tvNotice = tvNotice;
     this.tvPicNum = tvPicNum;
     this.tvText = tvText;
     this.v1 = v1;
     this.v2 = v2;
     this.vFake = vFake;
     this.vFakeStatus = vFakeStatus;
     this.vView = vView;
  }

  @NonNull
  public static ActivityMathCheckBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the returned binding's root view is already a child of root; when
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityMathCheckBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMathCheckBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_math_check, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMathCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no layout parameters derived from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityMathCheckBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable Object bindingComponent) {
    return (ActivityMathCheckBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_math_check,
   null, false, bindingComponent);
  }
  public static ActivityMathCheckBinding bind(@NonNull View view) {
    // The cast requires the view to be the root of an activity_math_check inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMathCheckBinding bind(@NonNull View view,
     @Nullable Object bindingComponent) {
    return (ActivityMathCheckBinding)bind(bindingComponent, view, R.layout.activity_math_check);
  }
}
