/*
 * Binds the inspect-task detail screen. From the view model's task LiveData it fills the name,
 * classify name, begin and end dates, state, content and product texts, and it sends taps on the
 * two tab labels to the callback. Setters and change notifications OR bits into mDirtyFlags and
 * request a rebind. executeBindings copies and clears the bits under the lock, recomputes all task
 * texts together when mask 0x16 matches, and attaches the tab listeners only on a full
 * invalidation. Each date keeps just the part before its first T.
 */
package com.telvolia.promotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.DebouncedClickBinding;
import com.telvolia.promotor.listener.IndexedClickListener;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.ui.activity.InspectTaskDetailActivity;
import com.telvolia.promotor.vm.InspectTaskDetailVM;

/**
 * One onIndexedClick method serves both tab listeners, which are told apart by index.
 */
public class ActivityInspectTaskDetailBindingImpl extends ActivityInspectTaskDetailBinding implements IndexedClickListener.OnIndexedClickListener {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The navigation layout included under root slot 0 goes to slot 10 of a 13-slot array.
        // layout_info and lv_schedule are found by id into slots 11 and 12.
        includedLayouts = new IncludedLayouts(13);
        includedLayouts.setIncludes(0,
            new String[] {"layout_navigation"},
            new int[] {10},
            new int[] {R.layout.layout_navigation});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.layout_info, 11);
        viewsWithIds.put(R.id.lv_schedule, 12);
    }
    /**
     * Text views in slots 3 to 9 that this class fills; slots 1 and 2 are the tab labels held by
     * the base class.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final TextView classifyView;
    @NonNull
    private final TextView beginDateView;
    @NonNull
    private final TextView endDateView;
    @NonNull
    private final TextView stateView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final TextView productView;
    /**
     * Built once; they read the callback only at click time, so setting a new callback needs no
     * rebind.
     */
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener1;
    // local field ids used for change observation
    private static final int LIVE_DATA_NAVIGATION = 0;
    /**
     * Id 1 must match both the updateLiveDataRegistration call and the onFieldChange case. The
     * base constructor is told there are 2 such ids.
     */
    private static final int LIVE_DATA_TASK = 1;
    /**
     * Bits: 0x1 navigation, 0x2 task value, 0x4 view model, 0x8 callback, 0x10 full invalidation.
     * The task texts use mask 0x16, which is 0x2 | 0x4 | 0x10. The field starts at -1 until
     * invalidateAll in the constructor sets it to 0x10, and it is only touched under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * A whole-object change sets 0x1 and returns true; other field ids are ignored. Since 0x1 is
     * outside 0x16, it only keeps hasPendingBindings true until the next pass.
     */
    private boolean onNavigationChanged(LayoutNavigationBinding navigation, int fieldId) {
        switch(fieldId) {
            case com.telvolia.promotor.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * A whole-object change of the task sets 0x2. Because 0x2 & 0x16 is nonzero, all seven task
     * texts are redone.
     */
    private boolean onTaskChanged(MutableLiveData<InspectTask> task, int fieldId) {
        switch(fieldId) {
            case com.telvolia.promotor.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * mapBindings fills the 13 slots that the private constructor unpacks.
     */
    public ActivityInspectTaskDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
    }
    private ActivityInspectTaskDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 local field ids, the list, the navigation binding, the scroll view and the two
        // tab labels to the base class.
        super(bindingComponent, root, 2
            , (ListView) bindings[12]
            , (LayoutNavigationBinding) bindings[10]
            , (ScrollView) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[3];
        this.nameView.setTag(null);
        this.classifyView = (TextView) bindings[4];
        this.classifyView.setTag(null);
        this.beginDateView = (TextView) bindings[5];
        this.beginDateView.setTag(null);
        this.endDateView = (TextView) bindings[6];
        this.endDateView.setTag(null);
        this.stateView = (TextView) bindings[7];
        this.stateView.setTag(null);
        this.contentView = (TextView) bindings[8];
        this.contentView.setTag(null);
        this.productView = (TextView) bindings[9];
        this.productView.setTag(null);
        this.tvTabInfo.setTag(null);
        this.tvTabSchedule.setTag(null);
        // Tags the root view with this binding, after each captured view's tag has been cleared.
        setRootTag(root);
        // Index 1 goes on the info tab and 2 on the schedule tab. onIndexedClick switches on
        // these values.
        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener1 = new IndexedClickListener(this, 1);
        // The first pass therefore fills the texts and attaches both tab listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x10 instead of ORing it in. 0x10 & 0x16 is nonzero and 0x10 is the listener bit, so
     * one pass redoes everything. The navigation binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        layoutNavigation.invalidateAll();
        requestRebind();
    }

    /**
     * True if a local bit is set or the navigation binding still has work; the child is asked
     * outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Id 1 sets the view model and id 2 the tab callback. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setVm((InspectTaskDetailVM) variable);
        }
        else if (2 == variableId) {
            setCallback((InspectTaskDetailActivity.TabClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * 0x4 & 0x16 is 0x4, so a new view model re-reads the task and moves the LiveData registration
     * to its task.
     */
    @Override
    public void setVm(@Nullable InspectTaskDetailVM Vm) {
        this.vm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * 0x8 & 0x16 is 0 and 0x8 is not the listener bit, so no view is rewritten. The next tap
     * reaches the new callback.
     */
    @Override
    public void setCallback(@Nullable InspectTaskDetailActivity.TabClickHandler Callback) {
        this.callback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * The navigation binding observes its LiveData under the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNavigation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatch by registration index; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LIVE_DATA_NAVIGATION :
                return onNavigationChanged((LayoutNavigationBinding) object, fieldId);
            case LIVE_DATA_TASK :
                return onTaskChanged((MutableLiveData<InspectTask>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under one lock means changes that arrive during this pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmTaskValueClassifyName = null;
        java.lang.String vmTaskValueContent = null;
        java.lang.String stringFormatVmTaskValueEndDateSplitT0 = null;
        java.lang.String vmTaskValueName = null;
        LiveData<InspectTask> vmTask = null;
        java.lang.String[] vmTaskValueBeginDateSplitT = null;
        java.lang.String vmTaskValueEndDate = null;
        java.lang.String[] vmTaskValueEndDateSplitT = null;
        java.lang.String stringFormatVmTaskValueState = null;
        InspectTask vmTaskValue = null;
        java.lang.String stringFormatVmTaskValueClassifyName  = null;
        InspectTaskDetailVM vm = this.vm;
        java.lang.String stringFormatVmTaskValueRelateProductName = null;
        java.lang.String stringFormatVmTaskValueContent = null;
        java.lang.String vmTaskValueState = null;
        java.lang.String vmTaskValueEndDateSplitT0 = null;
        java.lang.String vmTaskValueRelateProductName = null;
        java.lang.String vmTaskValueBeginDateSplitT0 = null;
        java.lang.String vmTaskValueBeginDate = null;
        java.lang.String stringFormatVmTaskValueBeginDateSplitT0 = null;

        // Runs for 0x2, 0x4 or 0x10. For example, setCallback alone sets 0x8, and 0x8 & 0x16 is 0,
        // so this block is skipped.
        if ((dirtyFlags & 0x16L) != 0) {



                if (vm != null) {
                    // read vm.task
                    vmTask = vm.getTaskLive();
                }
            // A null vmTask replaces the earlier registration, so a view model without a task
            // stops updates from the old one.
            updateLiveDataRegistration(LIVE_DATA_TASK, vmTask);


                if (vmTask != null) {
                    // read vm.task.getValue()
                    vmTaskValue = vmTask.getValue();
                }


                // Any null in the chain leaves these values null. Concatenation then puts the text
                // null after each label prefix.
                if (vmTaskValue != null) {
                    // read vm.task.getValue().getClassifyName()
                    vmTaskValueClassifyName = vmTaskValue.getClassifyName();
                    // read vm.task.getValue().getEndDate()
                    vmTaskValueEndDate = vmTaskValue.getEndDate();
                    // read vm.task.getValue().getName()
                    vmTaskValueName = vmTaskValue.getName();
                    // read vm.task.getValue().getBeginDate()
                    vmTaskValueBeginDate = vmTaskValue.getBeginDate();
                    // read vm.task.getValue().getContent()
                    vmTaskValueContent = vmTaskValue.getContent();
                    // read vm.task.getValue().getRelateProductName()
                    vmTaskValueRelateProductName = vmTaskValue.getRelateProductName();
                    // read vm.task.getValue().getStateName()
                    vmTaskValueState = vmTaskValue.getStateName();
                }


                // read ("活动形式：") + (vm.task.getValue().getClassifyName())
                stringFormatVmTaskValueClassifyName = ("活动形式：") + (vmTaskValueClassifyName);


                // read ("活动说明：\n\n") + (vm.task.getValue().getContent())
                stringFormatVmTaskValueContent = ("活动说明：\n\n") + (vmTaskValueContent);


                // read ("关联活动SKU：") + (vm.task.getValue().getRelateProductName())
                stringFormatVmTaskValueRelateProductName = ("关联活动SKU：") + (vmTaskValueRelateProductName);


                // read ("活动状态：") + (vm.task.getValue().getStateName())
                stringFormatVmTaskValueState = ("活动状态：") + (vmTaskValueState);



                // split("T") breaks at every T, and element 0 is the part before the first one:
                // "xTy" gives ["x", "y"] and keeps "x". A value with no T is kept whole.
                if (vmTaskValueEndDate != null) {
                    // read vm.task.getValue().getEndDate().split("T")
                    vmTaskValueEndDateSplitT = vmTaskValueEndDate.split("T");
                }
                // The length check covers values such as "T", which split into an empty array
                // because trailing empty strings are dropped; the date then stays null.
                if((vmTaskValueEndDateSplitT) != null) {
                    if((vmTaskValueEndDateSplitT.length) > (0)) {
                        vmTaskValueEndDateSplitT0 = vmTaskValueEndDateSplitT[0];
                    }
                }



                // read ("活动结束时间：") + (vm.task.getValue().getEndDate().split("T")[0])
                stringFormatVmTaskValueEndDateSplitT0 = ("活动结束时间：") + (vmTaskValueEndDateSplitT0);



                // Same rule as the end date: the begin date keeps only the part before its first
                // T.
                if (vmTaskValueBeginDate != null) {
                    // read vm.task.getValue().getBeginDate().split("T")
                    vmTaskValueBeginDateSplitT = vmTaskValueBeginDate.split("T");
                }
                if((vmTaskValueBeginDateSplitT) != null) {
                    if((vmTaskValueBeginDateSplitT.length) > (0)) {
                        vmTaskValueBeginDateSplitT0 = vmTaskValueBeginDateSplitT[0];
                    }
                }



                // read ("活动开始时间：") + (vm.task.getValue().getBeginDate().split("T")[0])
                stringFormatVmTaskValueBeginDateSplitT0 = ("活动开始时间：") + (vmTaskValueBeginDateSplitT0);
        }
        // Uses the same mask as the reads, so the seven texts are rewritten together.
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, vmTaskValueName);
            TextViewBindingAdapter.setText(this.classifyView, stringFormatVmTaskValueClassifyName);
            TextViewBindingAdapter.setText(this.beginDateView, stringFormatVmTaskValueBeginDateSplitT0);
            TextViewBindingAdapter.setText(this.endDateView, stringFormatVmTaskValueEndDateSplitT0);
            TextViewBindingAdapter.setText(this.stateView, stringFormatVmTaskValueState);
            TextViewBindingAdapter.setText(this.contentView, stringFormatVmTaskValueContent);
            TextViewBindingAdapter.setText(this.productView, stringFormatVmTaskValueRelateProductName);
        }
        // Listeners are attached only on a full invalidation, 0x10.
        if ((dirtyFlags & 0x10L) != 0) {

            DebouncedClickBinding.bindDebouncedOnClick(this.tvTabInfo, clickListener1);
            DebouncedClickBinding.bindDebouncedOnClick(this.tvTabSchedule, clickListener2);
        }
        // The navigation binding's pending work runs last, in the same pass.
        executeBindingsOn(layoutNavigation);
    }

    /**
     * With no callback, taps do nothing. Index 2 shows the second tab, 1 the first, and other
     * indexes are ignored.
     */
    @Override
    public final void onIndexedClick(int sourceId , View view) {
        // localize variables for thread safety
        // callback
        InspectTaskDetailActivity.TabClickHandler callback = this.callback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            switch(sourceId) {
                case 2: {
                    callback.showSecondTab();
                    break;
                }
                case 1: {
                    callback.showFirstTab();
                    break;
                }
            }
        }
    }
}
