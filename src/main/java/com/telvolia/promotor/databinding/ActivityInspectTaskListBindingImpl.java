package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.DebouncedClickBinding;
import com.telvolia.promotor.listener.IndexedClickListener;

/**
 * Binds the inspect task list screen. The vm's end and begin dates fill stateView and nameView,
 * three text views pass clicks on by index (the third searches), and the
 * included navigation layout is bound alongside.
 */
public class ActivityInspectTaskListBindingImpl extends ActivityInspectTaskListBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // bit 0: layoutNavigation, 1: vm end date, 2: vm begin date, 3: vm, 4: callback, 5: rebind all
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private final android.view.View.OnClickListener stateClickListener;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener nameClickListener;
    @Nullable
    private final android.view.View.OnClickListener searchClickListener;

    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 4 of the bindings array receives the included layout_navigation binding. The array
        // has 7 slots, the same count passed to mapBindings below.
        sIncludes.setIncludes(0, new String[]{"layout_navigation"}, new int[]{4}, new int[]{R.layout.layout_navigation});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.task_search_panel, 5);
        sViewsWithIds.put(R.id.rv_tasks, 6);
    }

    public ActivityInspectTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityInspectTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are observed: 0 is the navigation binding, 1 is vm.endDate and 2 is
        // vm.beginDate. These ids must match onFieldChange and the updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[5]
                , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.stateView.setTag(null);
        this.searchButton.setTag(null);
        setRootTag(root);
        // The index given to each listener selects its branch in onIndexedClick: 1 picks the start
        // date, 2 the end date, 3 the search.
        stateClickListener = new IndexedClickListener(this, 2);
        nameClickListener = new IndexedClickListener(this, 1);
        searchClickListener = new IndexedClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x20 alone is enough because every mask in
            // executeBindings includes it, so one full pass reads everything.
            mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        layoutNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since executeBindings runs it through
        // executeBindingsOn.
        if (layoutNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is callback and 1 is vm. Any other id returns false, so the caller knows
        // this layout has no such variable.
        if (2 == variableId) {
            setCallback((com.telvolia.promotor.ui.activity.InspectTaskListActivity.DatePickClickHandler) variable);
        } else if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.InspectTaskListVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(@Nullable com.telvolia.promotor.ui.activity.InspectTaskListActivity.DatePickClickHandler Callback) {
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setVm(@Nullable com.telvolia.promotor.vm.InspectTaskListVM Vm) {
        // Bit 3 is in both the end and begin date masks. Both LiveData are therefore looked up
        // again on the new vm, or cleared when it is null.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout observes LiveData too, so it needs the same lifecycle owner.
        layoutNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
            case 1:
                return onChangeVmEndDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeVmBeginDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutNavigation(com.telvolia.promotor.databinding.LayoutNavigationBinding LayoutNavigation, int fieldId) {
        // Only fieldId 0 marks the layout dirty. Any other field id returns false and causes no
        // rebind.
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmBeginDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmBeginDate, int fieldId) {
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmEndDate(androidx.lifecycle.MutableLiveData<java.lang.String> VmEndDate, int fieldId) {
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmEndDateGetValue = null;
        java.lang.String vmBeginDateGetValue = null;
        com.telvolia.promotor.vm.InspectTaskListVM vm = mVm;

        // 0x2a = bits 1, 3 and 5: the end date changed, the vm was replaced, or a full rebind is due.
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> vmEndDate = null;
            if (vm != null) {
                // read vm.endDate
                vmEndDate = vm.getEndDate();
            }
            // This registers under local field 1, so later end date emissions reach onChangeVmEndDate.
            // With a null vm the registration is cleared and the text becomes null.
            updateLiveDataRegistration(1, vmEndDate);
            if (vmEndDate != null) {
                vmEndDateGetValue = vmEndDate.getValue();
            }
        }
        // 0x2c = bits 2, 3 and 5: the begin date changed, the vm was replaced, or a full rebind is
        // due.
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.lifecycle.LiveData<java.lang.String> vmBeginDate = null;
            if (vm != null) {
                // read vm.beginDate
                vmBeginDate = vm.getBeginDate();
            }
            updateLiveDataRegistration(2, vmBeginDate);
            if (vmBeginDate != null) {
                vmBeginDateGetValue = vmBeginDate.getValue();
            }
        }
        // The click listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
            DebouncedClickBinding.setOnClick(this.nameView, nameClickListener);
            DebouncedClickBinding.setOnClick(this.stateView, stateClickListener);
            DebouncedClickBinding.setOnClick(this.searchButton, searchClickListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // nameView shows the begin date, while stateView below shows the end date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, vmBeginDateGetValue);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateView, vmEndDateGetValue);
        }
        // The included layout's pending bindings run after this layout's own.
        executeBindingsOn(layoutNavigation);
    }

    @Override
    public final void onIndexedClick(int callbackId, android.view.View view) {
        // Clicks that arrive before callback or vm is set do nothing.
        switch (callbackId) {
            case 2: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                com.telvolia.promotor.ui.activity.InspectTaskListActivity.DatePickClickHandler callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.pickEndDate();
                }
                break;
            }
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                com.telvolia.promotor.ui.activity.InspectTaskListActivity.DatePickClickHandler callback = mCallback;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {
                    callback.pickStartDate();
                }
                break;
            }
            case 3: {
                // vm != null
                boolean vmJavaLangObjectNull1 = false;
                com.telvolia.promotor.vm.InspectTaskListVM vm = mVm;

                vmJavaLangObjectNull1 = (vm) != (null);
                if (vmJavaLangObjectNull1) {
                    vm.loadTasks();
                }
                break;
            }
        }
    }
}
