/*
 * Binds the time-search layout, which has no variables or observed data. The constructor maps four
 * slots: the root container at 0, and the start time, search button and status time views at 1 to
 * 3 by view ID. It passes them to the base class in that order. invalidateAll sets dirty bit 0x1
 * and requests a rebind. executeBindings only clears the flags, so hasPendingBindings is true
 * until the first pass runs.
 */
package com.telvolia.promotor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telvolia.promotor.R;

public class LayoutSearchOfTimeBindingImpl extends LayoutSearchOfTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must match the bindings indices passed to super below: 1 start time, 2
    // search button, 3 status time.
    sViewsWithIds.put(R.id.start_time, 1);
    sViewsWithIds.put(R.id.search_button, 2);
    sViewsWithIds.put(R.id.status_time, 3);
  }

  private long mDirtyFlags = -1L;

  public LayoutSearchOfTimeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: the root at 0 plus the three ID-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutSearchOfTimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
    );
    // The container is the root, slot 0, found through its binding tag. The tag is cleared once it
    // has been captured.
    this.container.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 0x1. The scheduled pass then clears it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
