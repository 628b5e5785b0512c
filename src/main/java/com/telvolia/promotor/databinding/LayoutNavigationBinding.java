/*
 * Base binding for the navigation bar layout. Its constructor receives four views, but only the
 * navigation image button and the title text become public fields for callers.
 */
package com.telvolia.promotor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutNavigationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton navImageButton;

  @NonNull
  public final TextView titleText;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observable slots. The
   * implementation passes 0.
   */
  protected LayoutNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button appImageButton, ImageButton navImageButton, RelativeLayout navigationLayout,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navImageButton = navImageButton;
    this.titleText = titleText;
  }
}
