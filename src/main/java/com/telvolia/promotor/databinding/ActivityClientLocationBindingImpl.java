/*
 * Binds the client location layout, which has no variables of its own; its only binding work is
 * running the included navigation binding. Invalidation and pending checks cover both this binding
 * and the navigation one.
 */
package com.telvolia.promotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.MapView;
import com.telvolia.promotor.R;

public class ActivityClientLocationBindingImpl extends ActivityClientLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Three slots: 0 the root, 1 the included navigation layout and 2 the map view found by
        // id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0,
                new String[]{"layout_navigation"},
                new int[]{1},
                new int[]{R.layout.layout_navigation});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.map_view, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public ActivityClientLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ActivityClientLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, index 0, the navigation binding handled in onFieldChange.
        super(bindingComponent, root, 1
                , (MapView) bindings[2]
                , (LayoutNavigationBinding) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation and 0x1 a change of the navigation binding; either one
            // only leads to the navigation pass in executeBindings.
            dirtyFlags = 0x2L;
        }
        layoutNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navigation binding counts as pending here, since it runs through
        // this binding's pass.
        if (layoutNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and value and reports it as set, storing nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLayoutNavigationChanged((LayoutNavigationBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLayoutNavigationChanged(LayoutNavigationBinding LayoutNavigation, int fieldId) {
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags without testing them, as no views here depend on them, then runs the
        // navigation binding.
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(layoutNavigation);
    }

}
