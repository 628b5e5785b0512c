/*
 * Binds the inspect-task client screen. From three LiveData values on the view model it fills the
 * client name and address, the task name, product and content texts, and the divider's visibility.
 * Taps on the client icon and the two buttons go to the handler. Setters and change callbacks only
 * OR bits into mDirtyFlags and request a rebind; executeBindings later copies and clears those
 * bits under the lock and recomputes only the sections whose bits are set, re-registering each
 * section's LiveData as it goes. The included navigation binding shares the lifecycle owner and is
 * invalidated and executed along with this binding.
 */
package com.telvolia.promotor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.telvolia.promotor.R;
import com.telvolia.promotor.adapter.DebouncedClickBinding;
import com.telvolia.promotor.listener.IndexedClickListener;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTask;
import com.telvolia.promotor.model.InspectTaskSchedule;
import com.telvolia.promotor.ui.activity.InspectTaskClientActivity;
import com.telvolia.promotor.vm.InspectTaskClientVM;

import java.util.List;

/**
 * Implementing OnIndexedClickListener lets one method, onIndexedClick, serve all three click
 * listeners, which are told apart by the index each one was built with.
 */
public class ActivityInspectTaskClientBindingImpl extends ActivityInspectTaskClientBinding implements IndexedClickListener.OnIndexedClickListener {

