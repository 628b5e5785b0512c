/*
 * Binds the attendance-add screen. The constructor maps the inflated layout into 13 view slots.
 * After that, each change to the view model, the click handler or the two observed LiveData values
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings takes and clears those bits
 * under the lock and recomputes only the texts whose mask matches: a status label from the
 * attendance value, the shop name and shift time from the schedule value, and the remark. Clicks
 * arrive through two IndexedClickListener instances routed by index in onIndexedClick, while edits
 * to the remark flow back to the view model through remarkChangedListener.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.DebouncedClickBinding;
import com.telvolia.promotor.listener.IndexedClickListener;

/**
 * Acts both as the generated binding for this layout and as the callback target of its own two
 * IndexedClickListener instances.
 */
public class ActivityInspectAttendanceAddBindingImpl extends ActivityInspectAttendanceAddBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: 0 to 5 are the tagged views bound below, 6 is the included navigation
        // layout, and 7 to 12 are views found by id through sViewsWithIds.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
            , new String[] {"layout_navigation"}
            , new int[] {6}
            , new int[] {R.layout.layout_navigation});
        // Lets mapBindings place views that have ids but no binding expressions; the constructor
        // hands these straight to the superclass without binding anything to them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 7);
        sViewsWithIds.put(R.id.image, 8);
        sViewsWithIds.put(R.id.attendance_add_any, 9);
        sViewsWithIds.put(R.id.attendance_add_other, 10);
        sViewsWithIds.put(R.id.apply_text, 11);
        sViewsWithIds.put(R.id.attendance_photos, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.TextView tvClientName;
    @NonNull
    private final android.widget.TextView tvScheduleTime;
    @NonNull
    private final android.widget.EditText editRemark;
    @NonNull
    private final android.widget.TextView tvStatus;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener submitClickListener;
    /**
     * Created once in the constructor and attached to titleView whenever executeBindings sees the
     * 0x20 bit; the instance itself never changes.
     */
    @Nullable
    private final android.view.View.OnClickListener photoClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener remarkChangedListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the remark EditText changes, because executeBindings registers it as the text
        // watcher's inverse listener, and copies the current text into the view model; while no
        // view model is set the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.remark2
            //         is viewModel.setRemark2((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editRemark);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.telvolia.promotor.vm.InspectAttendanceADDVM viewModel = ActivityInspectAttendanceAddBindingImpl.this.viewModel;
            // viewModel.setRemark2((java.lang.String) callbackArg_0)
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setRemark2(((java.lang.String) callbackArg_0));
            }
        }
    };
    // General
    // bits: 0x1 attendance live data, 0x2 schedule live data, 0x4 navigation, 0x8 view model, 0x10 listener, 0x20 initial bind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings first collects the 13 views and the included binding into an array, which the
     * private constructor unpacks; mDirtyFlags starts as -1, but invalidateAll at the end of
     * construction replaces it with 0x20.
     */
    public ActivityInspectAttendanceAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInspectAttendanceAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 3 observed local fields covers id 0 for the attendance LiveData, 1 for the
        // schedule LiveData and 2 for the navigation binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (com.amap.api.maps.MapView) bindings[7]
            , (com.telvolia.promotor.databinding.LayoutNavigationBinding) bindings[6]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags left on the bound views during inflation; the root instead gets
        // setRootTag so the binding can later be found from the root view.
        this.titleView.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.tvClientName = (android.widget.TextView) bindings[1];
        this.tvClientName.setTag(null);
        this.tvScheduleTime = (android.widget.TextView) bindings[2];
        this.tvScheduleTime.setTag(null);
        this.editRemark = (android.widget.EditText) bindings[4];
        this.editRemark.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[5];
        this.tvStatus.setTag(null);
        setRootTag(root);
        // listeners
        this.submitClickListener = new IndexedClickListener(this, 2);
        // Indices 1 (photo) and 2 (submit) must match the cases in onIndexedClick.
        this.photoClickListener = new IndexedClickListener(this, 1);
        // Runs last so the listeners above already exist when the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, and 0x20 alone is enough: every mask in
                // executeBindings (0x29, 0x2a, 0x28) includes it, so after this call each text is
                // recomputed and both click listeners and the remark watcher are attached again.
                mDirtyFlags = 0x20L;
        }
        // The included navigation binding keeps its own dirty state, so it is invalidated
        // separately.
        layoutNavigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any local bit is set or the included navigation binding still
        // has work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutNavigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 1 and 2 are this layout's variables; any other id returns false so the caller knows
        // this binding does not hold it.
        if (1 == variableId) {
            setViewModel((com.telvolia.promotor.vm.InspectAttendanceADDVM) variable);
        }
        else if (2 == variableId) {
            setListener((com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telvolia.promotor.vm.InspectAttendanceADDVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 matches every mask in executeBindings, so a new view model rebuilds all
            // texts and re-registers both LiveData observers against the new model's LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity.ClickHandler Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bit 0x10 appears in none of executeBindings' masks; onIndexedClick reads
            // this.listener when a click arrives, so a new handler takes effect on the next click
            // without any rebind.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner so that its own LiveData-backed bindings follow
        // this screen's lifecycle too.
        layoutNavigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the ones fixed by the constructor's count of 3; returning true asks
        // the framework to schedule a rebind, while false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAttendanceLive((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectAttendance>) object, fieldId);
            case 1 :
                return onChangeViewModelScheduleLive((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule>) object, fieldId);
            case 2 :
                return onChangeLayoutNavigation((com.telvolia.promotor.databinding.LayoutNavigationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAttendanceLive(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectAttendance> ViewModelAttendanceLive, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id leaves the flags
        // untouched and returns false.
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScheduleLive(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule> ViewModelScheduleLive, int fieldId) {
        // Same rule for the schedule LiveData, which marks bit 0x2.
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutNavigation(com.telvolia.promotor.databinding.LayoutNavigationBinding LayoutNavigation, int fieldId) {
        // Marks 0x4 so hasPendingBindings reports work; the child's own bindings are run by
        // executeBindingsOn at the end of each pass.
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once, so the whole pass works on a single instance even if
        // setViewModel runs meanwhile.
        com.telvolia.promotor.vm.InspectAttendanceADDVM viewModel = this.viewModel;
        java.lang.String tvStatusText = null;
        java.lang.String clientNameText = null;
        java.lang.String scheduleTimeText = null;
        java.lang.String viewModelRemark2 = null;

        // 0x2b combines the attendance (0x1), schedule (0x2), view model (0x8) and initial-bind
        // (0x20) bits; the navigation and listener bits alone compute nothing here.
        if ((dirtyFlags & 0x2bL) != 0) {

                // 0x29 recomputes the status label when the attendance LiveData emits, when the
                // view model changes, or on the initial bind.
                if ((dirtyFlags & 0x29L) != 0) {
                        androidx.lifecycle.LiveData<com.telvolia.promotor.model.InspectAttendance> viewModelAttendanceLive = null;
                        com.telvolia.promotor.model.InspectAttendance viewModelAttendanceLiveValue = null;

                        if (viewModel != null) {
                            // read viewModel.attendanceLive
                            viewModelAttendanceLive = viewModel.getAttendanceLive();
                        }
                        // Observes the current attendance LiveData as local field 0 and replaces
                        // any earlier registration; a null view model passes null, which drops the
                        // observation.
                        updateLiveDataRegistration(0, viewModelAttendanceLive);

                        // A null LiveData, a null value or a value whose attendance is null all
                        // count as no attendance yet and give the sign-in label.
                        if (viewModelAttendanceLive != null) {
                            // read viewModel.attendanceLive.getValue()
                            viewModelAttendanceLiveValue = viewModelAttendanceLive.getValue();
                        }

                        // read viewModel.attendanceLive.getValue().attendance == null
                        boolean viewModelAttendanceLiveValueAttendanceEqualsNull = (viewModelAttendanceLiveValue != null ? viewModelAttendanceLiveValue.getAttendance() : null) == null;

                    if((dirtyFlags & 0x29L) != 0) {
                        if(viewModelAttendanceLiveValueAttendanceEqualsNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // sign-in label while no attendance exists yet, sign-out label afterwards
                        tvStatusText = ((viewModelAttendanceLiveValueAttendanceEqualsNull) ? ("上班签到") : ("下班签退"));
                }

                // 0x2a recomputes the shop name and shift time when the schedule LiveData emits,
                // when the view model changes, or on the initial bind.
                if ((dirtyFlags & 0x2aL) != 0) {
                        androidx.lifecycle.LiveData<com.telvolia.promotor.model.InspectTaskSchedule> viewModelScheduleLive = null;
                        com.telvolia.promotor.model.InspectTaskSchedule viewModelScheduleLiveValue = null;
                        java.lang.String viewModelScheduleLiveValueClientName = null;
                        java.lang.String viewModelScheduleLiveValueOnTime = null;
                        java.lang.String viewModelScheduleLiveValueOffTime = null;

                        if (viewModel != null) {
                            // read viewModel.scheduleLive
                            viewModelScheduleLive = viewModel.getScheduleLive();
                        }
                        // Observes the schedule LiveData as local field 1, the id that
                        // onFieldChange routes to onChangeViewModelScheduleLive.
                        updateLiveDataRegistration(1, viewModelScheduleLive);

                        if (viewModelScheduleLive != null) {
                            // read viewModel.scheduleLive.getValue()
                            viewModelScheduleLiveValue = viewModelScheduleLive.getValue();
                        }

                        // With no schedule value all three parts stay null, and Java string
                        // concatenation then renders each missing part as the text null after its
                        // prefix.
                        if (viewModelScheduleLiveValue != null) {
                            // read viewModel.scheduleLive.getValue().clientName
                            viewModelScheduleLiveValueClientName = viewModelScheduleLiveValue.getClientName();
                            // read viewModel.scheduleLive.getValue().onTime
                            viewModelScheduleLiveValueOnTime = viewModelScheduleLiveValue.getOnTime();
                            // read viewModel.scheduleLive.getValue().offTime
                            viewModelScheduleLiveValueOffTime = viewModelScheduleLiveValue.getOffTime();
                        }
                        // read ("店铺名称：") + (viewModel.scheduleLive.getValue().clientName)
                        clientNameText = ("店铺名称：") + (viewModelScheduleLiveValueClientName);

                        // read viewModelScheduleLiveValueOnTime != null ? viewModelScheduleLiveValueOnTime.split("T") : null
                        java.lang.String[] viewModelScheduleLiveValueOnTimeSplitT = ((viewModelScheduleLiveValueOnTime != null) ? (viewModelScheduleLiveValueOnTime.split("T")) : (null));
                        // read viewModelScheduleLiveValueOffTime != null ? viewModelScheduleLiveValueOffTime.split("T") : null
                        java.lang.String[] viewModelScheduleLiveValueOffTimeSplitT = ((viewModelScheduleLiveValueOffTime != null) ? (viewModelScheduleLiveValueOffTime.split("T")) : (null));

                        // the time part after "T" of each date-time
                        java.lang.String viewModelScheduleLiveValueOnTimeSplitTGetFromArray1 = ((viewModelScheduleLiveValueOnTimeSplitT != null) ? (getFromArray(viewModelScheduleLiveValueOnTimeSplitT, 1)) : (null));
                        // getFromArray returns null when the array has no element 1, as for a
                        // value without a T. For example, an onTime of xT09:00 and an offTime of
                        // xT18:00 each split into two parts, so the line reads the prefix followed
                        // by 09:00 ~ 18:00.
                        java.lang.String viewModelScheduleLiveValueOffTimeSplitTGetFromArray1 = ((viewModelScheduleLiveValueOffTimeSplitT != null) ? (getFromArray(viewModelScheduleLiveValueOffTimeSplitT, 1)) : (null));
                        // read ("排班时间：") + (onTime part)
                        java.lang.String viewModelScheduleLiveValueOnTimeJavaLangObjectNullViewModelScheduleLiveValueOnTimeSplitTGet = ("排班时间：") + (viewModelScheduleLiveValueOnTimeSplitTGetFromArray1);
                        // read (...) + (" ~ ")
                        java.lang.String viewModelScheduleLiveValueOnTimeJavaLangObjectNullViewModelScheduleLiveValueOnTimeSplitTGet2 = (viewModelScheduleLiveValueOnTimeJavaLangObjectNullViewModelScheduleLiveValueOnTimeSplitTGet) + (" ~ ");

                        // Joins the prefixed start time, the separator and the end time into the
                        // single line shown by tvScheduleTime.
                        scheduleTimeText = (viewModelScheduleLiveValueOnTimeJavaLangObjectNullViewModelScheduleLiveValueOnTimeSplitTGet2) + (viewModelScheduleLiveValueOffTimeSplitTGetFromArray1);
                }

                // 0x28 reads the remark only on the initial bind or for a new view model; later
                // setRemark2 calls do not rebind the EditText, and edits travel the other way
                // through remarkChangedListener.
                if ((dirtyFlags & 0x28L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.remark2
                            viewModelRemark2 = viewModel.getRemark2();
                        }
                }
        }

        // On the initial bind, titleView (slot 3) is wired to the photo action and tvStatus to
        // submit, both through DebouncedClickBinding. The remark EditText gets only the inverse
        // listener, with no before, on or after text callbacks.
        if ((dirtyFlags & 0x20L) != 0) {
            DebouncedClickBinding.setOnClick(this.titleView, photoClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkChangedListener);
            DebouncedClickBinding.setOnClick(this.tvStatus, submitClickListener);
        }
        // Each group of views is written only when its own mask matched, so views whose inputs did
        // not change are never overwritten with the null defaults above.
        if ((dirtyFlags & 0x2aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvClientName, clientNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvScheduleTime, scheduleTimeText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editRemark, viewModelRemark2);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, tvStatusText);
        }
        // Runs the included navigation binding's pending work after this layout's own views, on
        // every pass.
        executeBindingsOn(layoutNavigation);
    }
    // Listener Stub Implementations
    @Override
    public final void onIndexedClick(int sourceId , android.view.View callbackArg_0) {
        // Index 1 comes from photoClickListener and 2 from submitClickListener; any other index
        // does nothing, and so does a click while no listener is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity.ClickHandler listener = this.listener;
                // listener != null
                boolean listenerTakePhotoJavaLangObjectNull = (listener) != (null);
                if (listenerTakePhotoJavaLangObjectNull) {
                    listener.takePhoto();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.telvolia.promotor.ui.activity.InspectAttendanceADDActivity.ClickHandler listener = this.listener;
                // listener != null
                boolean listenerOnSubmitJavaLangObjectNull = (listener) != (null);
                if (listenerOnSubmitJavaLangObjectNull) {
                    listener.onSubmit();
                }
                break;
            }
        }
    }
}
