/*
 * Binds the main tab screen's views to a MainVM and a click handler. Views are mapped into
 * numbered slots, and pending work is tracked in mDirtyFlags. Bit 0x1 marks a current-task change,
 * 0x2 a user-info change, 0x4 a new view model, 0x8 a new handler and 0x10 a full refresh. The
 * setters and the two LiveData observers set bits under the lock and request a rebind.
 * executeBindings then recomputes only the groups whose bits are set: the task panel and the
 * greetings. Six views get IndexedClickListener instances that call back into onIndexedClick with
 * a fixed index, which forwards to the handler's matching method.
 */
package com.telvolia.promotor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.DebouncedClickBinding;

/**
 * Implementing the indexed click interface lets all six listeners share one dispatch method and
 * tell sources apart only by the index given at construction.
 */
public class ActivityMainTabBindingImpl extends ActivityMainTabBinding implements com.telvolia.promotor.listener.IndexedClickListener.OnIndexedClickListener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view IDs to slot numbers 14 to 22 for views that carry no binding expression.
     * Slots 0 to 13 are found through the tags that binding places on bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 14);
        sViewsWithIds.put(R.id.navigation_layout, 15);
        sViewsWithIds.put(R.id.title_text, 16);
        sViewsWithIds.put(R.id.roll_pager, 17);
        sViewsWithIds.put(R.id.refresh_layout, 18);
        sViewsWithIds.put(R.id.back_button, 19);
        sViewsWithIds.put(R.id.time, 20);
        sViewsWithIds.put(R.id.apply_text, 21);
        sViewsWithIds.put(R.id.main_recycler_view, 22);
    }

    // pending binding updates; -1 marks everything dirty until the first binding
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView menuButton;
    @NonNull
    private final android.widget.TextView taskListButton;
    @NonNull
    private final android.widget.TextView welcomeText;
    @NonNull
    private final android.widget.TextView attendanceListButton;
    @NonNull
    private final android.widget.TextView noTaskText;
    @NonNull
    private final android.widget.RelativeLayout taskDetailLayout;
    @NonNull
    private final android.widget.TextView clientAddrText;
    @NonNull
    private final android.widget.TextView taskTimeText;
    @NonNull
    private final android.widget.TextView productNameText;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each callback is final and created once in the constructor. Replacing the handler therefore
     * never needs new listeners.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityMainTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover indices 0 to 22. That is 14 tagged views, with the root DrawerLayout at
        // 0, plus the 9 ID-mapped views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityMainTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching observation slot 0 (vm.currentTask) and slot 1
        // (vm.userInfo) used with updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[19]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[14]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (android.widget.TextView) bindings[21]
                , (android.widget.RelativeLayout) bindings[15]
                , (com.telvolia.mcsappframework.rollpager.RollPagerView) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[22]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[16]
        );
        // Tags used to locate bound views are cleared once the views are captured, so the tags are
        // free for other use.
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.drawerLayout.setTag(null);
        this.menuButton = (android.widget.ImageView) bindings[1];
        this.menuButton.setTag(null);
        this.taskListButton = (android.widget.TextView) bindings[10];
        this.taskListButton.setTag(null);
        this.welcomeText = (android.widget.TextView) bindings[2];
        this.welcomeText.setTag(null);
        this.attendanceListButton = (android.widget.TextView) bindings[3];
        this.attendanceListButton.setTag(null);
        this.noTaskText = (android.widget.TextView) bindings[4];
        this.noTaskText.setTag(null);
        this.taskDetailLayout = (android.widget.RelativeLayout) bindings[5];
        this.taskDetailLayout.setTag(null);
        this.clientAddrText = (android.widget.TextView) bindings[7];
        this.clientAddrText.setTag(null);
        this.taskTimeText = (android.widget.TextView) bindings[8];
        this.taskTimeText.setTag(null);
        this.productNameText = (android.widget.TextView) bindings[9];
        this.productNameText.setTag(null);
        this.taskName.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.telvolia.promotor.listener.IndexedClickListener(this, 6);
        // The listeners must exist before invalidateAll below: the first binding pass, gated on
        // 0x10, attaches them to the views.
        mCallback2 = new com.telvolia.promotor.listener.IndexedClickListener(this, 2);
        mCallback5 = new com.telvolia.promotor.listener.IndexedClickListener(this, 5);
        mCallback1 = new com.telvolia.promotor.listener.IndexedClickListener(this, 1);
        mCallback4 = new com.telvolia.promotor.listener.IndexedClickListener(this, 4);
        mCallback3 = new com.telvolia.promotor.listener.IndexedClickListener(this, 3);
        // This replaces the initial -1 with 0x10. The first pass then recomputes every group and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((com.telvolia.promotor.vm.MainVM) variable);
        }
        else if (2 == variableId) {
            setTabCallback((com.telvolia.promotor.ui.activity.MainTabActivity.MainTabClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.telvolia.promotor.vm.MainVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTabCallback(@Nullable com.telvolia.promotor.ui.activity.MainTabActivity.MainTabClickHandler TabCallback) {
        this.mTabCallback = TabCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCurrentTask((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule>) object, fieldId);
            case 1 :
                return onChangeVmUserInfo((androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.UserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCurrentTask(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.InspectTaskSchedule> VmCurrentTask, int fieldId) {
        // Only a whole-value change (BR._all) marks the task group dirty.
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserInfo(androidx.lifecycle.MutableLiveData<com.telvolia.promotor.model.UserInfo> VmUserInfo, int fieldId) {
        // Same rule as for the current task, but sets the user-info bit 0x2.
        if (fieldId == com.telvolia.promotor.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telvolia.promotor.vm.MainVM vm = mVm;
        int taskLayoutVisibility = 0;
        int noTaskVisibility = 0;
        java.lang.String taskTitle = null;
        java.lang.String taskTime = null;
        java.lang.String vmCurrentTaskGetValueProductName = null;
        java.lang.String vmCurrentTaskGetValueClientAddr = null;
        java.lang.String welcomeMessage = null;
        java.lang.String staffWelcomeMessage = null;

        // 0x17 is the union of the task bits (0x1, 0x4, 0x10) and the user bits (0x2, 0x4, 0x10).
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 is task change, new view model or full refresh.
            long taskDirtyFlags = dirtyFlags & 0x15L;
            if (taskDirtyFlags != 0) {
                    androidx.lifecycle.LiveData<com.telvolia.promotor.model.InspectTaskSchedule> vmCurrentTask = null;
                    com.telvolia.promotor.model.InspectTaskSchedule vmCurrentTaskGetValue = null;
                    java.lang.String vmCurrentTaskGetValueClientName = null;
                    java.lang.String vmCurrentTaskGetValueOnTime = null;
                    java.lang.String vmCurrentTaskGetValueOffTime = null;
                    java.lang.String vmCurrentTaskGetValueTaskName = null;

                    if (vm != null) {
                        // read vm.currentTask
                        vmCurrentTask = vm.getCurrentTask();
                    }
                    // Re-registering on each task pass moves observation to the LiveData of a
                    // newly set view model. A null view model passes null, which drops the
                    // observer in slot 0.
                    updateLiveDataRegistration(0, vmCurrentTask);


                    if (vmCurrentTask != null) {
                        // read vm.currentTask.getValue()
                        vmCurrentTaskGetValue = vmCurrentTask.getValue();
                    }


                    // With no current task, every field stays null, and the strings built below
                    // contain the literal text null.
                    if (vmCurrentTaskGetValue != null) {
                        // read vm.currentTask.getValue().getClientName()
                        vmCurrentTaskGetValueClientName = vmCurrentTaskGetValue.getClientName();
                        // read vm.currentTask.getValue().getOnTime()
                        vmCurrentTaskGetValueOnTime = vmCurrentTaskGetValue.getOnTime();
                        // read vm.currentTask.getValue().getProductName()
                        vmCurrentTaskGetValueProductName = vmCurrentTaskGetValue.getProductName();
                        // read vm.currentTask.getValue().getOffTime()
                        vmCurrentTaskGetValueOffTime = vmCurrentTaskGetValue.getOffTime();
                        // read vm.currentTask.getValue().getClientAddr()
                        vmCurrentTaskGetValueClientAddr = vmCurrentTaskGetValue.getClientAddr();
                        // read vm.currentTask.getValue().getTaskName()
                        vmCurrentTaskGetValueTaskName = vmCurrentTaskGetValue.getTaskName();
                    }
                    // read vm.currentTask.getValue() == null
                    boolean vmCurrentTaskGetValueIsNull = (vmCurrentTaskGetValue) == (null);
                if(taskDirtyFlags != 0) {
                    if(vmCurrentTaskGetValueIsNull) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                // read vm.currentTask.getValue().getClientName() + " ("
                java.lang.String clientNamePrefix = (vmCurrentTaskGetValueClientName) + (" (");
                // read vm.currentTask.getValue() == null ? View.VISIBLE : View.GONE
                noTaskVisibility = ((vmCurrentTaskGetValueIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.currentTask.getValue() == null ? View.GONE : View.VISIBLE
                taskLayoutVisibility = ((vmCurrentTaskGetValueIsNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read vm.currentTask.getValue().getOnTime().replace("T", " ")
                java.lang.String vmCurrentTaskOnTimeReplace = (vmCurrentTaskGetValueOnTime != null) ? (vmCurrentTaskGetValueOnTime.replace("T", " ")) : (null);
                // read vm.currentTask.getValue().getOffTime().substring(11, 16)
                java.lang.String vmCurrentTaskOffTimeSubstring = (vmCurrentTaskGetValueOffTime != null) ? (vmCurrentTaskGetValueOffTime.substring(11, 16)) : (null);
                // read (vm.currentTask.getValue().getClientName() + " (") + vm.currentTask.getValue().getTaskName()
                java.lang.String clientNameTaskName = (clientNamePrefix) + (vmCurrentTaskGetValueTaskName);
                // read vm.currentTask.getValue().getOnTime().replace("T", " ").substring(0, 16)
                java.lang.String vmCurrentTaskOnTimeSubstring = (vmCurrentTaskOnTimeReplace != null) ? (vmCurrentTaskOnTimeReplace.substring(0, 16)) : (null);
                // With client name A and task name B, the title is "A (B)". With no task it is
                // "null (null)", though the panel is then hidden.
                taskTitle = (clientNameTaskName) + (")");
                // "start~end" time range of the task
                taskTime = (vmCurrentTaskOnTimeSubstring) + ("~") + (vmCurrentTaskOffTimeSubstring);
            }
            // 0x16 is user-info change, new view model or full refresh.
            if ((dirtyFlags & 0x16L) != 0) {
                    androidx.lifecycle.LiveData<com.telvolia.promotor.model.UserInfo> vmUserInfo = null;
                    com.telvolia.promotor.model.UserInfo vmUserInfoGetValue = null;
                    java.lang.String vmUserInfoGetValueStaffNameStringBuilder = null;
                    java.lang.String vmUserInfoGetValueStaffName = null;

                    if (vm != null) {
                        // read vm.userInfo
                        vmUserInfo = vm.getUserInfo();
                    }
                    // Same re-registration rule as slot 0, for the user info LiveData.
                    updateLiveDataRegistration(1, vmUserInfo);


                    if (vmUserInfo != null) {
                        // read vm.userInfo.getValue()
                        vmUserInfoGetValue = vmUserInfo.getValue();
                    }


                    // The staff name is read twice into two locals, so both greetings use the same
                    // value.
                    if (vmUserInfoGetValue != null) {
                        // read vm.userInfo.getValue().getStaffName()
                        vmUserInfoGetValueStaffNameStringBuilder = vmUserInfoGetValue.getStaffName();
                        // read vm.userInfo.getValue().getStaffName()
                        vmUserInfoGetValueStaffName = vmUserInfoGetValue.getStaffName();
                    }
                    // The two greetings use different fixed prefixes. A null user info or staff
                    // name appends the text null.
                    welcomeMessage = ("\u60a8\u597d\uff01") + (vmUserInfoGetValueStaffNameStringBuilder);
                    staffWelcomeMessage = ("\u60a8\u597d! ") + (vmUserInfoGetValueStaffName);
            }
        }
        // Listeners are attached only on a full refresh. The constructor's invalidateAll
        // guarantees this happens at least once.
        if ((dirtyFlags & 0x10L) != 0) {

            // topLayout sends index 6 and bottomLayout index 5, tying each view to its case in
            // onIndexedClick.
            DebouncedClickBinding.setOnClick(this.topLayout, mCallback6);
            DebouncedClickBinding.setOnClick(this.bottomLayout, mCallback5);
            DebouncedClickBinding.setOnClick(this.menuButton, mCallback1);
            DebouncedClickBinding.setOnClick(this.taskListButton, mCallback4);
            DebouncedClickBinding.setOnClick(this.attendanceListButton, mCallback2);
            DebouncedClickBinding.setOnClick(this.taskDetailLayout, mCallback3);
        }
        // The greeting texts are written under the same mask that computed them. Otherwise the
        // null defaults would overwrite the shown text.
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.welcomeText, welcomeMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, staffWelcomeMessage);
        }
        // Under the same mask as the task computation, for the same reason.
        if ((dirtyFlags & 0x15L) != 0) {

            this.noTaskText.setVisibility(noTaskVisibility);
            this.taskDetailLayout.setVisibility(taskLayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientAddrText, vmCurrentTaskGetValueClientAddr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskTimeText, taskTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productNameText, vmCurrentTaskGetValueProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.taskName, taskTitle);
        }
    }
    @Override
    public final void onIndexedClick(int _ndx, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // tabCallback
        com.telvolia.promotor.ui.activity.MainTabActivity.MainTabClickHandler tabCallback = mTabCallback;
        // tabCallback.openAttendanceList()
        boolean tabCallbackJavaLangObjectNull = false;
        // tabCallback.openInspectTaskList()
        boolean tabCallbackJavaLangObjectNull1 = false;
        // tabCallback.openInspectTask()
        boolean tabCallbackJavaLangObjectNull2 = false;
        // tabCallback.toggleDrawer()
        boolean tabCallbackJavaLangObjectNull3 = false;
        // tabCallback.onBack()
        boolean tabCallbackJavaLangObjectNull4 = false;
        // tabCallback.refresh()
        boolean tabCallbackJavaLangObjectNull5 = false;



        // The indices are 1 menuButton, 2 attendanceListButton, 3 taskDetailLayout, 4
        // taskListButton, 5 bottomLayout and 6 topLayout. An unknown index does nothing.
        switch(_ndx) {
            case 6: {
                // tabCallback != null
                tabCallbackJavaLangObjectNull4 = (tabCallback) != (null);
                if (tabCallbackJavaLangObjectNull4) {
                    tabCallback.onBack();
                }
                break;
            }
            case 2: {
                // tabCallback != null
                tabCallbackJavaLangObjectNull = (tabCallback) != (null);
                if (tabCallbackJavaLangObjectNull) {
                    tabCallback.openAttendanceList();
                }
                break;
            }
            case 5: {
                // tabCallback != null
                tabCallbackJavaLangObjectNull5 = (tabCallback) != (null);
                if (tabCallbackJavaLangObjectNull5) {
                    tabCallback.refresh();
                }
                break;
            }
            case 1: {
                // tabCallback != null
                tabCallbackJavaLangObjectNull3 = (tabCallback) != (null);
                if (tabCallbackJavaLangObjectNull3) {
                    tabCallback.toggleDrawer();
                }
                break;
            }
            case 4: {
                // tabCallback != null
                tabCallbackJavaLangObjectNull1 = (tabCallback) != (null);
                if (tabCallbackJavaLangObjectNull1) {
                    tabCallback.openInspectTaskList();
                }
                break;
            }
            case 3: {
                // tabCallback != null
                tabCallbackJavaLangObjectNull2 = (tabCallback) != (null);
                if (tabCallbackJavaLangObjectNull2) {
                    tabCallback.openInspectTask();
                }
                break;
            }
        }
    }
    }
