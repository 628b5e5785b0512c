/*
 * Declares the map view and included navigation bar of the client location screen, with no
 * bindable variables.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

public abstract class ActivityClientLocationBinding extends ViewDataBinding {
  @NonNull
  public final MapView mapView;

  @NonNull
  public final LayoutNavigationBinding layoutNavigation;

  protected ActivityClientLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MapView mapView, LayoutNavigationBinding layoutNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.layoutNavigation = layoutNavigation;
    // Links the navigation binding so its rebind requests are routed through this binding.
    setContainedBinding(this.layoutNavigation);
  }
}
