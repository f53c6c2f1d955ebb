/*
 * Abstract binding for the activity_main_new layout that exposes its views as final, non-null
 * fields and provides the static entry points that create or attach a binding. The inflate
 * overloads inflate the layout through ViewDataBinding.inflateInternal, which returns the concrete
 * binding for that layout; the bind overloads wrap a view that is already inflated. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to its
 * deprecated twin, which takes the component explicitly. Subclasses locate the views and pass them
 * to the protected constructor, which stores each one once.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.view.LottieTabView;

public abstract class ActivityMainNewBinding extends ViewDataBinding {

 @NonNull
 public final ConstraintLayout clNotice;

 @NonNull
 public final ConstraintLayout clNoticeHome;

 @NonNull
 public final ConstraintLayout clNoticePaper;

 @NonNull
 public final ConstraintLayout clNoticeVideo;

 @NonNull
 public final FrameLayout flContainer;

 @NonNull
 public final ImageView ivIcon;

 @NonNull
 public final ImageView ivIconHome;

 @NonNull
 public final ImageView ivIconPaper;

 @NonNull
 public final ImageView ivIconVideo;

 @NonNull
 public final LinearLayout llBar;

 /**
  * The tab views are typed as the custom LottieTabView, so callers reach that class's own methods
  * without casting.
  */
 @NonNull
 public final LottieTabView tabViewMain;

 @NonNull
 public final LottieTabView tabViewMine;

 @NonNull
 public final LottieTabView tabViewStore;

 @NonNull
 public final LottieTabView tabViewTopic;

 @NonNull
 public final LottieTabView tabViewVideo;

 @NonNull
 public final TextView tvIKnow;

 @NonNull
 public final TextView tvIKnowHome;

 @NonNull
 public final TextView tvIKnowPaper;

 @NonNull
 public final TextView tvIKnowVideo;

 @NonNull
 public final TextView tvText;

 @NonNull
 public final TextView tvTextHome;

 @NonNull
 public final TextView tvTextPaper;

 @NonNull
 public final TextView tvTextVideo;
  /**
   * Parameters arrive already cast by the subclass, and their order must match the order the
   * subclass passes them: several share a type, so a swap would still compile but wire the wrong
   * view to a field.
   */
  protected ActivityMainNewBinding(Object _bindingComponent, View _root, int _localFieldCount
     , ConstraintLayout clNotice, ConstraintLayout clNoticeHome, ConstraintLayout clNoticePaper
     , ConstraintLayout clNoticeVideo, FrameLayout flContainer, ImageView ivIcon
     , ImageView ivIconHome, ImageView ivIconPaper, ImageView ivIconVideo, LinearLayout llBar
     , LottieTabView tabViewMain, LottieTabView tabViewMine, LottieTabView tabViewStore
     , LottieTabView tabViewTopic, LottieTabView tabViewVideo, TextView tvIKnow, TextView tvIKnowHome
     , TextView tvIKnowPaper, TextView tvIKnowVideo, TextView tvText, TextView tvTextHome
     , TextView tvTextPaper, TextView tvTextVideo
 ) {
   // _localFieldCount sizes the superclass's table of observed fields before any view is stored.
   super(_bindingComponent, _root, _localFieldCount);
     this.clNotice = clNotice;
     this.clNoticeHome = clNoticeHome;
     this.clNoticePaper = clNoticePaper;
     this.clNoticeVideo = clNoticeVideo;
     this.flContainer = flContainer;
     this.ivIcon = ivIcon;
     this.ivIconHome = ivIconHome;
     this.ivIconPaper = ivIconPaper;
     this.ivIconVideo = ivIconVideo;
     this.llBar = llBar;
     this.tabViewMain = tabViewMain;
     this.tabViewMine = tabViewMine;
     this.tabViewStore = tabViewStore;
     this.tabViewTopic = tabViewTopic;
     this.tabViewVideo = tabViewVideo;
     this.tvIKnow = tvIKnow;
     this.tvIKnowHome = tvIKnowHome;
     this.tvIKnowPaper = tvIKnowPaper;
     this.tvIKnowVideo = tvIKnowVideo;
     this.tvText = tvText;
     this.tvTextHome = tvTextHome;
     this.tvTextPaper = tvTextPaper;
     this.tvTextVideo = tvTextVideo;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityMainNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_new, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the layout's root gets no parent-derived
    // layout parameters until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
     @Nullable Object bindingComponent) {
    return (ActivityMainNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main_new,
   null, false, bindingComponent);
  }
  public static ActivityMainNewBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_main_new layout, because the cast assumes
    // the binding found for it belongs to this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityMainNewBinding bind(@NonNull View view,
     @Nullable Object bindingComponent) {
    return (ActivityMainNewBinding)bind(bindingComponent, view, R.layout.activity_main_new);
  }
}