    /**
     * Describes the single include under root slot 0: the navigation layout, placed in slot 10 of
     * the 18-slot array that mapBindings fills.
     */
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = new IncludedLayouts(18);
        includedLayouts.setIncludes(0,
            new String[] {"layout_navigation"},
            new int[] {10},
            new int[] {R.layout.layout_navigation});
        // Views looked up by id land in slots 11 to 17. Slots 1 to 9 hold the views this class
        // writes to or listens on.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.client_btn_group, 11);
        viewsWithIds.put(R.id.layout_attendance_record, 12);
        viewsWithIds.put(R.id.client_button_center, 13);
        viewsWithIds.put(R.id.rv_attendance, 14);
        viewsWithIds.put(R.id.layout_result_record, 15);
        viewsWithIds.put(R.id.client_button, 16);
        viewsWithIds.put(R.id.rv_result, 17);
    }
    /**
     * Views that this class writes to directly, taken from slots 0 to 6 in the constructor.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView clientNameView;
    @NonNull
    private final ImageView clientIcon;
    @NonNull
    private final TextView clientAddrView;
    @NonNull
    private final TextView taskNameView;
    @NonNull
    private final TextView taskProductView;
    @NonNull
    private final TextView taskContentView;
    /**
     * The listeners are built once and hold no handler. Replacing the handler therefore never
     * requires attaching them again.
     */
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener1;
    // local field ids used for change observation
    private static final int LIVE_DATA_SCHEDULE = 0;
    /**
     * Navigation uses id 1 even though it is a binding and not LiveData; onFieldChange routes that
     * id to onNavigationChanged.
     */
    private static final int LIVE_DATA_NAVIGATION = 1;
    private static final int LIVE_DATA_RESULTS = 2;
    private static final int LIVE_DATA_TASK = 3;
    /**
     * Bits of pending work: 0x1 schedule, 0x2 navigation, 0x4 results, 0x8 task, 0x10 view model,
     * 0x20 handler and 0x40 full invalidation. The field starts at -1, so every bit is set, until
     * invalidateAll in the constructor replaces it with 0x40. Every read and write of it happens
     * inside synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Only a whole-object change (BR._all) marks the task section dirty with 0x8 and returns true
     * to ask for a rebind. Any other field id changes nothing and returns false.
     */
    private boolean onTaskChanged(MutableLiveData<InspectTask> task, int fieldId) {
        switch(fieldId) {
            case com.telvolia.promotor.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule as onTaskChanged, but with bit 0x1, which executeBindings tests through mask 0x51.
     */
    private boolean onScheduleChanged(MutableLiveData<InspectTaskSchedule> schedule, int fieldId) {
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
     * A whole-object change in the included navigation binding sets 0x2. That keeps
     * hasPendingBindings true until the next executeBindings clears the flags.
     */
    private boolean onNavigationChanged(LayoutNavigationBinding navigation, int fieldId) {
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
     * Sets 0x4, which selects the results and divider section through mask 0x54.
     */
    private boolean onResultsChanged(MutableLiveData<List<InspectResult>> results, int fieldId) {
        switch(fieldId) {
            case com.telvolia.promotor.BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * mapBindings walks the view tree under root and fills an 18-entry array with views and the
     * included binding; the private constructor then unpacks that array by slot.
     */
    public ActivityInspectTaskClientBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includedLayouts, viewsWithIds));
    }
    private ActivityInspectTaskClientBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 local field ids and the slots the base class keeps: slot 10 is the navigation
        // binding, slots 7 and 8 are the two buttons and slot 9 is the divider.
        super(bindingComponent, root, 4
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (LayoutNavigationBinding) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[15]
            , (RecyclerView) bindings[14]
            , (RecyclerView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each captured view has its tag cleared once it sits in its slot.
        this.rootLayout.setTag(null);
        this.clientNameView = (TextView) bindings[1];
        this.clientNameView.setTag(null);
        this.clientIcon = (ImageView) bindings[2];
        this.clientIcon.setTag(null);
        this.clientAddrView = (TextView) bindings[3];
        this.clientAddrView.setTag(null);
        this.taskNameView = (TextView) bindings[4];
        this.taskNameView.setTag(null);
        this.taskProductView = (TextView) bindings[5];
        this.taskProductView.setTag(null);
        this.taskContentView = (TextView) bindings[6];
        this.taskContentView.setTag(null);
        this.btnAttendance.setTag(null);
        this.btnSubmitResult.setTag(null);
        this.divider.setTag(null);
        // Tags the root view with this binding.
        setRootTag(root);
        // The index given to each listener is the sourceId that onIndexedClick switches on: 1 for
        // the client icon, 2 for the attendance button, 3 for the submit button.
        this.clickListener2 = new IndexedClickListener(this, 2);
        this.clickListener3 = new IndexedClickListener(this, 3);
        this.clickListener1 = new IndexedClickListener(this, 1);
        // A full invalidation at the end of construction makes the first executeBindings fill
        // every view and attach the click listeners.
        invalidateAll();
    }

    /**
     * Assigns 0x40 instead of ORing it in. 0x40 lies inside every section mask (0x51, 0x54, 0x58)
     * and is the only bit that attaches listeners, so one pass redoes everything. The call
     * cascades to the navigation binding before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        layoutNavigation.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the navigation binding still has work. The
     * lock is released before the child is asked.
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
     * Variable id 1 sets the view model and id 2 the click handler. Any other id leaves everything
     * untouched and returns false, telling the caller the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((InspectTaskClientVM) variable);
        }
        else if (2 == variableId) {
            setHandler((InspectTaskClientActivity.ClientClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10 is in all three masks (0x10 & 0x51, 0x10 & 0x54 and 0x10 & 0x58 are each 0x10). A
     * new view model therefore re-reads and re-registers schedule, results and task.
     */
    @Override
    public void setViewModel(@Nullable InspectTaskClientVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets 0x20, which no section mask contains. Nothing on screen depends on the handler, and the
     * listeners read this.handler only at click time, so the new handler applies from the next
     * tap.
     */
    @Override
    public void setHandler(@Nullable InspectTaskClientActivity.ClientClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Passes the owner to the navigation binding as well, so the LiveData it observes follows the
     * same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutNavigation.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change to its handler by the local id the source was registered under. An unknown
     * id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case LIVE_DATA_SCHEDULE :
                return onScheduleChanged((MutableLiveData<InspectTaskSchedule>) object, fieldId);
            case LIVE_DATA_NAVIGATION :
                return onNavigationChanged((LayoutNavigationBinding) object, fieldId);
            case LIVE_DATA_RESULTS :
                return onResultsChanged((MutableLiveData<List<InspectResult>>) object, fieldId);
            case LIVE_DATA_TASK :
                return onTaskChanged((MutableLiveData<InspectTask>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatViewModelScheduleValueClientAddr = null;
        boolean viewModelResultsValueSizeInt0 = false;
        LiveData<List<InspectResult>> viewModelResults = null;
        InspectTaskSchedule viewModelScheduleValue = null;
        java.lang.String stringFormatViewModelTaskValueName = null;
        java.lang.String viewModelTaskValueRelateProductName = null;
        InspectTask viewModelTaskValue = null;
        int viewModelResultsValueSizeInt0ViewVISIBLEViewINVISIBLE = 0;
        LiveData<InspectTaskSchedule> viewModelSchedule = null;
        java.lang.String stringFormatViewModelTaskValueRelateProductName  = null;
        List<InspectResult> viewModelResultsValue = null;
        int viewModelResultsValueSize = 0;
        java.lang.String viewModelTaskValueContent = null;
        InspectTaskClientVM viewModel = this.viewModel;
        java.lang.String viewModelScheduleValueClientName = null;
        LiveData<InspectTask> viewModelTask = null;
        java.lang.String viewModelScheduleValueClientAddr = null;
        java.lang.String viewModelTaskValueName = null;

        // The schedule section runs for 0x1, 0x10 or 0x40. For example, a schedule update sets
        // only 0x1: 0x1 & 0x51 is nonzero while 0x1 & 0x54 and 0x1 & 0x58 are 0, so only the
        // client name and address are redone.
        if ((dirtyFlags & 0x51L) != 0) {

                if (viewModel != null) {
                    // read viewModel.schedule
                    viewModelSchedule = viewModel.getScheduleLive();
                }
            // Registration runs even when viewModelSchedule is null, which replaces any earlier
            // registration under this id. Only the current view model's schedule is observed.
            updateLiveDataRegistration(LIVE_DATA_SCHEDULE, viewModelSchedule);


                if (viewModelSchedule != null) {
                    // read viewModel.schedule.getValue()
                    viewModelScheduleValue = viewModelSchedule.getValue();
                }


                // If the view model, its LiveData or the value is null, the name and address stay
                // null. Java concatenation then appends the text null after the address prefix.
                if (viewModelScheduleValue != null) {
                    // read viewModel.schedule.getValue().getClientName()
                    viewModelScheduleValueClientName = viewModelScheduleValue.getClientName();
                    // read viewModel.schedule.getValue().getClientAddr()
                    viewModelScheduleValueClientAddr = viewModelScheduleValue.getClientAddr();
                }


                // read ("门店地址：") + (viewModel.schedule.getValue().getClientAddr())
                stringFormatViewModelScheduleValueClientAddr = ("门店地址：") + (viewModelScheduleValueClientAddr);
        }
        // The results section runs for 0x4, 0x10 or 0x40, and only the list size matters here. A
        // null view model, LiveData or list counts as size 0, which gives View.INVISIBLE, while a
        // list of 3 gives 3 > 0 and View.VISIBLE.
        if ((dirtyFlags & 0x54L) != 0) {


                if (viewModel != null) {
                    // read viewModel.results
                    viewModelResults = viewModel.getResultsLive();
                }
            updateLiveDataRegistration(LIVE_DATA_RESULTS, viewModelResults);


                if (viewModelResults != null) {
                    // read viewModel.results.getValue()
                    viewModelResultsValue = viewModelResults.getValue();
                }


                if (viewModelResultsValue != null) {
                    // read viewModel.results.getValue().size()
                    viewModelResultsValueSize = viewModelResultsValue.size();
                }


                // read viewModel.results.getValue().size() > 0
                viewModelResultsValueSizeInt0 = (viewModelResultsValueSize) > (0);


            if((dirtyFlags & 0x54L) != 0) {
                if(viewModelResultsValueSizeInt0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.results.getValue().size() > 0 ? View.VISIBLE : View.INVISIBLE
                viewModelResultsValueSizeInt0ViewVISIBLEViewINVISIBLE = ((viewModelResultsValueSizeInt0) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // The task section runs for 0x8, 0x10 or 0x40. Name and product get label prefixes, while
        // content is shown as it stands.
        if ((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.task
                    viewModelTask = viewModel.getTaskLive();
                }
            updateLiveDataRegistration(LIVE_DATA_TASK, viewModelTask);


                if (viewModelTask != null) {
                    // read viewModel.task.getValue()
                    viewModelTaskValue = viewModelTask.getValue();
                }


                if (viewModelTaskValue != null) {
                    // read viewModel.task.getValue().getName()
                    viewModelTaskValueName = viewModelTaskValue.getName();
                    // read viewModel.task.getValue().getRelateProductName()
                    viewModelTaskValueRelateProductName = viewModelTaskValue.getRelateProductName();
                    // read viewModel.task.getValue().getContent()
                    viewModelTaskValueContent = viewModelTaskValue.getContent();
                }


                    // read ("活动名称：") + (viewModel.task.getValue().getName())
                    stringFormatViewModelTaskValueName = ("活动名称：") + (viewModelTaskValueName);


                    // read ("活动品项：") + (viewModel.task.getValue().getRelateProductName())
                    stringFormatViewModelTaskValueRelateProductName = ("活动品项：") + (viewModelTaskValueRelateProductName);
        }
        // View writes repeat the masks of the reads above, so a view is touched only when its
        // section was recomputed in this pass.
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.clientNameView, viewModelScheduleValueClientName);
            TextViewBindingAdapter.setText(this.clientAddrView, stringFormatViewModelScheduleValueClientAddr);
        }
        // Listeners are attached only on bit 0x40, which the constructor guarantees through
        // invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {

            DebouncedClickBinding.bindDebouncedOnClick(this.clientIcon, clickListener1);
            DebouncedClickBinding.bindDebouncedOnClick(this.btnAttendance, clickListener2);
            DebouncedClickBinding.bindDebouncedOnClick(this.btnSubmitResult, clickListener3);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            TextViewBindingAdapter.setText(this.taskNameView, stringFormatViewModelTaskValueName);
            TextViewBindingAdapter.setText(this.taskProductView, stringFormatViewModelTaskValueRelateProductName);
            TextViewBindingAdapter.setText(this.taskContentView, viewModelTaskValueContent);
        }
        // INVISIBLE rather than GONE, so the divider keeps its space in the layout when there are
        // no results.
        if ((dirtyFlags & 0x54L) != 0) {

            this.divider.setVisibility(viewModelResultsValueSizeInt0ViewVISIBLEViewINVISIBLE);
        }
        // The navigation binding's pending work runs last, in the same pass.
        executeBindingsOn(layoutNavigation);
    }

    /**
     * With no handler set, taps are ignored. Index 3 calls openResultSubmit, 2 openAttendance and
     * 1 openLocation; any other index does nothing.
     */
    @Override
    public final void onIndexedClick(int sourceId , View view) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        InspectTaskClientActivity.ClientClickHandler handler = this.handler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {



            switch(sourceId) {
                case 3: {
                    handler.openResultSubmit();
                    break;
                }
                case 2: {
                    handler.openAttendance();
                    break;
                }
                case 1: {
                    handler.openLocation();
                    break;
                }
            }
        }
    }
}
