/*
 * Abstract base binding for the task client screen. It keeps public references to the included
 * navigation binding, the attendance and result record containers, their two lists and two
 * buttons. It also holds bindable viewModel and handler variables, which subclasses set through
 * the two abstract setters.
 */
package com.telvolia.promotor.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;
import com.telvolia.promotor.vm.InspectTaskClientVM;

public abstract class ActivityInspectTaskClientBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNavigationBinding layoutNavigation;

  @NonNull
  public final RelativeLayout layoutAttendanceRecord;

  @NonNull
  public final RelativeLayout layoutResultRecord;

  @NonNull
  public final RecyclerView rvAttendance;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView btnAttendance;

  @NonNull
  public final TextView btnSubmitResult;

  @NonNull
  public final View divider;

  @Bindable
  protected InspectTaskClientVM viewModel;

  @Bindable
  protected InspectTaskClientActivity.ClientClickHandler handler;

  protected ActivityInspectTaskClientBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView clientButton, TextView clientButtonCenter,
      LayoutNavigationBinding layoutNavigation, RelativeLayout layoutBtnGroup,
      RelativeLayout layoutAttendanceRecord, RelativeLayout layoutResultRecord, RecyclerView rvAttendance,
      RecyclerView rvResult, TextView btnAttendance, TextView btnSubmitResult, View divider) {
    // _localFieldCount, chosen by the subclass, sizes the table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNavigation = layoutNavigation;
    // Links the included navigation binding to this one, so the child's rebind requests are routed
    // through this binding.
    setContainedBinding(this.layoutNavigation);
    this.layoutAttendanceRecord = layoutAttendanceRecord;
    this.layoutResultRecord = layoutResultRecord;
    this.rvAttendance = rvAttendance;
    this.rvResult = rvResult;
    this.btnAttendance = btnAttendance;
    this.btnSubmitResult = btnSubmitResult;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable InspectTaskClientVM viewModel);

  public abstract void setHandler(
      @Nullable InspectTaskClientActivity.ClientClickHandler handler);
}
