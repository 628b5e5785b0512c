/*
 * Declares the base binding for the inspection attendance add screen. It exposes the recycler
 * view, title, map view and included navigation bar. It also holds the view model and click
 * handler variables, whose setters the generated subclass implements.
 */
package com.telvolia.promotor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity;
import com.telvolia.promotor.vm.InspectAttendanceADDVM;

public abstract class ActivityInspectAttendanceAddBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final LayoutNavigationBinding layoutNavigation;

  @Bindable
  protected InspectAttendanceADDVM viewModel;

  @Bindable
  protected InspectAttendanceADDActivity.ClickHandler listener;

  /**
   * Receives every view mapped from the layout in the order the subclass passes them; only four
   * are kept as fields.
   */
  protected ActivityInspectAttendanceAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, TextView addAny, TextView addOther,
      TextView titleView, ImageView backView, MapView mapView,
      LayoutNavigationBinding layoutNavigation, TextView applyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.mapView = mapView;
    this.layoutNavigation = layoutNavigation;
    // Links the navigation binding so its rebind requests go through this binding.
    setContainedBinding(this.layoutNavigation);
  }

  public abstract void setViewModel(@Nullable InspectAttendanceADDVM viewModel);

  public abstract void setListener(@Nullable InspectAttendanceADDActivity.ClickHandler listener);
}
