/*
 * Declares the binding base for the init screen layout, which exposes no views or variables.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityInitBinding extends ViewDataBinding {
  protected ActivityInitBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
