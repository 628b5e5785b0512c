/*
 * Base binding for a time-search layout: the constructor receives a container LinearLayout and
 * three TextViews, and keeps only the container as a public field.
 */
package com.telvolia.promotor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutSearchOfTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * The three TextView parameters are accepted but not kept as fields of this class.
   */
  protected LayoutSearchOfTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView startTime, TextView searchButton, TextView statusTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
