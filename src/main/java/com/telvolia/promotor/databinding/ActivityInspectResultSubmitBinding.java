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

/**
 * Binding for the inspect result submit screen. It exposes its views as public fields and takes a
 * click handler.
 */
public abstract class ActivityInspectResultSubmitBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStore;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ListView listProducts;

  @NonNull
  public final LayoutNavigationBinding layoutNavigation;

  @NonNull
  public final RecyclerView recyclerPhotos;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View divider;

  /**
   * The handler is read by the implementation when a click arrives.
   */
  @Bindable
  protected InspectResultSubmitActivity.SubmitClickHandler handler;

  protected ActivityInspectResultSubmitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvStore, LinearLayout layoutContent, ListView listProducts,
      LayoutNavigationBinding layoutNavigation, RecyclerView recyclerPhotos, TextView tvSubmitTime,
      TextView tvStatus, TextView tvTip, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStore = tvStore;
    this.layoutContent = layoutContent;
    this.listProducts = listProducts;
    this.layoutNavigation = layoutNavigation;
    // Links the navigation include to this binding so its rebinds and lifecycle run through this
    // one.
    setContainedBinding(this.layoutNavigation);
    this.recyclerPhotos = recyclerPhotos;
    this.tvSubmitTime = tvSubmitTime;
    this.tvStatus = tvStatus;
    this.tvTip = tvTip;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable InspectResultSubmitVM viewModel);

  public abstract void setHandler(
      @Nullable InspectResultSubmitActivity.SubmitClickHandler handler);
}
