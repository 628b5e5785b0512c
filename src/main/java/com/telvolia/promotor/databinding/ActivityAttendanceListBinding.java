/*
 * Declares the bound views and bindable variables of the attendance list screen. The generated
 * subclass fills the fields from the inflated layout. It turns changes to the view model or click
 * handler into rebinds of the date texts and click targets.
 */
package com.telvolia.promotor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.promotor.ui.activity.AttendanceListActivity;
import com.telvolia.promotor.vm.AttendanceListVM;

public abstract class ActivityAttendanceListBinding extends ViewDataBinding {
  @NonNull
  public final LayoutNavigationBinding layoutNavigation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected AttendanceListVM viewModel;

  @Bindable
  protected AttendanceListActivity.ClickHandler listener;

  protected ActivityAttendanceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, LayoutNavigationBinding layoutNavigation,
      RecyclerView recyclerView, TextView primaryText, TextView statusText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutNavigation = layoutNavigation;
    // Links the included navigation binding to this one, so its rebind requests are routed through
    // this binding rather than scheduled on their own.
    setContainedBinding(this.layoutNavigation);
    this.recyclerView = recyclerView;
    this.primaryText = primaryText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  public abstract void setViewModel(@Nullable AttendanceListVM viewModel);

  public abstract void setListener(@Nullable AttendanceListActivity.ClickHandler listener);
}
