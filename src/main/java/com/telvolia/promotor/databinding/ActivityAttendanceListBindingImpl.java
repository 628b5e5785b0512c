/*
 * Binds the attendance list layout to an AttendanceListVM and a click handler. Setters and
 * LiveData observers set bits in dirtyFlags and request a rebind. executeBindings later snapshots
 * and clears the bits and reads only the LiveData those bits call for. It writes the begin date
 * into primaryText and the end date into statusText, then runs the included navigation binding.
 * The three text views also get debounced click listeners, wired once, that route through
 * onIndexedClick to the handler.
 */
package com.telvolia.promotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.DebouncedClickBinding;
import com.telvolia.promotor.listener.IndexedClickListener;
import com.telvolia.promotor.ui.activity.AttendanceListActivity;
import com.telvolia.promotor.vm.AttendanceListVM;

public class ActivityAttendanceListBindingImpl extends ActivityAttendanceListBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        // Seven binding slots: 0 is the root, 1 to 3 the tagged text views, 4 the included
        // navigation layout, and 5 and 6 the views found by id. The constructor casts the mapped
        // array using exactly these indexes.
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        includedLayouts.setIncludes(0,
                new String[]{"layout_navigation"},
                new int[]{4},
                new int[]{R.layout.layout_navigation});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_content, 5);
        viewIdMap.put(R.id.recycler_view, 6);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener2;
    /**
     * Bits: 0x1 navigation binding, 0x2 end date LiveData, 0x4 begin date LiveData, 0x8 view
     * model, 0x10 listener, 0x20 full invalidation. Starting at -1 marks everything dirty until
     * invalidateAll narrows it.
     */
    private long dirtyFlags = -1;

    public ActivityAttendanceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ActivityAttendanceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields: 0 the navigation binding, 1 the end date LiveData and 2
        // the begin date LiveData, matching onFieldChange and the updateLiveDataRegistration
        // calls.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[5]
                , (LayoutNavigationBinding) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.statusText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener3 = new IndexedClickListener(this, 3);
        clickListener1 = new IndexedClickListener(this, 1);
        clickListener2 = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x20 is set, yet it falls inside every mask executeBindings tests, so a full
            // pass rereads both dates and rebinds the click listeners.
            dirtyFlags = 0x20L;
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
        if (layoutNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 1 and 2 are the same ids announced by notifyPropertyChanged in the two setters; any
        // other id is reported as not handled.
        if (1 == variableId) {
            setViewModel((AttendanceListVM) variable);
        } else if (2 == variableId) {
            setListener((AttendanceListActivity.ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AttendanceListVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x8 lies in both 0x2a and 0x2c, so a new view model makes the next pass fetch both
            // LiveData objects again and move the observers onto them.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setListener(@Nullable AttendanceListActivity.ClickHandler listener) {
        this.listener = listener;
        synchronized (this) {
            // 0x10 is in no mask tested by executeBindings; the handler is read at click time in
            // onIndexedClick, so this rebind does no view work for it.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the change as needing a rebind; ids outside 0 to 2 are ignored.
        switch (localFieldId) {
            case 0:
                return onLayoutNavigationChanged((LayoutNavigationBinding) object, fieldId);
            case 1:
                return onStatusTextChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onPrimaryTextChanged((MutableLiveData<String>) object, fieldId);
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

    private boolean onStatusTextChanged(MutableLiveData<String> statusText, int fieldId) {
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onPrimaryTextChanged(MutableLiveData<String> primaryText, int fieldId) {
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, so a change arriving during this pass
        // sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String primaryTextViewModelBeginDate = null;
        String statusTextViewModelEndDate = null;
        AttendanceListVM viewModel = this.viewModel;

        // 0x2e is the union of 0x2a and 0x2c. Example: after an end date change only 0x2 is set;
        // 0x2 & 0x2a is nonzero and 0x2 & 0x2c is zero, so only the end date is read and only
        // statusText is updated.
        if ((dirtyFlags & 0x2eL) != 0) {
            if ((dirtyFlags & 0x2aL) != 0) {
                // read viewModel.getEndDate()
                MutableLiveData<String> viewModelEndDate = null;
                if (viewModel != null) {
                    // read viewModel.getEndDate()
                    viewModelEndDate = viewModel.getEndDate();
                }
                // Moves observation of local field 1 to the current LiveData, or drops it when the
                // view model or its LiveData is null; statusText is then set to null.
                updateLiveDataRegistration(1, viewModelEndDate);
                if (viewModelEndDate != null) {
                    // read viewModel.getEndDate().getValue()
                    statusTextViewModelEndDate = viewModelEndDate.getValue();
                }
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                // read viewModel.getBeginDate()
                MutableLiveData<String> viewModelBeginDate = null;
                if (viewModel != null) {
                    // read viewModel.getBeginDate()
                    viewModelBeginDate = viewModel.getBeginDate();
                }
                updateLiveDataRegistration(2, viewModelBeginDate);
                if (viewModelBeginDate != null) {
                    // read viewModel.getBeginDate().getValue()
                    primaryTextViewModelBeginDate = viewModelBeginDate.getValue();
                }
            }
        }
        // Only a full invalidation sets 0x20, so the debounced click listeners are attached on the
        // first pass and after invalidateAll, not on every data change.
        if ((dirtyFlags & 0x20L) != 0) {

            DebouncedClickBinding.bindDebouncedOnClick(this.primaryText, clickListener1);
            DebouncedClickBinding.bindDebouncedOnClick(this.statusText, clickListener2);
            DebouncedClickBinding.bindDebouncedOnClick(this.footerText, clickListener3);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, primaryTextViewModelBeginDate);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.statusText, statusTextViewModelEndDate);
        }
        executeBindingsOn(layoutNavigation);
    }

    @Override
    public final void onIndexedClick(int index, View view) {
        boolean listenerNotNull = false;
        switch (index) {
            case 1: {
                // listener != null
                listenerNotNull = (listener) != (null);


                if (listenerNotNull) {


                    listener.showStartDatePicker();
                }
                break;
            }
            case 2: {
                // listener != null
                listenerNotNull = (listener) != (null);


                if (listenerNotNull) {


                    listener.showEndDatePicker();
                }
                break;
            }
            case 3: {
                // listener != null
                listenerNotNull = (listener) != (null);


                if (listenerNotNull) {


                    listener.onRefresh();
                }
                break;
            }
        }
    }
}
