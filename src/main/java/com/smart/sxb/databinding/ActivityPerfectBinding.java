/*
 * Declares the nine view handles of the activity_perfect layout, among them two EditTexts, two
 * RecyclerViews and one nested binding, toolbarPerfect, for an included toolbar layout. The
 * constructor stores each handle once and registers the nested binding with the base class. The
 * static inflate and bind overloads reach ViewDataBinding with R.layout.activity_perfect, filling
 * in DataBindingUtil's default component when none is passed.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.sxb.R;

public abstract class ActivityPerfectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etSmartId;

  @NonNull
  public final LinearLayout llTeacherNo;

  @NonNull
  public final RecyclerView rvGrade;

  @NonNull
  public final RecyclerView rvIdentity;

  @NonNull
  public final LayoutCommonToolbarBinding toolbarPerfect;

  @NonNull
  public final TextView tvNoState;

  @NonNull
  public final TextView tvNoText;

  /**
   * Parameters follow the fields' alphabetical order. Several pairs share a type, such as etIdCard
   * and etSmartId or tvNoState and tvNoText, so a swap compiles but crosses the two fields.
   */
  protected ActivityPerfectBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit, EditText etIdCard, EditText etSmartId, LinearLayout llTeacherNo, RecyclerView rvGrade, RecyclerView rvIdentity, LayoutCommonToolbarBinding toolbarPerfect, TextView tvNoState, TextView tvNoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etIdCard = etIdCard;
    this.etSmartId = etSmartId;
    this.llTeacherNo = llTeacherNo;
    this.rvGrade = rvGrade;
    this.rvIdentity = rvIdentity;
    this.toolbarPerfect = toolbarPerfect;
    // Marks toolbarPerfect as contained in this binding, so rebind requests from the toolbar go
    // through this binding.
    setContainedBinding(this.toolbarPerfect);
    this.tvNoState = tvNoState;
    this.tvNoText = tvNoText;
  }

  @NonNull
  public static ActivityPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_perfect and returns its binding, typed as this class.
    return ViewDataBinding.<ActivityPerfectBinding>inflateInternal(inflater, R.layout.activity_perfect, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPerfectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as the overload below passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPerfectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must add the returned root view to a hierarchy itself.
    return ViewDataBinding.<ActivityPerfectBinding>inflateInternal(inflater, R.layout.activity_perfect, null, false, component);
  }

  public static ActivityPerfectBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPerfectBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for the given view.
    return (ActivityPerfectBinding)bind(component, view, R.layout.activity_perfect);
  }
}
