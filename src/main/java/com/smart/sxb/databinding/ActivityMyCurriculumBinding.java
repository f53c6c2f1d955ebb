/*
 * Declares the six view handles of the activity_my_curriculum layout, including a
 * CustomHorizontalScrollView and two RecyclerViews, along with static inflate and bind entry
 * points for that layout. Every entry point ends in ViewDataBinding with
 * R.layout.activity_my_curriculum. Overloads without a component use DataBindingUtil's default
 * one, and a subclass sets the final fields once through the protected constructor.
 */
package com.smart.sxb.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.R;
import com.smart.sxb.view.CustomHorizontalScrollView;

public abstract class ActivityMyCurriculumBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSwitch;

  @NonNull
  public final CustomHorizontalScrollView horScrollview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTabRight;

  @NonNull
  public final TextView tvMonth;

  /**
   * Parameters follow the fields' alphabetical order. rvContent and rvTabRight share a type, so
   * passing them swapped still compiles but wires each field to the other list's view.
   */
  protected ActivityMyCurriculumBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbSwitch, CustomHorizontalScrollView horScrollview, ImageView ivBack, RecyclerView rvContent, RecyclerView rvTabRight, TextView tvMonth) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSwitch = cbSwitch;
    this.horScrollview = horScrollview;
    this.ivBack = ivBack;
    this.rvContent = rvContent;
    this.rvTabRight = rvTabRight;
    this.tvMonth = tvMonth;
  }

  @NonNull
  public static ActivityMyCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns its binding, typed as this class.
    return ViewDataBinding.<ActivityMyCurriculumBinding>inflateInternal(inflater, R.layout.activity_my_curriculum, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyCurriculumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, since the overload below passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyCurriculumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyCurriculumBinding>inflateInternal(inflater, R.layout.activity_my_curriculum, null, false, component);
  }

  public static ActivityMyCurriculumBinding bind(@NonNull View view) {
    // Attaches to an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyCurriculumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the view.
    return (ActivityMyCurriculumBinding)bind(component, view, R.layout.activity_my_curriculum);
  }
}
