/*
 * Abstract base binding for the inspection result submit screen. The generated subclass passes in
 * the inflated views, which are kept as public final references, together with the included
 * navigation layout and a bindable click handler; the subclass implements both setters.
 */
package com.telvolia.promotor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.promotor.ui.activity.InspectResultSubmitActivity;
import com.telvolia.promotor.vm.InspectResultSubmitVM;

public abstract class ActivityInspectResultSubmitBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout stickyHeader;

  @NonNull
  public final ListView lvDicItems;

  @NonNull
  public final LayoutNavigationBinding layoutTitle;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvItemGroup;

  @NonNull
  public final TextView tvDim2Key;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final View viewGroupLine;

  /**
   * Assigned by the subclass's setHandler and read when btnSubmit is clicked.
   */
  @Bindable
  protected InspectResultSubmitActivity.SubmitClickHandler handler;

  protected ActivityInspectResultSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnSubmit, LinearLayout stickyHeader, ListView lvDicItems,
      LayoutNavigationBinding layoutNavigation, RecyclerView rvItems, TextView tvItemGroup,
      TextView tvDim2Key, TextView tvItemName, View viewGroupLine) {
    // _localFieldCount sizes the table of observed fields; the subclass passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.stickyHeader = stickyHeader;
    this.lvDicItems = lvDicItems;
    this.layoutTitle = layoutNavigation;
    // Links the included navigation binding to this one, so the child's rebind requests are routed
    // through this binding.
    setContainedBinding(this.layoutTitle);
    this.rvItems = rvItems;
    this.tvItemGroup = tvItemGroup;
    this.tvDim2Key = tvDim2Key;
    this.tvItemName = tvItemName;
    this.viewGroupLine = viewGroupLine;
  }

  public abstract void setViewModel(@Nullable InspectResultSubmitVM viewModel);

  public abstract void setHandler(
      @Nullable InspectResultSubmitActivity.SubmitClickHandler handler);
}
